/*
 * Holds a root view with content, left and right panels, a bottom bar, an overlay and one extra
 * reference, plus a caller-chosen variant. getRoot uses the variant to decide whether the root is
 * returned as is or cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    // Selects which layout type the root view is cast to
    public final int variant;
    public final View content;
    /**
     * Typed Object rather than View, so callers must cast it before using it as a view.
     */
    public final Object view;
    public final View bottomBar;
    public final View leftPanel;
    public final View overlay;
    public final View rightPanel;
    public final View root;

    public SwitchableLayoutBinding(View root, View content, Object view, View leftPanel, View rightPanel, View bottomBar, View overlay, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
        this.view = view;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns the root unchecked. Every other value requires a ConstraintLayout
        // root, otherwise this throws ClassCastException.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
