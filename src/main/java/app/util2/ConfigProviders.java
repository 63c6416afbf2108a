/*
 * Holds one ConfigSource, created at class load and shared by every reader.
 */
package app.util2;

/** The shared config source. */
public final class ConfigProviders {
    public static final ConfigSource DEFAULT = new ConfigSource();

    private ConfigProviders() {
    }
}
