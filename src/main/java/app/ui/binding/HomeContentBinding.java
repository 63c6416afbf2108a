/*
 * Binds the home content column: the playlist row, a list, the suggestions block and the banner
 * views. bind searches the root's descendants for each id. The playlist row and the suggestions
 * block are themselves bound from the views found, so their children are looked up only inside
 * those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiosmaxs.musicplayerbass.R;

/** The home screen's content below the header (layout home_content). */
public final class HomeContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final AbsPlaylistsBinding absPlaylists;
    public final RecyclerView recyclerView;
    public final SuggestionsBinding suggestions;
    public final LinearLayout adsLl;
    public final CardView cardBannerHouse;
    public final FrameLayout admobBanner;

    public HomeContentBinding(LinearLayout root, AbsPlaylistsBinding absPlaylists, RecyclerView recyclerView,
            SuggestionsBinding suggestions, LinearLayout adsLl, CardView cardBannerHouse, FrameLayout admobBanner) {
        this.root = root;
        this.absPlaylists = absPlaylists;
        this.recyclerView = recyclerView;
        this.suggestions = suggestions;
        this.adsLl = adsLl;
        this.cardBannerHouse = cardBannerHouse;
        this.admobBanner = admobBanner;
    }

    public static HomeContentBinding bind(View view) {
        // findChildViewById walks the root's children in order and returns a match from the first
        // child whose subtree holds the id, so if an id appears twice, the earlier one wins. A
        // missing id yields a null field.
        return new HomeContentBinding((LinearLayout) view,
                AbsPlaylistsBinding.bind(ViewBindings.findChildViewById(view, R.id.absPlaylists)),
                ViewBindings.findChildViewById(view, R.id.recyclerView),
                SuggestionsBinding.bind(ViewBindings.findChildViewById(view, R.id.suggestions)),
                ViewBindings.findChildViewById(view, R.id.adsLl),
                ViewBindings.findChildViewById(view, R.id.cardBannerHouse),
                ViewBindings.findChildViewById(view, R.id.admobBanner));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
