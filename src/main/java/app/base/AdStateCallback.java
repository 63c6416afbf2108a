/*
 * A single callback with no arguments; implementors react there to the idle state.
 */
package app.base;

/**
 * Told when the ad state becomes idle.
 */
public interface AdStateCallback {
    void onIdle();
}
