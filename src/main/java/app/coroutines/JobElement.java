package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * A job as an element of a coroutine context.
 */
public interface JobElement extends CoroutineContext.Element {
}
