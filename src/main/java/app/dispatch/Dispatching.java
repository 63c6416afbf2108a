/*
 * Lets Java code resume a Kotlin continuation the way coroutine internals do, by wrapping
 * kotlinx.coroutines' resumeCancellableWith.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Resuming continuations through their dispatcher (kotlinx's resumeCancellableWith).
 */
public final class Dispatching {
    private Dispatching() {
    }

    /**
     * Resumes with value (dispatched when the continuation is intercepted); onCancellation runs if it was
     * cancelled meanwhile.
     */
    public static <T> void resumeCancellable(Continuation<? super T> continuation, T value,
            Function1<? super Throwable, Unit> onCancellation) {
        // This is a direct delegation to an internal kotlinx API, so it depends on that library's
        // internals keeping this signature.
        DispatchedContinuationKt.resumeCancellableWith(continuation, value, onCancellation);
    }
}
