/*
 * Tests AppUtils.INSTANCE.toCastQueueItems, which turns songs into Cast queue items whose audio
 * and cover art are fetched over HTTP from this device's local IP on port 9090.
 */
package app.util3;

import static org.junit.Assert.*;

import code.name.monkey.retromusic.model.Song;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import java.util.List;
import network.NetworkUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {
    /**
     * Builds a song with a fixed title, track 1, album id 42, album and artist, varying only the
     * id and duration.
     */
    private static Song song(long id, long duration) {
        return new Song(id, "Come Together", 1, duration, "/music/1.mp3", 42, "Abbey Road", 5, "The Beatles");
    }

    @Test
    public void songsBecomeQueueItemsServedFromThisDeviceOnPort9090() {
        // A duration of -1 is kept as is, while the next test shows other negative durations are
        // refused.
        MediaQueueItem[] items = AppUtils.INSTANCE.toCastQueueItems(List.of(song(7, 259000), song(8, -1)));
        assertEquals(2, items.length);
        // The address is resolved the same way the converter resolves it, so the test holds on any
        // network.
        String base = "http://" + NetworkUtils.getLocalIpAddress() + ":9090";
        MediaInfo media = items[0].getMedia();
        assertEquals(base + "/song?id=7", media.getContentId());
        // Items are buffered streams typed audio/mp3, and the song's duration is passed through
        // unchanged.
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, media.getStreamType());
        assertEquals("audio/mp3", media.getContentType());
        assertEquals(259000, media.getStreamDuration());
        MediaMetadata metadata = media.getMetadata();
        // The song id and album id travel under custom int metadata keys, next to the standard
        // title, artist, album and track fields.
        assertEquals(7, metadata.getInt("metadata_id"));
        assertEquals(42, metadata.getInt("metadata_album_id"));
        assertEquals("Come Together", metadata.getString(MediaMetadata.KEY_TITLE));
        assertEquals("The Beatles", metadata.getString(MediaMetadata.KEY_ARTIST));
        assertEquals("Abbey Road", metadata.getString(MediaMetadata.KEY_ALBUM_TITLE));
        assertEquals(1, metadata.getInt(MediaMetadata.KEY_TRACK_NUMBER));
        // Cover art is requested by album id, not by song id.
        assertEquals(base + "/coverart?id=42", metadata.getImages().get(0).getUrl().toString());
        assertEquals(-1, items[1].getMedia().getStreamDuration());
    }

    @Test
    public void aNegativeDurationOtherThanMinusOneIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> AppUtils.INSTANCE.toCastQueueItems(List.of(song(7, -2))));
    }
}
