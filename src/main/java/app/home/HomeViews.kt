/*
 * Collects the home screen's views from a HomeBinding into typed fields, so callers reach them
 * without walking the nested header and content bindings. Each field is read once, when the object
 * is built, so a HomeViews holds the views of one inflated binding only. If the layout is inflated
 * again, the old fields point at views that are no longer shown. The four playlist buttons are
 * cast to MaterialButton, which throws ClassCastException at construction if the layout holds
 * another view type there.
 */
package app.home

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HomeBinding
import app.ui.binding.SuggestionsBinding
import code.name.monkey.retromusic.views.insets.InsetsConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * View references of the home screen, taken from its [HomeBinding].
 */
class HomeViews(homeBinding: HomeBinding) {
    val scrollView: NestedScrollView = homeBinding.container
    val contentContainer: InsetsConstraintLayout = homeBinding.contentContainer
    val appBarLayout: AppBarLayout = homeBinding.appBarLayout
    val toolbar: Toolbar = homeBinding.toolbar
    val bannerImage: ImageView = homeBinding.header.bannerImage
    val userImage: ImageView = homeBinding.header.userImage
    val lastAddedButton: MaterialButton = homeBinding.homeContent.absPlaylists.lastAdded as MaterialButton
    val topPlayedButton: MaterialButton = homeBinding.homeContent.absPlaylists.topPlayed as MaterialButton
    val shuffleButton: MaterialButton = homeBinding.homeContent.absPlaylists.actionShuffle as MaterialButton
    val historyButton: MaterialButton = homeBinding.homeContent.absPlaylists.history as MaterialButton
    val recyclerView: RecyclerView = homeBinding.homeContent.recyclerView
    val welcomeTitle: TextView = homeBinding.header.titleWelcome
    val appNameText: MaterialTextView = homeBinding.appNameText
    /**
     * suggestions stays a binding rather than a single view, so callers reach its child views
     * through it.
     */
    val suggestions: SuggestionsBinding = homeBinding.homeContent.suggestions
    val adsLayout: LinearLayout = homeBinding.homeContent.adsLl
    val bannerCard: CardView = homeBinding.homeContent.cardBannerHouse
    val admobBanner: FrameLayout = homeBinding.homeContent.admobBanner
}
