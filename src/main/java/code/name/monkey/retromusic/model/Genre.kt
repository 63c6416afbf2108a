package code.name.monkey.retromusic.model

/** A genre of the media store. */
data class Genre(
    val id: Long,
    val name: String
)
