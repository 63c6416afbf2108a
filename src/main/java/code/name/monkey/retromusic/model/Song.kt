package code.name.monkey.retromusic.model

/** One audio file of the device's media store. */
data class Song(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val duration: Long,
    val data: String,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String
)
