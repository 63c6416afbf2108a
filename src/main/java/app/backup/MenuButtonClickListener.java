/*
 * Opens the overflow menu of a backup row. Each tap builds a new PopupMenu anchored to the tapped
 * view and fills it from the menu_backup resource. It then hands any selection to a
 * MenuItemSelectListener bound to the same adapter and holder.
 */
package app.backup;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.audiosmaxs.musicplayerbass.R;

import kotlin.jvm.internal.Intrinsics;

public final class MenuButtonClickListener implements View.OnClickListener {

    public final BackupAdapter adapter;

    public final BackupAdapter.BackupViewHolder holder;


    public MenuButtonClickListener(BackupAdapter backupAdapter, BackupAdapter.BackupViewHolder backupViewHolder) {
        this.adapter = backupAdapter;
        this.holder = backupViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BackupAdapter backupAdapter = this.adapter;
        BackupAdapter.BackupViewHolder backupViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(backupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(backupViewHolder, "this$1");
        // The tapped view is the anchor, so the popup opens beside the button that was pressed.
        PopupMenu popupMenu = new PopupMenu(backupAdapter.context, view);
        popupMenu.inflate(R.menu.menu_backup);
        // The row's File is not looked up here; MenuItemSelectListener resolves it when an item is
        // chosen, so it uses the position at selection time.
        popupMenu.setOnMenuItemClickListener(new MenuItemSelectListener(backupAdapter, backupViewHolder));
        popupMenu.show();
    }
}
