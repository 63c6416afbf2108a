package images

import code.name.monkey.retromusic.model.Artist

/** Glide model of an artist's image. */
data class ArtistImage(val artist: Artist)
