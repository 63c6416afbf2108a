/*
 * Holds a root view with header, body, footer and overlay children, plus a caller-chosen variant.
 * getRoot uses the variant to decide which layout class the root is cast to on return.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootSwitchBinding implements ViewBinding {
    // Selects which layout type the root view is cast to
    public final int variant;
    public final View header;
    public final View body;
    public final View footer;
    public final View overlay;
    public final View root;

    public RootSwitchBinding(View root, View header, View body, View footer, View overlay, int variant) {
        this.variant = variant;
        this.root = root;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.overlay = overlay;
    }

    @Override
    public final View getRoot() {
        // Variant 0 requires a ConstraintLayout root and variant 1 a FrameLayout. Any other value
        // returns root unchecked, so only variants 0 and 1 can throw ClassCastException here.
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
