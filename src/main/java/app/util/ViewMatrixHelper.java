/*
 * Maps a Matrix between a view's local and global coordinates by calling the View methods, which
 * change the given matrix in place.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

@SuppressLint("NewApi")
public class ViewMatrixHelper extends TransitionAlphaHelper {
    /**
     * Separate flags, so if one of the two methods is missing the other keeps working.
     */
    public static boolean transformToGlobalSupported = true;
    public static boolean transformToLocalSupported = true;

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (transformToGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                // On failure the matrix is left unchanged, as it is on every later call.
                transformToGlobalSupported = false;
            }
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (transformToLocalSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                transformToLocalSupported = false;
            }
        }
    }

}
