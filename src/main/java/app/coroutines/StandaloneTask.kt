/*
 * Open so that LazyTask can reuse it. Returning true from handleJobException marks the failure as
 * handled, after it has been given to the context's exception handler, or to the global one if the
 * context has none.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * A launched coroutine (kotlinx's StandaloneCoroutine): an uncaught failure goes to the context's exception handler.
 */
@OptIn(InternalCoroutinesApi::class)
open class StandaloneTask(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, true, active) {

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
