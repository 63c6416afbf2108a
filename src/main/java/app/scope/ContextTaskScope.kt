/*
 * A CoroutineScope exposing exactly the given context, with a toString that names it.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A scope over exactly the given context.
 */
class ContextTaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    override fun toString(): String = "ContextTaskScope(coroutineContext=$coroutineContext)"
}
