/*
 * Queries MediaStore's external audio table and turns its rows into Song objects. query builds the
 * cursor and loadSongs drains and closes it, while getSongs and getLastAddedSongs chain the two
 * with a sort order.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.audio.MediaHelper
import code.name.monkey.retromusic.model.Song

/** Reads songs from the device's media store. */
class SongLoader(private val context: Context) {

    /**
     * Music rows with a title, narrowed by selection. The app keeps no list of excluded folders, so
     * ignoreBlacklist changes nothing.
     */
    fun query(selection: String?, selectionArgs: Array<String>?, sortOrder: String?, ignoreBlacklist: Boolean): Cursor? {
        // The caller's selection is appended after AND without brackets, so a selection using OR
        // must bracket itself.
        val where = if (selection.isNullOrBlank()) BASE_SELECTION else "$BASE_SELECTION AND $selection"
        return try {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaHelper.MEDIA_COLUMNS,
                where,
                selectionArgs,
                sortOrder
            )
        } catch (e: SecurityException) {
            // Without storage permission the query throws; returning null here makes loadSongs
            // return an empty list.
            null
        }
    }

    /** Every row of the cursor as a song; the cursor is closed afterwards. A null cursor gives no songs. */
    fun loadSongs(cursor: Cursor?): List<Song> {
        val songs = ArrayList<Song>()
        if (cursor == null) return songs
        // use closes the cursor even when a row conversion throws.
        cursor.use {
            // moveToFirst is false for an empty cursor, so no row is read.
            if (it.moveToFirst()) {
                do {
                    songs.add(songFrom(it))
                } while (it.moveToNext())
            }
        }
        return songs
    }

    /** All songs in the order the settings choose. */
    fun getSongs(sortOrder: String?): List<Song> = loadSongs(query(null, null, sortOrder, false))

    /** All songs, the most recently added first. */
    fun getLastAddedSongs(): List<Song> = getSongs(MediaStore.Audio.Media.DATE_ADDED + " DESC")

    /**
     * Each column must be in the cursor or getColumnIndexOrThrow throws; null strings become
     * empty.
     */
    private fun songFrom(cursor: Cursor): Song = Song(
        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
        title = cursor.getString(cursor.getColumnIndexOrThrow("title")) ?: "",
        trackNumber = cursor.getInt(cursor.getColumnIndexOrThrow("track")),
        duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
        data = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: "",
        albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id")),
        albumName = cursor.getString(cursor.getColumnIndexOrThrow("album")) ?: "",
        artistId = cursor.getLong(cursor.getColumnIndexOrThrow("artist_id")),
        artistName = cursor.getString(cursor.getColumnIndexOrThrow("artist")) ?: ""
    )

    companion object {
        // Always applied, so even a null selection never returns non-music or untitled rows.
        private const val BASE_SELECTION = "is_music=1 AND title != ''"
    }
}
