/*
 * Adds nothing of its own to SongAdapter; it only passes the song list to the parent constructor,
 * which copies it.
 */
package adapters;

import java.util.List;

import app.adapter.SongAdapter;
import code.name.monkey.retromusic.model.Song;

/** The song adapter of the detail lists (last added, top played, history). */
public class SongAdapterHolder extends SongAdapter {

    public SongAdapterHolder(List<Song> dataSet) {
        super(dataSet);
    }
}
