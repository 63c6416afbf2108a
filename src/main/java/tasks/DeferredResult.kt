/*
 * exceptionOf returns the cause only for a FailedState and null for anything else. valueOf casts
 * without checking, so call it only when exceptionOf has returned null.
 */
package tasks

import states.FailedState

/**
 * A finished task's state: either its value or a FailedState with the failure.
 */
interface DeferredResult<T> {
    val state: Any?

    fun exceptionOf(state: Any?): Throwable? = (state as? FailedState)?.cause

    @Suppress("UNCHECKED_CAST")
    fun valueOf(state: Any?): T = state as T
}
