/*
 * The constructor turns the block into a coroutine once, with this task as both receiver and
 * completion, but does not run it. onStart runs it cancellably when the task is first started or
 * joined.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * A launched coroutine that starts only when started or joined (kotlinx's LazyStandaloneCoroutine).
 */
public final class LazyTask extends StandaloneTask {
    private final Continuation<Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyTask(CoroutineContext parentContext, Function2 block) {
        // Passing false makes the task start inactive, which is what delays the block until it is
        // started.
        super(parentContext, false);
        this.continuation = (Continuation<Unit>) IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
