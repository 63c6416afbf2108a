/*
 * Calls ViewGroup.suppressLayout directly on API 29 and later; on earlier releases it tries the
 * call until the first NoSuchMethodError.
 */
package app.util;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutSuppressor {
    public static boolean suppressLayoutAvailable = true;

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else if (suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                // The flag is static, so after one failure every later call below API 29 does
                // nothing.
                suppressLayoutAvailable = false;
            }
        }
    }
}
