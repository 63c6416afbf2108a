/*
 * A timed lyric line; equals and hashCode compare only time and text, not the mutable translation.
 */
package app.lyrics

/** One timed lyric line: its start time in milliseconds, its text and, once merged, its translation. */
data class LrcEntry(val time: Long, val text: String) {
    var translation: String? = null
}
