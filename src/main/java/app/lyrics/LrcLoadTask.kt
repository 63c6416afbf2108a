/*
 * Parses lyrics files off the main thread. The entries reach the view only if its tag still equals
 * lyricsKey, so results from older requests are dropped.
 */
package app.lyrics

import android.os.AsyncTask
import code.name.monkey.retromusic.lyrics.CoverLrcView
import java.io.File

class LrcLoadTask(
    private val lyricsKey: String,
    private val lrcView: CoverLrcView,
) : AsyncTask<File, Void?, List<LrcEntry>>() {
    override fun doInBackground(vararg param: File): List<LrcEntry>? {
        return LrcParser.parseFiles(*param)
    }

    override fun onPostExecute(result: List<LrcEntry>) {
        if (lyricsKey == lrcView.tag) {
            CoverLrcView.setLrcEntries(lrcView, result)
        }
    }
}
