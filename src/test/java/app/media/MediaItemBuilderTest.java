/*
 * Checks that MediaItemBuilder makes a MediaItem from a hierarchical id joined as category,
 * "__|__", id; a title and subtitle; an icon bitmap taken from a drawable resource; and the
 * browsable flag. It also checks that a category containing a separator is refused.
 */
package app.media;

import static org.junit.Assert.*;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaItemBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsAnItemWithItsTextIconFlagsAndHierarchicalId() {
        MediaItemBuilder builder = new MediaItemBuilder(context);
        MediaItem item = builder.setHierarchicalMediaId("albums", 42).setTitle("Abbey Road").setSubtitle("The Beatles")
                .setIcon(android.R.drawable.ic_media_play).setBrowsable().build();
        // Category "albums" and id 42 are joined with the "__|__" separator.
        assertEquals("albums__|__42", item.getMediaId());
        assertEquals("Abbey Road", item.getDescription().getTitle());
        assertEquals("The Beatles", item.getDescription().getSubtitle());
        assertNotNull(item.getDescription().getIconBitmap());
        assertEquals(MediaItem.FLAG_BROWSABLE, item.getFlags());
        // the builder is spent once built
        assertThrows(NullPointerException.class, builder::build);
    }

    @Test
    public void rejectsACategoryHoldingASeparator() {
        // A category containing either the "__|__" or the "__/__" separator is refused before any
        // item is built.
        for (String category : new String[] {"albums__|__1", "albums__/__genres"}) {
            assertThrows(IllegalArgumentException.class, () -> new MediaItemBuilder(context).setHierarchicalMediaId(category, 1));
        }
    }
}
