/*
 * Shows backup files as rows, each titled by its file name without the extension. Each view holder
 * connects its row tap and menu button to listener objects, which report back to the BackupActions
 * given at construction. The file list is kept as given, not copied, so whoever changes it has to
 * tell the adapter afterwards.
 */
package app.backup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.audiosmaxs.musicplayerbass.R;

import java.io.File;
import java.util.List;

/**
 * Lists backup files by name; a row tap and the row menu's choices go to the actions with that row's
 * file.
 */
public class BackupAdapter extends RecyclerView.Adapter<BackupAdapter.BackupViewHolder> {

    public final Context context;

    public final List<File> items;

    public final BackupActions actions;

    public BackupAdapter(Context context, List<File> items, BackupActions actions) {
        this.context = context;
        this.items = items;
        this.actions = actions;
    }

    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_backup, parent, false));
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        String name = items.get(position).getName();
        // lastIndexOf finds the last dot, so "my.backup.zip" shows "my.backup". A dot at index 0,
        // as in ".bak", is kept, so the title is never empty. A name with no dot is shown whole.
        int dot = name.lastIndexOf('.');
        holder.title.setText(dot > 0 ? name.substring(0, dot) : name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** What a row tap and the row menu's choices (menu_backup) do with the row's file. */
    public interface BackupActions {
        void onItemClick(File file);

        boolean onMenuItemSelected(File file, MenuItem menuItem);
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public final View menu;

        public BackupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.backup_title);
            menu = itemView.findViewById(R.id.backup_menu);
            // The listeners are set once, when the holder is made and before any row is bound, so
            // they get the adapter and the holder instead of a file.
            itemView.setOnClickListener(new ItemClickListener(BackupAdapter.this, this));
            menu.setOnClickListener(new MenuButtonClickListener(BackupAdapter.this, this));
        }
    }
}
