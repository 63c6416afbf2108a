package app.functional

/**
 * A suspending block with a receiver as compiled: (receiver, continuation) -> result or COROUTINE_SUSPENDED.
 */
typealias BlockFunction<R, C, T> = (R, C) -> T
