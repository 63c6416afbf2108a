/*
 * One method that gets the target to dispose of, typed as Object.
 */
package app.cast;

/**
 * Releases a target once a cast-side operation no longer needs it.
 */
public interface CastCallback {
    void dispose(Object target);
}
