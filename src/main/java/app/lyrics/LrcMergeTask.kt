package app.lyrics

import android.os.AsyncTask
import android.text.TextUtils
import code.name.monkey.retromusic.lyrics.CoverLrcView

/*
 * Background task that parses an LRC string together with its translation and copies each
 * translated line's text onto the entry with the same time.
 */
class LrcMergeTask(
    private val requestKey: String,
    private val lrcView: CoverLrcView,
) : AsyncTask<String, Void?, List<LrcEntry>>() {
    override fun doInBackground(vararg strings: String): List<LrcEntry>? {
        var lines: List<LrcEntry>? = null

        // Needs exactly two strings and a non-empty LRC; otherwise the result is null.
        if (strings.size == 2 && !TextUtils.isEmpty(strings[0])) {
            val lrcString = strings[0]
            val translationString = strings[1]

            lines = LrcParser.parseLines(lrcString)
            val translationLines = LrcParser.parseLines(translationString)

            // If the translation fails to parse, the lines come back untranslated.
            if (lines != null && translationLines != null) {
                for (entry in lines) {
                    for (transEntry in translationLines) {
                        // Every line is compared with every translation. When times repeat, the
                        // last matching translation wins.
                        if (entry.time == transEntry.time) {
                            entry.translation = transEntry.text
                        }
                    }
                }
            }
        }

        return lines
    }

    override fun onPostExecute(result: List<LrcEntry>?) {
        // Only the view's latest request is shown; a null result shows no lines.
        if (requestKey == lrcView.tag) {
            CoverLrcView.setLrcEntries(lrcView, result.orEmpty())
        }
    }
}
