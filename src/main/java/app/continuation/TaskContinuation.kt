package app.continuation

/**
 * A continuation (Kotlin's Continuation).
 */
typealias TaskContinuation<T> = kotlin.coroutines.Continuation<T>
