package app.functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspending block with a receiver, as compiled: (receiver, continuation) -> result or COROUTINE_SUSPENDED.
 */
public interface TwoArgBlock extends Function2<Object, Object, Object> {
}
