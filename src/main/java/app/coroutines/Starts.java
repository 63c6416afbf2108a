package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * Starting blocks in the caller's frame (kotlinx's startUndispatchedOrReturn).
 */
public final class Starts {
    private Starts() {
    }

    /**
     * Runs the block at once in this thread; returns its result, or COROUTINE_SUSPENDED when it suspended.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object startUndispatched(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }
}
