package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root type depends on variant; the other four views are stored as plain View with
 * no type checks.
 */
public final class RootSwitchBinding implements ViewBinding {
    // Selects which layout type the root view is cast to
    public final int variant;
    public final View header;
    public final View body;
    public final View footer;
    public final View overlay;
    public final View root;

    public RootSwitchBinding(View view, View view2, View view3, View view4, View view5, int i) {
        this.variant = i;
        this.root = view;
        this.header = view2;
        this.body = view3;
        this.footer = view4;
        this.overlay = view5;
    }

    @Override
    public final View getRoot() {
        // Variant 0 requires a ConstraintLayout root and 1 a FrameLayout, or the cast throws
        // ClassCastException. Any other value returns root uncast.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (FrameLayout) this.root;
            default:
                return this.root;
        }
    }
}
