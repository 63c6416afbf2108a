package states

import callbacks.Callback

/**
 * A resumed value together with the callback to run if it is cancelled.
 */
data class CallbackState(@JvmField val result: Any?, @JvmField val onCancellation: Callback)
