package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * A block run in the caller's frame on the caller's dispatcher with a changed context (kotlinx's
 * UndispatchedCoroutine); its result resumes the caller directly.
 */
public class UndispatchedTask<T> extends ScopeCoroutine<T> {
    public UndispatchedTask(CoroutineContext context, Continuation<? super T> caller) {
        super(context, caller);
    }
}
