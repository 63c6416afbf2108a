/*
 * Progress arrives as a plain int, while the start and end of a touch come through separate calls
 * with no arguments.
 */
package app.widgets;

/**
 * Listener of a Croller knob: progress changes and the start / end of a touch.
 */
public interface OnProgressChangedListener {

    void onProgressChanged(int progress);

    void onStartTracking();

    void onStopTracking();
}
