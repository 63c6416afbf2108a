/*
 * Holds the home screen's row of playlist views, found in one pass. bind treats the given view as
 * the LinearLayout root and searches its descendants for four children by id. A child that is
 * absent leaves its field null rather than failing, so readers of lastAdded, topPlayed,
 * actionShuffle or history must allow null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiosmaxs.musicplayerbass.R;

/** The home screen's row of playlist buttons (layout abs_playlists). */
public final class AbsPlaylistsBinding implements ViewBinding {
    public final LinearLayout root;
    public final View lastAdded;
    public final View topPlayed;
    public final View actionShuffle;
    public final View history;

    public AbsPlaylistsBinding(LinearLayout root, View lastAdded, View topPlayed, View actionShuffle, View history) {
        this.root = root;
        this.lastAdded = lastAdded;
        this.topPlayed = topPlayed;
        this.actionShuffle = actionShuffle;
        this.history = history;
    }

    /**
     * A view that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static AbsPlaylistsBinding bind(View view) {
        return new AbsPlaylistsBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.lastAdded),
                ViewBindings.findChildViewById(view, R.id.topPlayed),
                ViewBindings.findChildViewById(view, R.id.actionShuffle),
                ViewBindings.findChildViewById(view, R.id.history));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
