/*
 * Keeps the flag bits passed in, unchanged after construction.
 */
package app.common;

/**
 * Makes flags from a set of flag bits.
 */
public final class FlagFactory {
    public final int flags;

    public FlagFactory(int flags) {
        this.flags = flags;
    }
}
