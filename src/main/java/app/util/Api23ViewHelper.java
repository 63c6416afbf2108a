/*
 * Sets visibility through View.setTransitionVisibility where the device provides it, and otherwise
 * through the parent helper's setVisibility.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class Api23ViewHelper extends ViewBoundsHelper {
    /**
     * After the first NoSuchMethodError, later calls set the plain visibility.
     */
    public static boolean setTransitionVisibilitySupported = true;

    @Override
    public void setVisibility(View view, int i) {
        if (setTransitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(i);
                return;
            } catch (NoSuchMethodError unused) {
                // The flag is static, so one missing method switches every instance in the process
                // to the fallback, which is never retried.
                setTransitionVisibilitySupported = false;
            }
        }
        super.setVisibility(view, i);
    }
}
