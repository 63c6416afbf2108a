package app.continuations;

import kotlin.coroutines.Continuation;

/**
 * The caller's frame that a block's result resumes (a Kotlin Continuation).
 */
public interface ResumeCallback<T> extends Continuation<T> {
}
