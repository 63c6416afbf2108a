/*
 * Wraps a continuation so that resuming it goes through a coroutine dispatcher. resumeWith asks
 * the dispatcher whether the wrapped continuation's context needs a dispatch, then either hands it
 * a task or resumes on the calling thread. The context is always the wrapped one's, and
 * countOrElement is computed once, at construction, from that context.
 */
package dispatch;

import continuations.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * A continuation resumed through a dispatcher (kotlinx's DispatchedContinuation). countOrElement is what
 * installing the continuation's thread-context elements needs.
 */
public final class DispatchedContinuation<T> implements Continuation<T> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation<T> continuation;
    public final Object countOrElement;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.countOrElement = ThreadContextKt.threadContextElements(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            // The lambda captures result, so the value is delivered unchanged when the dispatcher
            // runs the task.
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }
}
