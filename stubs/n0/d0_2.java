// Stands in for the shrunk AndroidX name of androidx.core.view.ViewCompat (f_2: clip bounds a = get, c = set); hands on to ViewCompat.
package n0;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class d0_2 {
    private d0_2() {
    }

    public static final class f_2 {
        private f_2() {
        }

        public static Rect a(View view) {
            return ViewCompat.getClipBounds(view);
        }

        public static void c(View view, Rect rect) {
            ViewCompat.setClipBounds(view, rect);
        }
    }
}
