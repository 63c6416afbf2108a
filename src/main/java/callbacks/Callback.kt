package callbacks

/**
 * Called with the cause when a resumed value is cancelled.
 */
interface Callback : (Throwable) -> Unit
