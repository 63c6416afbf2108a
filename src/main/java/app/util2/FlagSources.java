/*
 * Holds one FlagSource, created at class load and shared by every reader.
 */
package app.util2;

/** The shared flag source. */
public final class FlagSources {
    public static final FlagSource SOURCE = new FlagSource();

    private FlagSources() {
    }
}
