/*
 * Detaches a global-layout listener from an activity's root view tree when release() is called. It
 * holds both the activity and the listener only weakly, so it keeps neither alive.
 */
package app.ui.layout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class GlobalLayoutRemover(context: Activity, listener: ViewTreeObserver.OnGlobalLayoutListener): Releasable {
    val activityRef: WeakReference<Activity> = WeakReference(context)
    val listenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> = WeakReference(listener)

    override fun release() {
        val activity = this.activityRef.get()
        val listener = this.listenerRef.get()

        // Removal happens only if both objects are still reachable; the lookup goes through the
        // content view to its root view's observer.
        if (activity != null && listener != null) {
            (activity.findViewById<View>(android.R.id.content) as ViewGroup)
                .rootView
                .viewTreeObserver
                .removeOnGlobalLayoutListener(listener)
        }

        // Clearing both references makes any later release() a no-op.
        this.activityRef.clear()
        this.listenerRef.clear()
    }
}
