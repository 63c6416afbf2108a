package code.name.monkey.retromusic.db

import java.io.Serializable

/** A playlist together with its songs. */
data class PlaylistWithSongs(
    val playlistId: Long,
    val playlistName: String,
    val songs: List<SongEntity>
) : Serializable
