package app.scope

import app.coroutines.TaskScope
import kotlin.coroutines.CoroutineContext

/**
 * A scope over exactly the given context.
 */
class ContextTaskScope(override val coroutineContext: CoroutineContext) : TaskScope {
    override fun toString(): String = "ContextTaskScope(coroutineContext=$coroutineContext)"
}
