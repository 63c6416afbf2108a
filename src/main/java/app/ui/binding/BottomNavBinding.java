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

    /**
     * Builds variant 1. A CoordinatorLayout root always passes the cast in getRoot.
     */
    public BottomNavBinding(CoordinatorLayout coordinatorLayout, BottomNavigationBarTinted bottomNavigationBarTinted, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.variant = 1;
        this.root = coordinatorLayout;
        this.navigationBar = bottomNavigationBarTinted;
        this.fragmentContainer = frameLayout;
        this.container = frameLayout2;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns root uncast because that constructor accepts any View as root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }

    /**
     * Here the toolbar goes into container and the frame into fragmentContainer. The other
     * constructor puts its second FrameLayout into container.
     */
    public BottomNavBinding(View view, View view2, MaterialToolbar materialToolbar, FrameLayout frameLayout) {
        this.variant = 0;
        this.root = view;
        this.navigationBar = view2;
        this.container = materialToolbar;
        this.fragmentContainer = frameLayout;
    }
}
