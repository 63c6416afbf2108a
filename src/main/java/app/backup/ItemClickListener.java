/*
 * Forwards a tap on a backup row to the adapter's actions callback, handing it the File that sits
 * in the adapter's items at the row's binding position; each instance is tied to one adapter and
 * one view holder.
 */
package app.backup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final BackupAdapter adapter;

    public final BackupAdapter.BackupViewHolder holder;


    public ItemClickListener(BackupAdapter backupAdapter, BackupAdapter.BackupViewHolder backupViewHolder) {
        this.adapter = backupAdapter;
        this.holder = backupViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BackupAdapter backupAdapter = this.adapter;
        BackupAdapter.BackupViewHolder backupViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(backupAdapter, "this$0");
        Intrinsics.checkNotNullParameter(backupViewHolder, "this$1");
        // The position is read when the tap happens rather than when the row was bound, so the
        // File passed on matches the row's current place in items.
        backupAdapter.actions.onItemClick(backupAdapter.items.get(backupViewHolder.getBindingAdapterPosition()));
    }
}
