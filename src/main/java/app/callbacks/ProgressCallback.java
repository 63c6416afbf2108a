/*
 * A single-method callback that takes and returns plain Objects.
 */
package app.callbacks;

/**
 * Callback of a VerticalSeekBar, called with the bar's progress (an Integer); returns nothing
 * useful.
 */
public interface ProgressCallback {

    Object invoke(Object progress);
}
