/*
 * Holds a pair of status bar views. The top bar serves as the root that getRoot returns, and the
 * bottom bar is reached only through its field.
 */
package app.ui.binding;

import android.view.View;

import code.name.monkey.retromusic.views.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class StatusBarsBinding implements ViewBinding {
    public final StatusBarView bottomStatusBar;
    public final StatusBarView topStatusBar;

    public StatusBarsBinding(StatusBarView topStatusBar, StatusBarView bottomStatusBar) {
        this.topStatusBar = topStatusBar;
        this.bottomStatusBar = bottomStatusBar;
    }

    @Override
    public final View getRoot() {
        return this.topStatusBar;
    }
}
