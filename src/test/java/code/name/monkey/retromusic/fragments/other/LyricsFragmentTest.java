/*
 * Robolectric tests drive the lyrics screen through the real app. openLyrics writes a temporary
 * song with an .lrc beside it and lets the shadow media player accept the song. It then starts
 * MainActivity, queues and plays the song, opens now-playing and then lyrics, and returns the
 * fragment's CoverLrcView. The tests check merged translations, playback following, drag limits,
 * seeking by a tap, late load tasks and saving, and the last one calls LrcParser on its own.
 * openLyrics can run only once per test, since it uses fixed file names and sets the activity
 * field.
 */
package code.name.monkey.retromusic.fragments.other;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.lyrics.LrcEntry;
import app.lyrics.LrcLoadTask;
import app.lyrics.LrcMergeTask;
import app.lyrics.LrcParser;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.lyrics.CoverLrcView;
import code.name.monkey.retromusic.model.Song;

import com.audiosmaxs.musicplayerbass.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyricsFragmentTest {
    /**
     * Gives each test a fresh directory; newFile fails if the name already exists, so openLyrics,
     * which always creates song.mp3 and song.lrc, cannot run twice in one test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openLyrics and read by the save test; null before that.
     */
    private MainActivity activity;

    /** Plays a song with an .lrc file (and a translation) beside it; opens lyrics from the now-playing screen. */
    private CoverLrcView openLyrics(String translation) throws Exception {
        // Runs the background half of AsyncTasks inline; their results are still posted to the
        // main looper, which is why each later step idles it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File song = folder.newFile("song.mp3");
        // Four timed entries come from three lines: the third carries two tags, so "three" appears
        // at 9000 and 13500 ms, while the ar tag is metadata and yields no entry.
        Files.writeString(folder.newFile("song.lrc").toPath(), "[ar:Someone]\n[00:01.00]one\n[00:05.00]two\n[00:09.00][00:13.50]three\n");
        if (translation != null) {
            Files.writeString(folder.newFile("song.translation.lrc").toPath(), translation);
        }
        // Without media info for this path the shadow player cannot prepare the file; here the
        // song lasts 60000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A service left over from an earlier test would be reused; clearing it lets the new
        // activity bind its own.
        MusicPlayerRemote.musicService = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MusicPlayerRemote.INSTANCE.openQueue(List.of(new Song(1, "Song", 1, 60000, song.getPath(), 1, "Al", 1, "Ar")), 0, true);
        ((ViewGroup) activity.findViewById(R.id.mini_player_container)).getChildAt(0).performClick();
        // Lets the now-playing screen open before its lyrics button is looked up.
        idle(0);
        activity.findViewById(R.id.lyricsButton).performClick();
        idle(0);
        // The lyrics screen is the fragment placed in the content container.
        return ((LyricsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).lyricsView;
    }

    /**
     * Advances the paused main looper's clock and runs whatever falls due; playback progress
     * follows the same clock, so idle(5500) puts the song about 5.5 s in.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A touch at the given time after now; a long pause before an up keeps a drag from flinging. */
    private static void touch(CoverLrcView view, int action, float x, float y, long after) {
        // The clock does not move between calls unless the looper idles, so calls in a row share
        // one down time and are ordered only by their after values. Moves at 10 and 20 ms followed
        // by an up at 1000 ms leave no speed to fling with, while an up 50 ms after a down reads
        // as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + after, action, x, y, 0));
    }

    @Test
    public void showsMergedLyricsFollowingPlaybackAndATapOnThePlayMarkSeeks() throws Exception {
        CoverLrcView view = openLyrics("[00:05.00]deux");
        List<LrcEntry> lines = view.getLines();
        // The translation's 00:05 line matches the entry "two" at 5000 ms, which is the second
        // line.
        assertEquals("deux", lines.get(1).getTranslation());
        idle(5500);
        // At about 5.5 s playback is past 5000 ms and before 9000 ms, so the highlighted line is
        // index 1.
        assertEquals(1, view.getCurrentIndex());

        // Drag up to later lines, then tap the play mark: the line in the middle is sought.
        float x = view.getPlayDrawable().getBounds().exactCenterX(), y = view.getPlayDrawable().getBounds().exactCenterY();
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_MOVE, x, y - 60, 10);
        touch(view, MotionEvent.ACTION_MOVE, x, y - 150, 20);
        // The finger moves 150 px up, scrolling toward later lines; the slow up leaves the view
        // where the drag ended.
        touch(view, MotionEvent.ACTION_UP, x, y - 150, 1000);
        // Lets any scroll settle before the middle line is read.
        idle(500);
        int middle = CoverLrcView.findLineIndex(view);
        assertTrue(middle > 1);
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        // A short down and up on the play mark is a tap, which seeks to the line in the middle.
        touch(view, MotionEvent.ACTION_UP, x, y, 50);
        idle(400);
        // The 500 ms tolerance covers playback that keeps running during the idle after the seek.
        assertEquals(lines.get(middle).getTime(), MusicPlayerRemote.musicService.getSongProgressMillis(), 500);
        assertEquals(middle, view.getCurrentIndex());
    }

    @Test
    public void dragsStayWithinTheFirstAndLastLinesAndFindLineIndexTakesTheNearest() throws Exception {
        CoverLrcView view = openLyrics(null);
        // These are the four entries traced in openLyrics.
        assertEquals(4, view.getLines().size());
        touch(view, MotionEvent.ACTION_DOWN, 100, 100, 0);
        touch(view, MotionEvent.ACTION_MOVE, 100, 60, 10);
        // A drag far past the top clamps the offset to the last line's offset; the opposite drag
        // below clamps it to the first line's.
        touch(view, MotionEvent.ACTION_MOVE, 100, -5000, 20);
        assertEquals(view.offsetForLine(3), view.getOffset(), 0.01f);
        touch(view, MotionEvent.ACTION_MOVE, 100, 5000, 30);
        assertEquals(view.offsetForLine(0), view.getOffset(), 0.01f);

        view.setOffset(view.offsetForLine(2) + (view.offsetForLine(1) - view.offsetForLine(2)) / 3);
        assertEquals(2, CoverLrcView.findLineIndex(view));
    }

    @Test
    public void aLateTaskOfAnotherSongLeavesTheLinesAndAnEmptyMergeShowsNone() throws Exception {
        CoverLrcView view = openLyrics(null);
        // A task for a different song path, given an empty file, finishes while the view shows
        // this song and must leave its lines alone.
        new LrcLoadTask(folder.getRoot() + "/other.mp3", view).execute(folder.newFile("other.lrc"));
        idle(0);
        assertEquals(4, view.getLines().size());
        // The view's tag names the song it shows, so this merge counts as current; an empty main
        // text with only a translation leaves no lines.
        new LrcMergeTask((String) view.getTag(), view).execute("", "[00:01.00]un");
        idle(0);
        assertTrue(view.getLines().isEmpty());
    }

    @Test
    public void saveWritesTheLyricsInUtf8OnOkOnly() throws Exception {
        openLyrics(null);
        ((LyricsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).lyrics = "[00:01.00]café";
        Uri uri = Uri.parse("content://docs/saved.lrc");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The shadow resolver hands out this stream for the uri, so whatever the fragment writes
        // can be read back.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        // The cancel pass comes first, so the size check at the top of the OK pass proves the
        // cancel wrote nothing.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            assertEquals(0, out.size());
            activity.findViewById(R.id.saveLyrics).performClick();
            // Saving asks the system to create a document and waits for its result.
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
            shadowOf(activity).receiveResult(request, result, new Intent().setData(uri));
        }
        // The é makes this an encoding check, because its two UTF-8 bytes would decode differently
        // under a single-byte charset.
        assertEquals("[00:01.00]café", out.toString("UTF-8"));
    }

    @Test
    public void parserReadsTimesAndSeveralTagsAndSkipsMetadataAndBadLines() {
        // Entries come back sorted by time, one per tag. [00:00.123] is 123 ms, [00:10.5] is 10500
        // ms (one digit means tenths), [01:02.03] is 62030 ms (two digits mean hundredths) and
        // [00:07] is 7000 ms. The ti tag, the untagged line and the non-numeric tag are dropped.
        assertEquals(List.of(new LrcEntry(123, "a"), new LrcEntry(7000, "c"), new LrcEntry(10500, "b"), new LrcEntry(62030, "a")),
                LrcParser.parseLines("[ti:T]\nno tag\n[00:10.5]b\n[01:02.03][00:00.123]a\n[xx:10]bad\n[00:07]c"));
        // Empty input yields null, not an empty list.
        assertNull(LrcParser.parseLines(""));
    }
}
