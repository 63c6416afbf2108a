/*
 * Holds an optional close handler; equality and hash come from that handler alone, so two
 * instances with equal handlers compare equal.
 */
package app.ui.callbacks

class CloseCallbacks<T>(val onClose: ((T)->Unit)? = null) {
	override fun toString(): String {
	    return "Callbacks(onClose=$onClose)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CloseCallbacks<*>) return false

		if (onClose != other.onClose) return false

		return true
	}

	override fun hashCode(): Int {
		return onClose?.hashCode() ?: 0
	}

}
