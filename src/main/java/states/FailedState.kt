/*
 * Wraps a failure cause. Because the class is open it can be subclassed, and the as? check in
 * DeferredResult.exceptionOf also recognizes subclasses.
 */
package states

/**
 * A completion state that holds the failure it ended with.
 */
open class FailedState(@JvmField val cause: Throwable) {
    override fun toString(): String = "FailedState[$cause]"
}
