/*
 * Wraps the toolbar content view as a binding root; since there is no bind, the caller finds that
 * view and passes it in.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Nested binding for the toolbar content of FabToolbarBinding. */
public final class ToolbarContentBinding implements ViewBinding {
    public final View root;

    public ToolbarContentBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
