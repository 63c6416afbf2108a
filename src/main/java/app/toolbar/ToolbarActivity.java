/*
 * Activity base that remembers the toolbar passed to setSupportActionBar and hands it to
 * ToolbarMenuHelper when the options menu is created or prepared. Until setSupportActionBar runs,
 * the stored toolbar is null, so the helper receives null and getSurfaceColor yields Color.BLACK.
 */
package app.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import app.theme.ToolbarMenuHelper;
import app.ui.BaseActivity;

import com.audiosmaxs.musicplayerbass.R;

import kotlin.jvm.internal.Intrinsics;

public class ToolbarActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public final void setSupportActionBar(Toolbar bar) {
        // Kept so that the menu callbacks below can pass this same toolbar to ToolbarMenuHelper.
        toolbar = bar;
        super.setSupportActionBar(bar);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The helper runs before super, with the theme's surface color looked up from the
        // toolbar's own context.
        ToolbarMenuHelper.applyOnCreateOptionsMenu(this, toolbar, menu, getSurfaceColor(toolbar));
        super.onCreateOptionsMenu(menu);
        // Returns true whatever super returns, so the menu is always displayed.
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        ToolbarMenuHelper.applyOnPrepareOptionsMenu(this, toolbar);
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    public static int getSurfaceColor(Toolbar toolbar) {
        // Returned when there is no toolbar, or when reading the color throws.
        int color = Color.BLACK;
        if (toolbar != null) {
            Context ctx = toolbar.getContext();
            Intrinsics.checkNotNullParameter(ctx, "context");
            Resources.Theme theme = ctx.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(new int[] { R.attr.colorSurface });
            Intrinsics.checkNotNullExpressionValue(ta, "context.theme.obtainStyl\u2026ributes(intArrayOf(attr))");
            try {
                // Index 0 is colorSurface, the only attribute requested; if the theme does not
                // define it, getColor returns the default 0, which is fully transparent.
                color = ta.getColor(0, 0);
            } catch (Exception ignore) {
            }
            // Runs whether or not getColor threw, since the catch swallows the exception.
            ta.recycle();
        }
        return color;
    }
}
