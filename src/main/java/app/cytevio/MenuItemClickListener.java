/*
 * Shows a short toast tip when the toolbar item with id action_add is chosen; every other item is
 * ignored.
 */
package app.cytevio;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import code.name.monkey.retromusic.audiosmaxs.component.houseads.ui.MainActivity;

import com.audiosmaxs.musicplayerbass.R;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_add) {
            Toast.makeText(activity, "Tips: All Contents on this page will redirect you to  the Google Play\u2122.", Toast.LENGTH_SHORT).show();
        }
        // Returning false reports every item, action_add included, as not consumed by this
        // listener, leaving the toolbar free to pass it on to its other menu handling.
        return false;
    }
}
