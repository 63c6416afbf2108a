package app.constraints;

/**
 * Told by a ConstraintTracker about the work whose constraints it tracks.
 */
public interface ConstraintCallback {
}
