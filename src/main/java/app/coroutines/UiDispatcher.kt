package app.coroutines

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatches to a Handler's looper (kotlinx-android's HandlerContext). The immediate form runs blocks at once when
 * already on that looper.
 */
class UiDispatcher(private val handler: Handler, private val invokeImmediately: Boolean) : MainCoroutineDispatcher() {
    private val immediateDispatcher: UiDispatcher = if (invokeImmediately) this else UiDispatcher(handler, true)

    override val immediate: UiDispatcher
        get() = immediateDispatcher

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = if (invokeImmediately) "UiDispatcher.immediate" else "UiDispatcher"
}
