package app.scopes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** A coroutine scoped to the caller's continuation (kotlinx's ScopeCoroutine). */
public class ScopedTask<T> extends ScopeCoroutine<T> {
    public ScopedTask(CoroutineContext context, Continuation<? super T> caller) {
        super(context, caller);
    }
}
