package app.dispatch

import android.os.Handler
import android.os.Looper
import app.coroutines.UiDispatcher

/**
 * The main-thread dispatcher.
 */
object UiDispatcherLoader {
    @JvmField
    val dispatcher: UiDispatcher = UiDispatcher(Handler(Looper.getMainLooper()), false)
}
