/*
 * Turns LRC text into timed entries. parseText splits the lines, parseLine expands each line's
 * time tags into one entry apiece, and both public entry points sort the result by time.
 */
package app.lyrics

import java.io.File

/**
 * Reads standard LRC text: each line starts with one or more time tags ([mm:ss.xx], [mm:ss.xxx] or
 * [mm:ss]) followed by its text; metadata tags such as [ar:...] and lines without a time tag are
 * skipped. Entries come back sorted by time (lines of equal time keep their order).
 */
object LrcParser {
    /**
     * Matches the whole line: group 1 is the run of leading tags and group 2 the text. Tags need
     * digits, so [ar:...] fails.
     */
    private val LINE = Regex("""((?:\[\d+:\d{1,2}(?:[.:]\d{1,3})?])+)(.*)""")
    private val TIME = Regex("""\[(\d+):(\d{1,2})(?:[.:](\d{1,3}))?]""")

    /** All entries of the given files in one list; a file that does not exist adds nothing. */
    @JvmStatic
    fun parseFiles(vararg files: File): List<LrcEntry> {
        val entries = ArrayList<LrcEntry>()
        for (file in files) {
            if (file.isFile) {
                entries.addAll(parseText(file.readText()))
            }
        }
        return entries.sortedBy { it.time }
    }

    /** The entries of an LRC string, or null when it is null or empty. */
    @JvmStatic
    fun parseLines(lrcText: String?): List<LrcEntry>? {
        if (lrcText.isNullOrEmpty()) return null
        return parseText(lrcText)
    }

    private fun parseText(lrcText: String): List<LrcEntry> {
        val entries = ArrayList<LrcEntry>()
        // A leading byte-order mark is dropped so the first line's tag can match.
        for (line in lrcText.removePrefix("\uFEFF").lines()) {
            entries.addAll(parseLine(line.trim()))
        }
        return entries.sortedBy { it.time }
    }

    private fun parseLine(line: String): List<LrcEntry> {
        val match = LINE.matchEntire(line) ?: return emptyList()
        val text = match.groupValues[2].trim()
        // Several tags give one entry each with the same text, so [00:10][00:50]Hi yields entries
        // at 10000 and 50000 ms.
        return TIME.findAll(match.groupValues[1]).map { tag ->
            val minutes = tag.groupValues[1].toLong()
            val seconds = tag.groupValues[2].toLong()
            val fraction = tag.groupValues[3]
            // Fraction digits are scaled to milliseconds, so [01:02.5] and [01:02.50] both give
            // 62500.
            val millis = when (fraction.length) {
                0 -> 0L
                1 -> fraction.toLong() * 100
                2 -> fraction.toLong() * 10
                else -> fraction.toLong()
            }
            LrcEntry(minutes * 60_000 + seconds * 1_000 + millis, text)
        }.toList()
    }
}
