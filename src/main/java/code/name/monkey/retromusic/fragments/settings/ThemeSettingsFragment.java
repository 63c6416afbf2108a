/*
 * Manages the theme preferences and the choice of now-playing style. The style is an int from 0 to
 * 3 stored under NOW_PLAYING_SCREEN. The same index picks the title, preview image and pro flag
 * from three parallel arrays, and createNowPlayingFragment maps it to the fragment that
 * MiniPlayerFragment shows. The picker dialog writes the index straight to the default
 * SharedPreferences and updates the summary itself. The other two preferences get change
 * listeners, and both apply methods recreate the host activity.
 */
package code.name.monkey.retromusic.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.audiosmaxs.musicplayerbass.R;

import app.settings2.DialogButtonColorizer;
import app.ui.HostActivity;
import app.ui.binding.NowPlayingItemBinding;
import app.ui.observers.FragmentObserver;
import app.ui.prefs.SettingsListener;
import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.fragments.player.color.ColorFragment;
import code.name.monkey.retromusic.fragments.player.full.FullPlayerFragment;
import code.name.monkey.retromusic.fragments.player.material.MaterialControlsFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;

/** Theme settings: general theme, desaturated colour and the now-playing style. */
public final class ThemeSettingsFragment extends PreferenceFragmentCompat {
    /**
     * This key both names the preference in the XML and stores the chosen style's index.
     */
    public static final String NOW_PLAYING_SCREEN = "now_playing_screen_id";
    public static final int NOW_PLAYING_NORMAL = 0;
    public static final int NOW_PLAYING_MATERIAL = 1;
    public static final int NOW_PLAYING_COLOR = 2;
    public static final int NOW_PLAYING_FULL = 3;

    /**
     * The three arrays are indexed by the NOW_PLAYING_* values and must keep the same length and
     * order. STYLE_TITLES.length is the bound that both getNowPlayingScreen and the picker loop
     * use.
     */
    private static final int[] STYLE_TITLES = {
            R.string.now_playing_normal, R.string.now_playing_material, R.string.now_playing_color, R.string.now_playing_full};
    private static final int[] STYLE_IMAGES = {
            R.drawable.np_style_normal, R.drawable.np_style_material, R.drawable.np_style_color, R.drawable.np_style_full};
    /**
     * Color and full are the styles flagged as pro, and the picker refuses them while isProVersion
     * is false.
     */
    private static final boolean[] STYLE_PRO = {false, false, true, true};

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.pref_theme, rootKey);
        Preference desaturated = findPreference("desaturated_color");
        if (desaturated != null) {
            desaturated.setOnPreferenceChangeListener(new SettingsListener(this));
        }
        Preference generalTheme = findPreference("general_theme");
        if (generalTheme != null) {
            generalTheme.setOnPreferenceChangeListener(new FragmentObserver(this));
        }
        Preference nowPlaying = findPreference(NOW_PLAYING_SCREEN);
        if (nowPlaying != null) {
            // The summary shows the stored style as soon as the screen opens. The index is already
            // clamped, so a bad stored value shows the normal title.
            nowPlaying.setSummary(STYLE_TITLES[getNowPlayingScreen(requireContext())]);
            nowPlaying.setOnPreferenceClickListener(preference -> {
                showNowPlayingScreens(preference);
                // Returning true marks the click handled, so the preference does nothing beyond
                // opening the picker.
                return true;
            });
        }
    }

    /** The activity is rebuilt after the preference has kept its new value. */
    public void applyThemeChange() {
        ((HostActivity) requireActivity()).postRecreate();
    }

    /**
     * Has the same effect as applyThemeChange. The cast fails with ClassCastException when the
     * hosting activity is not a HostActivity.
     */
    public void applyPreferenceChange() {
        ((HostActivity) requireActivity()).postRecreate();
    }

    /**
     * Builds the picker: one inflated item per style, in a horizontally scrolling row, inside an
     * AlertDialog whose only button is Cancel. A tap on a free style, or on any style when pro is
     * active, stores it, updates the summary and closes the dialog. A pro style tapped without pro
     * only shows a toast and leaves the dialog open.
     */
    private void showNowPlayingScreens(Preference preference) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.HORIZONTAL);
        HorizontalScrollView scroller = new HorizontalScrollView(requireContext());
        scroller.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pref_title_now_playing_screen)
                .setView(scroller)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // DialogButtonColorizer is attached as the show listener, so it runs when the dialog
        // appears rather than at build time.
        dialog.setOnShowListener(new DialogButtonColorizer(dialog));
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // The pro state is read once per opening of the picker, so a change while the picker is
        // open is not seen.
        boolean pro = App.Companion.isProVersion();
        for (int style = 0; style < STYLE_TITLES.length; style++) {
            // Inflating with list as the parent attaches each item to the row, in style order.
            NowPlayingItemBinding item = NowPlayingItemBinding.inflate(inflater, list);
            item.image.setImageResource(STYLE_IMAGES[style]);
            item.title.setText(STYLE_TITLES[style]);
            item.proText.setVisibility(STYLE_PRO[style] ? View.VISIBLE : View.GONE);
            // Java lambdas need an effectively final variable, so the loop index is copied for
            // each item's click handler.
            final int chosen = style;
            item.getRoot().setOnClickListener(v -> {
                if (STYLE_PRO[chosen] && !pro) {
                    Toast.makeText(requireContext(), R.string.message_pro_feature, Toast.LENGTH_SHORT).show();
                    return;
                }
                // apply updates the in-memory preferences at once and writes to disk later.
                // getNowPlayingScreen therefore sees the new style on the very next tap of the
                // mini player.
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                        .putInt(NOW_PLAYING_SCREEN, chosen).apply();
                preference.setSummary(STYLE_TITLES[chosen]);
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /**
     * Reads the stored style, defaulting to normal when none is stored, and clamps anything
     * outside 0 to 3 to normal. A stored 7 or -1 returns 0, and a stored 2 returns 2.
     */
    public static int getNowPlayingScreen(Context context) {
        int style = PreferenceManager.getDefaultSharedPreferences(context).getInt(NOW_PLAYING_SCREEN, NOW_PLAYING_NORMAL);
        return style >= 0 && style < STYLE_TITLES.length ? style : NOW_PLAYING_NORMAL;
    }

    /** The fragment of the chosen now-playing style. */
    public static Fragment createNowPlayingFragment(Context context) {
        // NOW_PLAYING_NORMAL has no case of its own and reaches the default branch, so the normal
        // controls are also the fallback.
        switch (getNowPlayingScreen(context)) {
            case NOW_PLAYING_MATERIAL:
                return new MaterialControlsFragment();
            case NOW_PLAYING_COLOR:
                return new ColorFragment();
            case NOW_PLAYING_FULL:
                return new FullPlayerFragment();
            default:
                return new PlayerPlaybackControlsFragment();
        }
    }
}
