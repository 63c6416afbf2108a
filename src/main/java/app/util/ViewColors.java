/*
 * Colours a view by setting its background colour directly.
 */
package app.util;

import android.app.Activity;
import android.view.View;

public final class ViewColors {
    private ViewColors() {
    }

    /** Paints the view in the given colour. */
    public static void applyColor(View view, int color, Activity activity) {
        view.setBackgroundColor(color);
    }
}
