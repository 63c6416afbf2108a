/*
 * Rebuilds a Song from a stored SongEntity, field for field.
 */
package app.db;

import code.name.monkey.retromusic.db.SongEntity;
import code.name.monkey.retromusic.model.Song;

/** Turns stored song rows back into songs. */
public final class SongEntityMapper {

    private SongEntityMapper() {
    }

    /**
     * Arguments go by position, so their order must match the Song constructor's parameters.
     */
    public static Song toSong(SongEntity entity) {
        return new Song(entity.getId(), entity.getTitle(), entity.getTrackNumber(), entity.getDuration(),
                entity.getData(), entity.getAlbumId(), entity.getAlbumName(), entity.getArtistId(),
                entity.getArtistName());
    }
}
