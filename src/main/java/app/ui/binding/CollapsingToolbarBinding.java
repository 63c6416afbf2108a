/*
 * Holds a root layout with header, content and footer views. The caller chooses a variant at
 * construction, and getRoot uses it to decide which layout class the root is cast to when it is
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class CollapsingToolbarBinding implements ViewBinding {
    // Selects which layout type the root view is cast to
    public final int variant;
    public final View content;
    public final View footer;
    public final View header;
    public final ViewGroup root;

    public CollapsingToolbarBinding(ViewGroup root, View header, View content, View footer, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        // Variant 0 requires a CollapsingToolbarLayout root and every other value requires a
        // LinearLayout. The constructor does not check this, so a root of another type only fails
        // here, with a ClassCastException.
        switch (this.variant) {
            case 0:
                return (CollapsingToolbarLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }
}
