/*
 * Binds the suggestions block by treating the given view itself as the LinearLayout root. No
 * children are looked up, and a view of any other class fails the cast with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** The home screen's suggestions block (layout home_suggestions). */
public final class SuggestionsBinding implements ViewBinding {
    public final LinearLayout root;

    public SuggestionsBinding(LinearLayout root) {
        this.root = root;
    }

    public static SuggestionsBinding bind(View view) {
        return new SuggestionsBinding((LinearLayout) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
