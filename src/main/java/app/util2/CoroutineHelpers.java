/*
 * createUnintercepted makes a coroutine from the block without starting it, and intercepted wraps
 * a continuation with its dispatcher. To start on the dispatcher's thread, a caller creates, then
 * intercepts, then resumes the result with Unit.
 */
package app.util2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Hands on to Kotlin's coroutine intrinsics: the block is a suspend function of one receiver (a Function2 of
 * receiver and continuation), the completion a Continuation.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T createUnintercepted(Object block, Object receiver, Object completion) {
        // A wrong argument type fails these casts with ClassCastException here, before the library
        // is reached.
        return (T) IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, (Continuation) completion);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T intercepted(Object continuation) {
        return (T) IntrinsicsKt.intercepted((Continuation) continuation);
    }
}
