/*
 * Binds the views of a list screen under a CoordinatorLayout root: an app bar with a toolbar
 * inside a frame, a RecyclerView that handles insets, a circular progress indicator, and an empty
 * state made of a LinearLayout with emoji and text views. bind is the entry point. It looks up
 * each child in a fixed order, nesting one null check inside another, and builds the binding only
 * when all seven are found. Otherwise it throws, naming the first missing view. Callers then
 * toggle the list, the progress indicator and the empty container through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.audio.MediaHelper;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
    public final AppBarLayout appBar;
    /**
     * bind passes the same coordinator for both root and contentRoot, so the two fields refer to
     * one view when the object comes from bind.
     */
    public final CoordinatorLayout contentRoot;
    public final LinearLayout emptyContainer;
    public final MaterialTextView emptyEmoji;
    public final MaterialTextView emptyText;
    public final CircularProgressIndicator progressIndicator;
    public final CoordinatorLayout root;
    public final InsetsRecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final FrameLayout toolbarContainer;

    /**
     * Stores every view as passed with no checks. The static bind method is the place where
     * lookups and null checks happen.
     */
    public RecyclerScreenBinding(CoordinatorLayout root, AppBarLayout appBar, CoordinatorLayout contentRoot, LinearLayout emptyContainer, MaterialTextView emptyEmoji, MaterialTextView emptyText, CircularProgressIndicator progressIndicator, InsetsRecyclerView recyclerView, MaterialToolbar toolbar, FrameLayout toolbarContainer) {
        this.root = root;
        this.appBar = appBar;
        this.contentRoot = contentRoot;
        this.emptyContainer = emptyContainer;
        this.emptyEmoji = emptyEmoji;
        this.emptyText = emptyText;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * The given view must be the CoordinatorLayout at the layout's top, and it must contain all
     * seven IDs looked up below.
     */
    public static RecyclerScreenBinding bind(View view) {
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) MediaHelper.findViewInChildren(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            // The cast runs only after the app bar is found. A missing app bar therefore throws
            // the NullPointerException below first, while a found app bar under a root of another
            // type throws ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            // The empty container uses the platform ID android.R.id.empty, not an app resource. If
            // it is missing, getResourceName reports it under the android package.
            i = android.R.id.empty;
            LinearLayout linearLayout = (LinearLayout) MediaHelper.findViewInChildren(view, android.R.id.empty);
            if (linearLayout != null) {
                i = R.id.emptyEmoji;
                MaterialTextView materialTextView = (MaterialTextView) MediaHelper.findViewInChildren(view, R.id.emptyEmoji);
                if (materialTextView != null) {
                    i = R.id.emptyText;
                    MaterialTextView materialTextView2 = (MaterialTextView) MediaHelper.findViewInChildren(view, R.id.emptyText);
                    if (materialTextView2 != null) {
                        i = R.id.progressIndicator;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) MediaHelper.findViewInChildren(view, R.id.progressIndicator);
                        if (circularProgressIndicator != null) {
                            // If all lookups up to the progress indicator succeed and the recycler
                            // view is null, i stays R.id.recyclerView. No later lookup runs, and
                            // that ID names the missing view.
                            i = R.id.recyclerView;
                            InsetsRecyclerView insetsRecyclerView = (InsetsRecyclerView) MediaHelper.findViewInChildren(view, R.id.recyclerView);
                            if (insetsRecyclerView != null) {
                                i = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) MediaHelper.findViewInChildren(view, R.id.toolbar);
                                if (materialToolbar != null) {
                                    i = R.id.toolbar_container;
                                    FrameLayout frameLayout = (FrameLayout) MediaHelper.findViewInChildren(view, R.id.toolbar_container);
                                    if (frameLayout != null) {
                                        // The coordinator is passed twice, once as root and once
                                        // as contentRoot. The remaining arguments follow the
                                        // constructor's parameter order.
                                        return new RecyclerScreenBinding(coordinatorLayout, appBarLayout, coordinatorLayout, linearLayout, materialTextView, materialTextView2, circularProgressIndicator, insetsRecyclerView, materialToolbar, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message comes from i, which holds the ID of the first lookup that returned null.
        // Views after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
