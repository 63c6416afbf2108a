/*
 * Each execute call hands the Runnable straight to the dispatcher with an empty context, so the
 * dispatcher decides which thread runs it. toString shows the dispatcher.
 */
package app.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A dispatcher seen as an executor (kotlinx's CoroutineDispatcher.asExecutor()).
 */
class DispatcherExecutor(@JvmField val dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(block: Runnable) {
        dispatcher.dispatch(EmptyCoroutineContext, block)
    }

    override fun toString(): String = dispatcher.toString()
}
