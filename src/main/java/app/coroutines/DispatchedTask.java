/*
 * The block finishing (afterResume) and the caller asking for the result (awaitResult) race each
 * other. Whichever moves decision off UNDECIDED first decides what happens. If the block wins,
 * awaitResult returns finalState or throws the block's failure directly. If the caller wins, it
 * suspends, and afterResume later resumes it on the caller's own dispatcher.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * A block dispatched to another dispatcher (kotlinx's DispatchedCoroutine). awaitResult gives the result when the
 * block already finished, or COROUTINE_SUSPENDED, after which the caller is resumed through its own dispatcher.
 */
public final class DispatchedTask<T> extends ScopeCoroutine<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    /**
     * Volatile, and written before the compareAndSet in afterResume, so awaitResult sees it once
     * it finds RESUMED.
     */
    private volatile Object finalState;

    public DispatchedTask(CoroutineContext context, Continuation<? super T> caller) {
        super(context, caller);
    }

    @Override
    protected void afterCompletion(Object state) {
        // Completion and resumption are handled the same way; both pass the final state on.
        afterResume(state);
    }

    @Override
    protected void afterResume(Object state) {
        finalState = state;
        // Finished before awaitResult: awaitResult returns the result itself.
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return;
        }
        // Reached only after awaitResult has suspended. The caller's continuation is intercepted
        // so it resumes on its own dispatcher, and recoverResult turns a failed state into a
        // failure result.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(uCont),
                CompletionStateKt.recoverResult(state, uCont), null);
    }

    public Object awaitResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object state = finalState;
        if (state instanceof CompletedExceptionally) {
            throw DispatchedTask.<RuntimeException>sneakyThrow(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    // Rethrows the block's failure, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
