/*
 * Handles a choice made in a backup row's popup menu. It finds the File at the holder's binding
 * position in the adapter's items and passes it, with the chosen MenuItem, to the adapter's
 * actions. Whatever that callback returns becomes the PopupMenu's handled flag.
 */
package app.backup;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener {

    public final BackupAdapter adapter;

    public final BackupAdapter.BackupViewHolder holder;


    public MenuItemSelectListener(BackupAdapter backupAdapter, BackupAdapter.BackupViewHolder backupViewHolder) {
        this.adapter = backupAdapter;
        this.holder = backupViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BackupAdapter backupAdapter = this.adapter;
        BackupAdapter.BackupViewHolder backupViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(backupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(backupViewHolder, "this$1");
        BackupAdapter.BackupActions backupActions = backupAdapter.actions;
        // The position is read at selection time, so the lookup follows any change to items made
        // while the menu was open.
        File file = backupAdapter.items.get(backupViewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
        // True tells PopupMenu that the click was consumed; false leaves the item to other
        // handling.
        return backupActions.onMenuItemSelected(file, menuItem);
    }
}
