package code.name.monkey.retromusic.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import app.theme.ThemeColors;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.fragments.player.material.MaterialControlsFragment;
import code.name.monkey.retromusic.views.BottomNavigationBarTinted;
import prefs.AppPreferences;

import com.audiosmaxs.musicplayerbass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsFragmentTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the navigation host shows now. */
    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ThemeSettingsFragment openThemeSettings() {
        ((BottomNavigationBarTinted) controller.get().findViewById(R.id.navigationView)).setSelectedItemId(R.id.settingsFragment);
        idle();
        ((PreferenceFragmentCompat) shown()).findPreference("open_theme_settings").performClick();
        idle();
        return (ThemeSettingsFragment) shown();
    }

    @Test
    public void desaturatedSwitchWritesBothStoresAndRecreatesAndTheGeneralThemeIsTakenOnRecreate() {
        ThemeSettingsFragment fragment = openThemeSettings();
        MainActivity first = controller.get();
        int accent = ThemeColors.Companion.accentColor(first);
        fragment.findPreference("desaturated_color").performClick();
        idle();
        assertTrue(first.getSharedPreferences("[[example-dev_app-theme-helper]]", Context.MODE_PRIVATE)
                .getBoolean("desaturated_color", false));
        assertTrue(AppPreferences.sharedPreferences.getBoolean("desaturated_color", false));
        assertNotSame(first, controller.get());
        assertNotEquals(accent, ThemeColors.Companion.accentColor(controller.get()));

        // Choosing "dark" as the list's dialog does: the change listener, then the value.
        MainActivity second = controller.get();
        ListPreference theme = ((ThemeSettingsFragment) shown()).findPreference("general_theme");
        if (theme.callChangeListener("dark")) {
            theme.setValue("dark");
        }
        idle();
        assertNotSame(second, controller.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().getDelegate().getLocalNightMode());
    }

    @Test
    public void nowPlayingListLocksProStylesAndTheChosenStyleIsWhatThePlayerShows() {
        ThemeSettingsFragment fragment = openThemeSettings();
        fragment.findPreference(ThemeSettingsFragment.NOW_PLAYING_SCREEN).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int accent = ThemeColors.Companion.accentColor(dialog.getContext());
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            assertEquals(accent, dialog.getButton(button).getCurrentTextColor());
        }

        View color = item(dialog, R.string.now_playing_color);
        assertEquals(View.VISIBLE, color.findViewById(R.id.pro_text).getVisibility());
        color.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(ThemeSettingsFragment.NOW_PLAYING_NORMAL, ThemeSettingsFragment.getNowPlayingScreen(fragment.requireContext()));

        View material = item(dialog, R.string.now_playing_material);
        assertEquals(View.GONE, material.findViewById(R.id.pro_text).getVisibility());
        material.performClick();
        assertFalse(dialog.isShowing());

        ((ViewGroup) controller.get().findViewById(R.id.mini_player_container)).getChildAt(0).performClick();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MaterialControlsFragment);
    }

    /** The style item whose title is the given text. */
    private static View item(AlertDialog dialog, int title) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getString(title), View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }
}
