/*
 * Holds references to the views of a screen made of a navigation bar, a fragment container and an
 * outer container. Two constructors fill the same fields from different view types, and each
 * records in variant which one ran. getRoot reads variant to decide how the root is handed back,
 * so every later use depends on which constructor built the object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.name.monkey.retromusic.views.BottomNavigationBarTinted;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
    // Tells which constructor built this binding
    public final int variant;
    public final View navigationBar;
    public final ViewGroup container;
    public final FrameLayout fragmentContainer;
    public final View root;

    public BottomNavBinding(CoordinatorLayout root, BottomNavigationBarTinted navigationBar, FrameLayout fragmentContainer, FrameLayout container) {
        this.variant = 1;
        this.root = root;
        this.navigationBar = navigationBar;
        this.fragmentContainer = fragmentContainer;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same object. Variant 1 casts it to CoordinatorLayout, and that
        // cast holds because the variant 1 constructor only accepts a CoordinatorLayout root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }

    /**
     * Variant 0 accepts any View as root and a toolbar as container, so getRoot returns its root
     * without a cast. Its parameter order puts container before fragmentContainer, which is the
     * reverse of the other constructor.
     */
    public BottomNavBinding(View root, View navigationBar, MaterialToolbar container, FrameLayout fragmentContainer) {
        this.variant = 0;
        this.root = root;
        this.navigationBar = navigationBar;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }
}
