/*
 * Sets all four edges of a view in one call through View.setLeftTopRightBottom, adding that
 * ability to ViewMatrixHelper.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class ViewBoundsHelper extends ViewMatrixHelper {
    public static boolean setLeftTopRightBottomSupported = true;

    @Override
    public void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        if (setLeftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(i, i2, i3, i4);
            } catch (NoSuchMethodError unused) {
                // There is no fallback: once this is false, this call and later ones leave the
                // view's bounds unchanged.
                setLeftTopRightBottomSupported = false;
            }
        }
    }
}
