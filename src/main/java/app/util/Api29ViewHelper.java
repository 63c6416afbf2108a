/*
 * At this API level the transition alpha, bounds and visibility calls exist on View, so each
 * override calls them directly with no fallback.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class Api29ViewHelper extends Api23ViewHelper {

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    /**
     * Skips the parent's try-and-remember path, since the method is present at this level.
     */
    @Override
    public void setVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }
}
