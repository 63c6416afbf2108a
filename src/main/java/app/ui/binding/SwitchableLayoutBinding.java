package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    // Selects which layout type the root view is cast to
    public final int variant;
    public final View content;
    /**
     * Typed Object, so this field may hold a non-View value.
     */
    public final Object view;
    public final View bottomBar;
    public final View leftPanel;
    public final View overlay;
    public final View rightPanel;
    public final View root;

    public SwitchableLayoutBinding(View view, View view2, Object obj, View view3, View view4, View view5, View view6, int i) {
        this.variant = i;
        this.root = view;
        this.content = view2;
        this.view = obj;
        this.leftPanel = view3;
        this.rightPanel = view4;
        this.bottomBar = view5;
        this.overlay = view6;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns root uncast. Every other value requires a ConstraintLayout root, or
        // the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
