/*
 * Wraps a NestedScrollView root around a nested ScrollBodyBinding. The scroll view is returned as
 * the root, and the scrolled content is reached through content.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class NestedScrollBinding implements ViewBinding {
    public final ScrollBodyBinding content;
    public final NestedScrollView root;

    public NestedScrollBinding(NestedScrollView nestedScrollView, ScrollBodyBinding scrollBodyBinding) {
        this.root = nestedScrollView;
        this.content = scrollBodyBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
