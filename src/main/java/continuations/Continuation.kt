/*
 * Adds to Kotlin's Continuation a resume method that takes an untyped value. The value is wrapped
 * without inspection and cast to Result<T>, so whatever raw form the caller passes becomes the
 * result that resumeWith sees.
 */
package continuations

/**
 * A Kotlin Continuation that can be resumed with a result in its raw form: a value, or the failure that
 * ResultUtils.wrapFailure makes.
 */
interface Continuation<in T> : kotlin.coroutines.Continuation<T> {
    @Suppress("UNCHECKED_CAST")
    fun resume(result: Any?) {
        resumeWith(Result.success(result) as Result<T>)
    }
}
