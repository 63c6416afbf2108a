/*
 * Robolectric tests open settings screens in MainActivity through the bottom bar and check what
 * their choices do. The theme switch and the theme list recreate the activity. The now-playing
 * style dialog withholds pro styles and sets what the player shows. The backups list restores,
 * shares and deletes files. JUnit makes a new instance per test, so each test gets its own
 * activity from the controller field. shown() reads the nav host's current destination, so the
 * looper must idle after each tap before the next fragment is looked up.
 */
package code.name.monkey.retromusic.fragments.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupAdapter;
import app.backup.MenuItemSelectListener;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Built and taken through create, start and resume once per test instance. controller.get()
     * returns the current activity, which changes after a recreate, so tests read it again rather
     * than keep an old reference.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    private static void idle() {
        // Runs everything due on the paused main looper, so navigation and clicks take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The primary navigation fragment is the destination the nav host shows at this moment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps Settings in the bottom bar, then the given entry. */
    private Fragment openSettings(String entry) {
        ((BottomNavigationBarTinted) controller.get().findViewById(R.id.navigationView)).setSelectedItemId(R.id.settingsFragment);
        // The settings destination must be showing before its preferences can be found.
        idle();
        ((PreferenceFragmentCompat) shown()).findPreference(entry).performClick();
        idle();
        return shown();
    }

    @Test
    public void desaturatedSwitchWritesBothStoresAndRecreatesAndTheGeneralThemeIsTakenOnRecreate() {
        ThemeSettingsFragment fragment = (ThemeSettingsFragment) openSettings("open_theme_settings");
        MainActivity first = controller.get();
        int accent = ThemeColors.Companion.accentColor(first);
        fragment.findPreference("desaturated_color").performClick();
        idle();
        // The switch writes the theme helper's own store as well as AppPreferences, and both must
        // carry the value.
        assertTrue(first.getSharedPreferences("[[example-dev_app-theme-helper]]", 0).getBoolean("desaturated_color", false));
        assertTrue(AppPreferences.sharedPreferences.getBoolean("desaturated_color", false));
        // The switch recreated the activity, so the controller now holds a new one whose accent
        // differs from the one read before.
        assertNotSame(first, controller.get());
        assertNotEquals(accent, ThemeColors.Companion.accentColor(controller.get()));

        // As the list's dialog does: the change listener, then the value.
        MainActivity second = controller.get();
        // The fragment is looked up again because the old one went away with the recreated
        // activity.
        ListPreference theme = ((ThemeSettingsFragment) shown()).findPreference("general_theme");
        // As the list's dialog does, the value is set only if the change listener accepts it.
        if (theme.callChangeListener("dark")) {
            theme.setValue("dark");
        }
        idle();
        assertNotSame(second, controller.get());
        // The dark choice is applied as the new activity's local night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().getDelegate().getLocalNightMode());
    }

    @Test
    public void nowPlayingListLocksProStylesAndTheChosenStyleIsWhatThePlayerShows() {
        Fragment fragment = openSettings("open_theme_settings");
        ((ThemeSettingsFragment) fragment).findPreference(ThemeSettingsFragment.NOW_PLAYING_SCREEN).performClick();
        idle();
        // The latest dialog is the now-playing style list that the tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its negative button text takes the accent colour.
        assertEquals(ThemeColors.Companion.accentColor(dialog.getContext()), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());

        View color = item(dialog, R.string.now_playing_color);
        // The colour style is a pro style: it shows the pro label, and a tap neither closes the
        // list nor changes the stored normal style.
        assertEquals(View.VISIBLE, color.findViewById(R.id.pro_text).getVisibility());
        color.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(ThemeSettingsFragment.NOW_PLAYING_NORMAL, ThemeSettingsFragment.getNowPlayingScreen(fragment.requireContext()));

        View material = item(dialog, R.string.now_playing_material);
        // Material needs no pro, so its label is hidden and a tap chooses it and closes the list.
        assertEquals(View.GONE, material.findViewById(R.id.pro_text).getVisibility());
        material.performClick();
        assertFalse(dialog.isShowing());
        ((ViewGroup) controller.get().findViewById(R.id.mini_player_container)).getChildAt(0).performClick();
        idle();
        // Opening the player now shows the chosen style's fragment.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MaterialControlsFragment);
    }

    private static View item(AlertDialog dialog, int title) {
        ArrayList<View> found = new ArrayList<>();
        // Collects the views whose text matches the title and returns the first one's parent, the
        // whole row; a missing title makes get(0) throw.
        dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getString(title), View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    @Test
    public void backupsListTapRestoresAndTheMenuSharesAndDeletes() throws Exception {
        // The backups screen lists the files in this folder.
        File dir = new File(controller.get().getFilesDir(), "Backups");
        dir.mkdirs();
        File backup = new File(dir, "monday.txt");
        // One key=value per line; the restore stores each with its own type, a boolean, an int and
        // a string, as read back below.
        Files.writeString(backup.toPath(), "desaturated_color=true\nnow_playing_screen_id=2\ngeneral_theme=dark");
        RecyclerView list = openSettings("open_backups").requireView().findViewById(R.id.backupList);
        BackupAdapter.BackupViewHolder row = (BackupAdapter.BackupViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The title is the file name without its extension.
        assertEquals("monday", ((TextView) row.itemView.findViewById(R.id.backup_title)).getText().toString());

        // A tap on the row restores its file into the default preferences.
        row.itemView.performClick();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(controller.get());
        assertTrue(settings.getBoolean("desaturated_color", false));
        assertEquals(2, settings.getInt("now_playing_screen_id", 0));
        assertEquals("dark", settings.getString("general_theme", null));

        // The row's menu button opens menu_backup; a choice goes to the actions with the row's file.
        row.menu.performClick();
        // A popup with the same menu is built here to get item objects; the listener receives the
        // adapter and the row, so each action works on the row's file.
        PopupMenu menu = new PopupMenu(controller.get(), row.menu);
        menu.inflate(R.menu.menu_backup);
        MenuItemSelectListener choice = new MenuItemSelectListener((BackupAdapter) list.getAdapter(), row);
        assertTrue(choice.onMenuItemClick(menu.getMenu().findItem(R.id.action_share)));
        // Share starts a chooser, and the intent it wraps sends the file as a content uri.
        Intent send = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        assertTrue(choice.onMenuItemClick(menu.getMenu().findItem(R.id.action_delete)));
        // Delete removes both the file and its row.
        assertFalse(backup.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
