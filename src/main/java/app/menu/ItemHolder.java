/*
 * Minimal RecyclerView holder that just keeps the row view it is given.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row whose item has a menu. */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
