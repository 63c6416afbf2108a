/*
 * Forwards a click on the attached view to the activity's back-press handling, the same path the
 * system back button takes.
 */
package app.cytevio;

import android.view.View;

import code.name.monkey.retromusic.audiosmaxs.component.houseads.ui.MainActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
