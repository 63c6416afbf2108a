package app.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope (kotlinx's CoroutineScope).
 */
interface TaskScope : CoroutineScope
