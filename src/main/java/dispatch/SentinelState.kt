/*
 * A named marker whose toString wraps the symbol in angle brackets, so a symbol DONE prints as
 * <DONE>.
 */
package dispatch

/**
 * A named marker state (kotlinx's Symbol).
 */
class SentinelState(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
