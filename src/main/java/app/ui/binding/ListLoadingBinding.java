/*
 * Holds the views of a list screen under a coordinator root: a toolbar, a RecyclerView, a progress
 * bar, a text view for the empty state and a LinearLayout container. getRoot returns the
 * coordinator, and callers switch between the list, progress and empty text through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ListLoadingBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialTextView emptyText;
    public final ProgressBar progressBar;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the six views exactly as passed and looks nothing up. The caller must already have
     * found each view in the inflated layout and pass them in this parameter order.
     */
    public ListLoadingBinding(CoordinatorLayout coordinatorLayout, MaterialTextView materialTextView, ProgressBar progressBar, LinearLayout linearLayout, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.root = coordinatorLayout;
        this.emptyText = materialTextView;
        this.progressBar = progressBar;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
