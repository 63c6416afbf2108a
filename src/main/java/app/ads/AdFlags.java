/*
 * Holds flag constants only; the private constructor stops anyone from making an instance.
 */
package app.ads;

/** The ad client flags the app reads. */
public final class AdFlags {
    /** Whether ad unit patterns match regardless of case; off unless set. */
    public static final AdFlag CASE_INSENSITIVE_MATCHING = new AdFlag(Boolean.FALSE);

    private AdFlags() {
    }
}
