/*
 * Hosts the house ads screen: a standalone toolbar whose menu and back arrow are wired to
 * listeners that receive this activity, and a two-page pager whose tabs take their labels from the
 * adapter. Both pages fetch from the URL that feedUrl returns.
 */
package code.name.monkey.retromusic.audiosmaxs.component.houseads.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cytevio.BackClickListener;
import app.cytevio.MenuItemClickListener;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.tabs.TabLayout;

/**
 * House ads: a toolbar with the tip item and a back control, and two tabs, apps and games.
 */
public final class MainActivity extends AppCompatActivity {

    /** The feed's URL: the house_ads_feed_url setting, unless the system property house.ads.feed.url names another. */
    static String feedUrl(Context context) {
        // System.getProperty returns its second argument when the property is unset, so the string
        // resource is the default, and a set house.ads.feed.url value wins over it.
        return System.getProperty("house.ads.feed.url", context.getString(R.string.house_ads_feed_url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_ads);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.house_ads_title);
        // The toolbar is not made the action bar, so its menu is inflated on it directly and its
        // clicks go to its own listener.
        toolbar.inflateMenu(R.menu.menu_house_ads);
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter calls getItem only for a position the fragment manager has no fragment for
        // yet; with this behavior only the visible page is resumed, and the other waits at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is apps; the only other position getCount allows, 1, is games.
                return position == 0 ? new AppFragment() : new GameFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.house_ads_tab_apps : R.string.house_ads_tab_games);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Tabs are built from getPageTitle and stay in step with swipes and tab taps.
        tabLayout.setupWithViewPager(viewPager);
    }
}
