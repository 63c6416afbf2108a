/*
 * Pairs a FrameLayout root with the toolbar it contains. getRoot returns the frame, and the
 * toolbar is reached through its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarFrameBinding(FrameLayout frameLayout, MaterialToolbar materialToolbar) {
        this.root = frameLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
