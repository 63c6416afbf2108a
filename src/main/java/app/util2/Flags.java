/*
 * Holds two separate ConfigFlag objects made at class load; instance and defaultFlag are never the
 * same object.
 */
package app.util2;

/** The shared flag holders. */
public final class Flags {
    public static final ConfigFlag instance = new ConfigFlag();

    public static final ConfigFlag defaultFlag = new ConfigFlag();

    private Flags() {
    }
}
