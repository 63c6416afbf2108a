/*
 * Wraps one view as a binding root; since there is no bind method, the caller supplies the body
 * view it has already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Nested binding for the scroll view's body of NestedScrollBinding. */
public final class ScrollBodyBinding implements ViewBinding {
    public final View root;

    public ScrollBodyBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
