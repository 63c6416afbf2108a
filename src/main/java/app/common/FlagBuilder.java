/*
 * Holds the flag bits given at construction; they stay fixed after that.
 */
package app.common;

/**
 * Builds on a set of flag bits.
 */
public final class FlagBuilder {
    public final int flags;

    public FlagBuilder(int flags) {
        this.flags = flags;
    }
}
