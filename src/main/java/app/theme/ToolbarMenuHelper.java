/*
 * Static helpers that tint a toolbar menu's icons when the menu is created; the prepare hook does
 * nothing.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a toolbar's menu icons to one colour. */
public final class ToolbarMenuHelper {

    private ToolbarMenuHelper() {
    }

    /** Tints every menu icon with color; nothing happens without a toolbar. */
    public static void applyOnCreateOptionsMenu(Context context, Toolbar toolbar, Menu menu, int color) {
        // The toolbar is only checked for null; the colour goes to the menu's items.
        if (toolbar == null || menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this item its own drawable state, so tinting does not recolour
                // other users of the same icon resource; wrap makes the tint work on older
                // platforms.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                item.setIcon(icon);
            }
        }
    }

    /** Nothing to refresh before the menu shows: the icons keep the tint set when it was created. */
    public static void applyOnPrepareOptionsMenu(Activity activity, Toolbar toolbar) {
    }
}
