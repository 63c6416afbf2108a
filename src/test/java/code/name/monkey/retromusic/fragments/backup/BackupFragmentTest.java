package code.name.monkey.retromusic.fragments.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupAdapter;
import app.backup.MenuItemSelectListener;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.views.BottomNavigationBarTinted;

import com.audiosmaxs.musicplayerbass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackupFragmentTest {

    @Test
    public void listsBackupsFromSettingsAndTapRestoresMenuSharesAndDeletes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dir = new File(activity.getFilesDir(), "Backups");
        dir.mkdirs();
        File backup = new File(dir, "monday.txt");
        Files.write(backup.toPath(), "desaturated_color=true\nnow_playing_screen_id=2\ngeneral_theme=dark\n".getBytes(StandardCharsets.UTF_8));

        ((BottomNavigationBarTinted) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.settingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((PreferenceFragmentCompat) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .findPreference("open_backups").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.backupList);
        BackupAdapter.BackupViewHolder row = (BackupAdapter.BackupViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("monday", ((TextView) row.itemView.findViewById(R.id.backup_title)).getText().toString());

        row.itemView.performClick();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(settings.getBoolean("desaturated_color", false));
        assertEquals(2, settings.getInt("now_playing_screen_id", 0));
        assertEquals("dark", settings.getString("general_theme", null));

        // The row's menu button opens menu_backup; a choice goes to the actions with the row's file.
        row.menu.performClick();
        PopupMenu menu = new PopupMenu(activity, row.menu);
        menu.inflate(R.menu.menu_backup);
        MenuItemSelectListener choice = new MenuItemSelectListener((BackupAdapter) list.getAdapter(), row);
        assertTrue(choice.onMenuItemClick(menu.getMenu().findItem(R.id.action_share)));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());

        assertTrue(choice.onMenuItemClick(menu.getMenu().findItem(R.id.action_delete)));
        assertFalse(backup.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
