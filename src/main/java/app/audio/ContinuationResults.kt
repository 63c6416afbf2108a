package app.audio

import kotlin.coroutines.Continuation

/**
 * Resumes with a result in its raw form (a value, or the failure that ResultHelpers.createFailure makes), as
 * Kotlin's Result holds it.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Continuation<T>.resumeWith(result: Any?) {
    resumeWith(Result.success(result) as Result<T>)
}
