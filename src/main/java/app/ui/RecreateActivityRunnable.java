package app.ui;

import android.app.Activity;

import pa.yk;

public final class RecreateActivityRunnable implements Runnable {
	public final HostActivity activity;

	public RecreateActivityRunnable(HostActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rebuilds the held activity through Activity.recreate when run.
	 */
	public final void run() {
		Activity activity = this.activity;
		yk.h(activity, "this$0");
		activity.recreate();
	}
}
