/*
 * Applies the saved general theme to every activity built on it, and lets callers rebuild the
 * activity later so that a theme change takes effect.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.toolbar.ToolbarActivity;

/** An activity that hosts the app's screens and is rebuilt when its theme changes. */
public class HostActivity extends ToolbarActivity {

    /** Takes the general theme of the theme settings before the views are made. */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The mode is set before super.onCreate so that the delegate applies it while creating the
        // activity, not after the views exist.
        getDelegate().setLocalNightMode(ThemePreferences.INSTANCE.getNightMode());
        super.onCreate(savedInstanceState);
    }

    /** Rebuilds this activity after the current message. */
    public void postRecreate() {
        // Posting to the decor view queues the rebuild behind the message now running, so the
        // caller returns first.
        getWindow().getDecorView().post(new RecreateActivityRunnable(this));
    }
}
