/*
 * Lists backup files and acts on them through the adapter's callbacks, which call back into this
 * fragment. The list is read once, when the view is made, from the app's private Backups folder.
 * Delete keeps the adapter's items in step with the disk, and restore copies each key into the
 * default shared preferences, choosing its type from the text.
 */
package code.name.monkey.retromusic.fragments.backup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import app.backup.BackupAdapter;

/**
 * The backups in the app's "Backups" folder, each a settings file of key=value lines. A tap or
 * "restore" puts its settings back, "share" sends the file, "delete" removes it.
 */
public final class BackupFragment extends Fragment implements BackupAdapter.BackupActions {

    public BackupAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        // With an id, the RecyclerView can save and restore its scroll state.
        list.setId(R.id.backupList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        File[] files = backupDir().listFiles();
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list; otherwise the files appear in whatever order the file system returns.
        List<File> backups = new ArrayList<>(Arrays.asList(files != null ? files : new File[0]));
        adapter = new BackupAdapter(requireContext(), backups, this);
        list.setAdapter(adapter);
        return list;
    }

    public File backupDir() {
        return new File(requireContext().getFilesDir(), "Backups");
    }

    @Override
    public void onItemClick(File file) {
        restore(file);
    }

    @Override
    public boolean onMenuItemSelected(File file, MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_restore) {
            restore(file);
        } else if (id == R.id.action_share) {
            // The authority must match the one a FileProvider is declared under, and the read
            // grant lets the chosen app open the content URI.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(),
                            requireContext().getPackageName() + ".backups", file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, menuItem.getTitle()));
        } else if (id == R.id.action_delete) {
            // The index is taken before deleting; the row is removed only if the file was really
            // deleted and was in the list.
            int index = adapter.items.indexOf(file);
            if (file.delete() && index >= 0) {
                adapter.items.remove(index);
                adapter.notifyItemRemoved(index);
            }
        } else {
            // Unknown ids return false, leaving the menu event to others.
            return false;
        }
        return true;
    }

    /** Writes each setting of the file: true / false as switches, whole numbers as numbers, the rest as text. */
    private void restore(File file) {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
        } catch (IOException e) {
            // An unreadable file changes no settings.
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit();
        // Only keys in the file are written; settings missing from it keep their current values.
        for (String key : settings.stringPropertyNames()) {
            String value = settings.getProperty(key);
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                editor.putInt(key, Integer.parseInt(value));
            } else {
                editor.putString(key, value);
            }
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
