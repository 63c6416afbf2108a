/*
 * Reads and writes a view's transition alpha, falling back to the plain alpha once the method
 * turns out to be missing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class TransitionAlphaHelper extends BaseViewHelper {
    /**
     * Static, so one NoSuchMethodError switches every instance and subclass to the fallback for
     * the rest of the process.
     */
    public static boolean transitionAlphaSupported = true;

    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        // Reached after a failure, and on every later call, so the value then comes from getAlpha.
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float f) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(f);
    }
}
