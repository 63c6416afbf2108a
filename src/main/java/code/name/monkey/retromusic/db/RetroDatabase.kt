/*
 * Keeps the app's playlists and play history in one SQLite file opened through Room, using plain
 * SQL rather than DAOs. getInstance hands out one database per application context. playlists,
 * historySongs and topPlayedSongs read rows through the private songs and songOf helpers, which
 * rely on every query selecting the SONG columns in order, and recordPlay writes the history.
 * RetroDatabase_Impl supplies the open helper and invalidation tracker that Room needs and creates
 * the tables from CREATE_TABLES.
 */
package code.name.monkey.retromusic.db

import android.content.Context
import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import code.name.monkey.retromusic.model.Song

/**
 * The app's own Room tables: playlists (PlaylistEntity) with their songs (SongEntity rows), and the played songs
 * (HistoryEntity: last time played and play count).
 */
abstract class RetroDatabase : RoomDatabase() {

    /**
     * The application context this instance was built for; getInstance compares it to decide
     * whether to reuse the instance or replace it.
     */
    private var app: Context? = null

    /** Every playlist with its songs in the order they were added. */
    fun playlists(): List<PlaylistWithSongs> = query("SELECT playlist_id, playlist_name FROM PlaylistEntity ORDER BY playlist_id", null).use {
        val playlists = ArrayList<PlaylistWithSongs>()
        while (it.moveToNext()) {
            // One extra query runs per playlist; song_key is AUTOINCREMENT, so ordering by it
            // gives the order the songs were added.
            val songs = songs("SELECT $SONG FROM SongEntity WHERE playlist_creator_id = ? ORDER BY song_key", it.getLong(0))
            playlists.add(PlaylistWithSongs(it.getLong(0), it.getString(1), songs))
        }
        playlists
    }

    /** Played songs, the latest first. */
    fun historySongs(): List<SongEntity> = songs("SELECT $SONG FROM HistoryEntity ORDER BY time_played DESC")

    /** Played songs, the most played first. */
    fun topPlayedSongs(): List<SongEntity> = songs("SELECT $SONG FROM HistoryEntity ORDER BY play_count DESC, time_played DESC")

    /** Notes that the song starts playing: it moves to the top of the history and its play count goes up. */
    fun recordPlay(song: Song) {
        // Example: if the latest stored play is 5000 and the clock still reads 5000, this song
        // gets 5001; a song played for the first time ends with play_count 1.
        val db = openHelper.writableDatabase
        // A song already in the history keeps its row and its stored details, because id is the
        // primary key and OR IGNORE skips the insert; a new row starts at time 0 and count 0, so
        // the update below treats both cases alike.
        db.execSQL(
            "INSERT OR IGNORE INTO HistoryEntity ($SONG, time_played, play_count) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0)",
            arrayOf<Any>(song.id, song.title, song.trackNumber, song.duration, song.data, song.albumId, song.albumName, song.artistId, song.artistName)
        )
        // later than every earlier play even when the clock has not moved on
        db.execSQL(
            "UPDATE HistoryEntity SET time_played = MAX(?, (SELECT MAX(time_played) + 1 FROM HistoryEntity)), play_count = play_count + 1 WHERE id = ?",
            arrayOf<Any>(System.currentTimeMillis(), song.id)
        )
    }

    /**
     * args becomes the bind array; an empty vararg binds nothing.
     */
    private fun songs(sql: String, vararg args: Any): List<SongEntity> = query(sql, args).use {
        val songs = ArrayList<SongEntity>()
        while (it.moveToNext()) songs.add(songOf(it))
        songs
    }

    /**
     * Reads columns by position 0 to 8, so it fits only queries that select exactly SONG in that
     * order.
     */
    private fun songOf(c: Cursor) = SongEntity(
        c.getLong(0), c.getString(1), c.getInt(2), c.getLong(3), c.getString(4), c.getLong(5), c.getString(6), c.getLong(7), c.getString(8)
    )

    companion object {
        // This column order must match SongEntity's constructor and the VALUES list in recordPlay.
        private const val SONG = "id, title, track_number, duration, data, album_id, album_name, artist_id, artist_name"
        private const val SONG_COLUMNS = "id INTEGER NOT NULL, title TEXT NOT NULL, track_number INTEGER NOT NULL, duration INTEGER NOT NULL, " +
            "data TEXT NOT NULL, album_id INTEGER NOT NULL, album_name TEXT NOT NULL, artist_id INTEGER NOT NULL, artist_name TEXT NOT NULL"
        internal val CREATE_TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS PlaylistEntity (playlist_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, playlist_name TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS SongEntity (song_key INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, playlist_creator_id INTEGER NOT NULL, $SONG_COLUMNS)",
            "CREATE TABLE IF NOT EXISTS HistoryEntity ($SONG_COLUMNS, time_played INTEGER NOT NULL, play_count INTEGER NOT NULL, PRIMARY KEY(id))"
        )
        // Table names shared by drop, clear and the invalidation tracker.
        internal val TABLES = arrayOf("PlaylistEntity", "SongEntity", "HistoryEntity")

        private var instance: RetroDatabase? = null

        /** The database of this application (a test starts a new application, and so gets a new database). */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): RetroDatabase {
            val app = context.applicationContext
            // A different application context closes the old database first, so only one stays
            // open.
            instance?.let { if (it.app === app) return it else it.close() }
            // Room's builder finds RetroDatabase_Impl by name in this package; main-thread queries
            // are allowed because screens read these tables directly while setting up their views.
            return Room.databaseBuilder(app, RetroDatabase::class.java, "playlist.db").allowMainThreadQueries().build()
                .also { it.app = app; instance = it }
        }
    }
}

/** What Room's compiler would generate for [RetroDatabase] (the build runs no annotation processor). */
class RetroDatabase_Impl : RetroDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = CREATE_TABLES.forEach(db::execSQL)
            override fun dropAllTables(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
            override fun onCreate(db: SupportSQLiteDatabase) {}
            // Room expects mDatabase set and the tracker started on open; without this, table
            // changes would not reach observers.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
            // Any existing schema is accepted as valid.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        // Room stores this identity hash in the file and compares it on every open.
        val helper = RoomOpenHelper(config, delegate, "retro-1", "retro-1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() = TABLES.forEach { openHelper.writableDatabase.execSQL("DELETE FROM $it") }
}
