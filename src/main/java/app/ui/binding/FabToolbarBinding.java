/*
 * Groups a coordinator root with a floating action button, a toolbar and two nested bindings, one
 * for a text card and one for toolbar content. The nested bindings keep their own roots, so the
 * card is reached through card.card rather than through this object's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class FabToolbarBinding implements ViewBinding {
    public final FloatingActionButton fab;
    public final CoordinatorLayout root;
    /**
     * This is a nested binding, not a view. Its getRoot returns the card itself, which sits
     * somewhere inside this binding's root.
     */
    public final CardTextBinding card;
    public final ToolbarContentBinding content;
    public final MaterialToolbar toolbar;

    public FabToolbarBinding(CoordinatorLayout coordinatorLayout, CardTextBinding cardTextBinding, ToolbarContentBinding toolbarContentBinding, FloatingActionButton floatingActionButton, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.card = cardTextBinding;
        this.content = toolbarContentBinding;
        this.fab = floatingActionButton;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
