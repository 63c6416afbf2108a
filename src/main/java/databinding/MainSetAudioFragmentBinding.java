/*
 * Holds references to the views of one inflated layout, so code can reach them as final fields
 * instead of looking them up by id. The constructor only stores what it is given and does no
 * lookup, inflation or null checks. Whoever builds it must therefore pass views from the same
 * inflated tree, with root as the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of main_set_audio_fragment: the banner frame, the tabs with their pager and the close
 * button.
 */
public final class MainSetAudioFragmentBinding {

    public final ConstraintLayout root;

    public final FrameLayout admobBanner;

    public final TabLayout bottomSheetTabs;

    public final ViewPager bottomSheetViewpager;

    public final ImageView imageClose;

    public final View view2;

    public MainSetAudioFragmentBinding(ConstraintLayout root, FrameLayout admobBanner,
                                       TabLayout bottomSheetTabs, ViewPager bottomSheetViewpager,
                                       ImageView imageClose, View view2) {
        this.root = root;
        this.admobBanner = admobBanner;
        this.bottomSheetTabs = bottomSheetTabs;
        this.bottomSheetViewpager = bottomSheetViewpager;
        this.imageClose = imageClose;
        this.view2 = view2;
    }
}
