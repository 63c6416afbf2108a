/*
 * Maps an artist to a flag kept in a private preference store and to an image file inside a folder
 * of the app's files directory. The instance is created on the first getInstance call and returned
 * again after that. The file helpers are static and read App.instance, so the application must
 * already exist when they are called.
 */
package code.name.monkey.retromusic.util

import android.content.Context
import android.content.SharedPreferences
import code.name.monkey.retromusic.App
import code.name.monkey.retromusic.model.Artist
import java.io.File
import java.util.Locale

/** Custom artist images: a per-artist flag in [preferences] and the image file in the app's files. */
class CustomArtistImageUtil private constructor(context: Context) {

    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        CUSTOM_ARTIST_IMAGE_PREFS,
        Context.MODE_PRIVATE
    )

    companion object {
        private const val CUSTOM_ARTIST_IMAGE_PREFS = "custom_artist_image"
        private const val FOLDER_NAME = "custom_artist_images"

        private var instance: CustomArtistImageUtil? = null

        @JvmStatic
        fun getInstance(context: Context): CustomArtistImageUtil =
            instance ?: CustomArtistImageUtil(context).also { instance = it }

        @JvmStatic
        fun getImageKey(artist: Artist): String {
            // Every character outside ASCII letters and digits becomes an underscore, so two names
            // that differ only in such characters produce the same text; the id in the key still
            // keeps those artists apart. Example: id 7 named AC/DC gives #7#AC_DC.jpeg.
            val artistName = artist.name.replace(Regex("[^a-zA-Z0-9]"), "_")
            return String.format(Locale.US, "#%d#%s.jpeg", artist.id, artistName)
        }

        @JvmStatic
        fun getCustomArtistImage(artist: Artist): File =
            File(File(App.instance!!.filesDir, FOLDER_NAME), getImageKey(artist))
    }
}
