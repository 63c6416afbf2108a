/*
 * Reads the song sort order from default shared preferences on each access.
 */
package app.prefs

import android.provider.MediaStore
import androidx.preference.PreferenceManager
import code.name.monkey.retromusic.App

/** The app's settings as the library screens read them. */
object PreferenceUtil {

    private const val SONG_SORT_ORDER = "song_sort_order"

    /** The media store sort order of song lists; title order unless the setting says otherwise. */
    val sortOrder: String
        get() {
            val default = MediaStore.Audio.Media.DEFAULT_SORT_ORDER
            // With no App instance yet, this falls back to the default instead of touching
            // preferences.
            val app = App.instance ?: return default
            // A stored null also yields the default.
            return PreferenceManager.getDefaultSharedPreferences(app).getString(SONG_SORT_ORDER, default) ?: default
        }
}
