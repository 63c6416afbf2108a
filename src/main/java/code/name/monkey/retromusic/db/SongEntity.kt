package code.name.monkey.retromusic.db

import java.io.Serializable

/** A song as the app stores it in its own tables (playlists, history, play counts). */
data class SongEntity(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val duration: Long,
    val data: String,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String
) : Serializable
