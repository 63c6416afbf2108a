/*
 * Pairs a target with its Releaser. released starts false and is left for callers to set, since
 * nothing here calls release.
 */
package app.common;

/**
 * A target together with what releases it, and whether that has happened.
 */
public final class ReleaseHandle {
    public final Releaser releaser;
    public final Object target;
    public boolean released;

    public ReleaseHandle(Releaser releaser, Object target) {
        this.releaser = releaser;
        this.target = target;
    }

    /**
     * Releases one target.
     */
    public interface Releaser {
        void release(Object target);
    }
}
