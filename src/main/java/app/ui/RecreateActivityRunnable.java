/*
 * Recreates the held host activity when run; a null activity fails the not-null check and throws
 * instead.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class RecreateActivityRunnable implements Runnable {
	public final HostActivity activity;

	public RecreateActivityRunnable(HostActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Activity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.recreate();
	}
}
