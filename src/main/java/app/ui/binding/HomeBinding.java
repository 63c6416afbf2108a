/*
 * Binds the whole home screen in one call by composing its parts. bind finds the top-level views
 * under the NestedScrollView root. It builds the header and content bindings from the views found
 * at R.id.header and R.id.homeContent, and those in turn bind their own rows. No lookup checks its
 * result, so an absent view leaves a null field instead of throwing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.name.monkey.retromusic.views.insets.InsetsConstraintLayout;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/** The home screen (layout fragment_home); its root is the NestedScrollView container. */
public final class HomeBinding implements ViewBinding {
    public final NestedScrollView container;
    public final InsetsConstraintLayout contentContainer;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final MaterialTextView appNameText;
    public final HomeHeaderBinding header;
    public final HomeContentBinding homeContent;

    public HomeBinding(NestedScrollView container, InsetsConstraintLayout contentContainer, AppBarLayout appBarLayout,
            Toolbar toolbar, MaterialTextView appNameText, HomeHeaderBinding header, HomeContentBinding homeContent) {
        this.container = container;
        this.contentContainer = contentContainer;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.appNameText = appNameText;
        this.header = header;
        this.homeContent = homeContent;
    }

    /**
     * Each findChildViewById result is cast to the matching parameter type by inference, so a view
     * of another class at that id fails with ClassCastException during binding.
     */
    public static HomeBinding bind(View view) {
        return new HomeBinding((NestedScrollView) view,
                ViewBindings.findChildViewById(view, R.id.contentContainer),
                ViewBindings.findChildViewById(view, R.id.appBarLayout),
                ViewBindings.findChildViewById(view, R.id.toolbar),
                ViewBindings.findChildViewById(view, R.id.appNameText),
                HomeHeaderBinding.bind(ViewBindings.findChildViewById(view, R.id.header)),
                HomeContentBinding.bind(ViewBindings.findChildViewById(view, R.id.homeContent)));
    }

    @Override
    public View getRoot() {
        // getRoot returns container, which is the view passed to bind; this binding has no field
        // named root.
        return container;
    }
}
