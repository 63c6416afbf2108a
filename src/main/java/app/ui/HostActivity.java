package app.ui;

import app.toolbar.ToolbarActivity;

/** An activity that hosts the app's screens and is rebuilt when its theme changes. */
public class HostActivity extends ToolbarActivity {

    /** Rebuilds this activity after the current message. */
    public void postRecreate() {
        getWindow().getDecorView().post(new RecreateActivityRunnable(this));
    }
}
