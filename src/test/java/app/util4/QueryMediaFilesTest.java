package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mediastore.DeviceSongs;
import app.mediastore.MediaStoreStandIn;
import code.name.monkey.retromusic.model.Song;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FileHelper.queryMediaFiles: the songs of the given files in their order, asked for by path below 999 files. */
@RunWith(RobolectricTestRunner.class)
public class QueryMediaFilesTest {

    /**
     * The rule creates the song files each test asks for, and songs.song returns the created file.
     */
    @Rule
    public DeviceSongs songs = new DeviceSongs();

    /** The media store, noting the last selection it was asked for. */
    public static class RecordingMediaStore extends MediaStoreStandIn {
        /**
         * These fields are static so the test can read what the provider instance saw; each query
         * overwrites them.
         */
        static String selection;
        static String[] selectionArgs;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            RecordingMediaStore.selection = selection;
            RecordingMediaStore.selectionArgs = selectionArgs;
            // The selection is recorded before delegating, so the results are unchanged.
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    private List<String> query(List<File> files) {
        // The recording store is registered under the media authority on each call, so
        // FileHelper's query goes through it.
        Robolectric.setupContentProvider(RecordingMediaStore.class, MediaStore.AUTHORITY);
        List<String> titles = new ArrayList<>();
        // Results come back as plain objects and are cast to Song to read their titles.
        for (Object song : FileHelper.queryMediaFiles(RuntimeEnvironment.getApplication(), files)) {
            titles.add(((Song) song).getTitle());
        }
        return titles;
    }

    @Test
    public void threeFilesAreAskedForByPathAndComeBackInTheirOrder() throws Exception {
        File a = songs.song("A", "Ann", 1, 1_000);
        File b = songs.song("B", "Ann", 1, 1_000);
        // C exists on the device but is not asked for, so it must not appear.
        songs.song("C", "Ann", 1, 1_000);
        File d = songs.song("D", "Ann", 1, 1_000);
        assertEquals(Arrays.asList("D", "A", "B"), query(Arrays.asList(d, a, b)));
        // With three files, the base selection gains a path IN clause with one placeholder per
        // file.
        assertTrue(RecordingMediaStore.selection.endsWith(" AND _data IN (?,?,?)"));
        // Paths are passed in canonical form, in the order the files were given.
        assertEquals(Arrays.asList(d.getCanonicalPath(), a.getCanonicalPath(), b.getCanonicalPath()), Arrays.asList(RecordingMediaStore.selectionArgs));
    }

    @Test
    public void noFilesGiveNoSongs() throws Exception {
        songs.song("A", "Ann", 1, 1_000);
        // With no files there is no path clause and no argument array, and no songs come back even
        // though A exists.
        assertEquals(new ArrayList<>(), query(new ArrayList<>()));
        assertEquals("is_music=1 AND title != ''", RecordingMediaStore.selection);
        assertNull(RecordingMediaStore.selectionArgs);
    }

    @Test
    public void from999FilesOnAllSongsAreAskedForAndSortedByThePaths() throws Exception {
        List<File> files = new ArrayList<>();
        // 997 paths with no song behind them, plus A and B, make 999, the count from which all
        // music is queried instead of a path list.
        for (int i = 0; i < 997; i++) files.add(new File(songs.getRoot(), "gone" + i + ".wav"));
        files.add(songs.song("B", "Ann", 1, 1_000));
        // A is put first and B last, and the result keeps that order; the missing paths and the
        // unlisted C are left out.
        files.add(0, songs.song("A", "Ann", 1, 1_000));
        songs.song("C", "Ann", 1, 1_000);
        assertEquals(Arrays.asList("A", "B"), query(files));
        // At this size the query uses only the base selection, with no path arguments.
        assertEquals("is_music=1 AND title != ''", RecordingMediaStore.selection);
        assertNull(RecordingMediaStore.selectionArgs);
    }
}
