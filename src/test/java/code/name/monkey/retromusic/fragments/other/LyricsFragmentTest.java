package code.name.monkey.retromusic.fragments.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.lyrics.LrcEntry;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LyricsFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;

    /** Plays a song with an .lrc file (and a translation) beside it and opens lyrics from the now-playing screen. */
    private LyricsFragment openLyrics(boolean translated) throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File song = folder.newFile("song.mp3");
        Files.write(new File(folder.getRoot(), "song.lrc").toPath(),
                "[ar:Someone]\n[00:01.00]one\n[00:05.00]two\n[00:09.00][00:13.50]three\n".getBytes(StandardCharsets.UTF_8));
        if (translated) {
            Files.write(new File(folder.getRoot(), "song.translation.lrc").toPath(),
                    "[00:05.00]deux\n".getBytes(StandardCharsets.UTF_8));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicPlayerRemote.musicService = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MusicPlayerRemote.INSTANCE.openQueue(Collections.singletonList(
                new Song(1, "Song", 1, 60000, song.getPath(), 1, "Album", 1, "Artist")), 0, true);
        ((android.view.ViewGroup) activity.findViewById(R.id.mini_player_container)).getChildAt(0).performClick();
        idle();
        activity.findViewById(R.id.lyricsButton).performClick();
        idle();
        Fragment top = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return (LyricsFragment) top;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch event at the given time after now; the long pause before an up keeps it from flinging. */
    private static void touch(CoverLrcView view, int action, float x, float y, long after) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + after, action, x, y, 0));
    }

    @Test
    public void showsMergedLyricsFollowingPlaybackAndATapOnThePlayMarkSeeks() throws Exception {
        LyricsFragment fragment = openLyrics(true);
        CoverLrcView view = fragment.lyricsView;
        List<LrcEntry> lines = view.getLines();
        assertEquals(4, lines.size());
        assertEquals("deux", lines.get(1).getTranslation());
        assertNull(lines.get(0).getTranslation());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals(1, view.getCurrentIndex());

        // Drag up to later lines, then tap the play mark: the line in the middle is sought.
        float x = view.getPlayDrawable().getBounds().exactCenterX();
        float y = view.getPlayDrawable().getBounds().exactCenterY();
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_MOVE, x, y - 60, 10);
        touch(view, MotionEvent.ACTION_MOVE, x, y - 150, 20);
        touch(view, MotionEvent.ACTION_UP, x, y - 150, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int middle = CoverLrcView.findLineIndex(view);
        assertTrue(middle > 1);
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_UP, x, y, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(lines.get(middle).getTime(), MusicPlayerRemote.musicService.getSongProgressMillis(), 500);
        assertEquals(middle, view.getCurrentIndex());
    }

    @Test
    public void dragsStayWithinTheFirstAndLastLinesAndFindLineIndexTakesTheNearest() throws Exception {
        CoverLrcView view = openLyrics(false).lyricsView;
        assertEquals(4, view.getLines().size());
        touch(view, MotionEvent.ACTION_DOWN, 100, 100, 0);
        touch(view, MotionEvent.ACTION_MOVE, 100, 60, 10);
        touch(view, MotionEvent.ACTION_MOVE, 100, -5000, 20);
        assertEquals(view.offsetForLine(3), view.getOffset(), 0.01f);
        touch(view, MotionEvent.ACTION_MOVE, 100, 5000, 30);
        assertEquals(view.offsetForLine(0), view.getOffset(), 0.01f);

        float between = view.offsetForLine(2) + (view.offsetForLine(1) - view.offsetForLine(2)) / 3;
        view.setOffset(between);
        assertEquals(2, CoverLrcView.findLineIndex(view));
    }

    @Test
    public void saveWritesTheLyricsInUtf8OnOkOnly() throws Exception {
        LyricsFragment fragment = openLyrics(false);
        fragment.lyrics = "[00:01.00]café";
        Uri uri = Uri.fromFile(new File(folder.getRoot(), "saved.lrc"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);

        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            assertEquals(0, out.size());
            activity.findViewById(R.id.saveLyrics).performClick();
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
            shadowOf(activity).receiveResult(request, result, new Intent().setData(uri));
        }
        assertEquals("[00:01.00]café", out.toString(StandardCharsets.UTF_8.name()));
    }

    @Test
    public void parserReadsTimesAndSeveralTagsAndSkipsMetadataAndBadLines() {
        List<LrcEntry> lines = LrcParser.parseLines(
                "[ti:Title]\nno tag\n[00:10.5]b\n[01:02.03][00:00.123]a\n[xx:10]bad\n[00:07]c");
        assertEquals(4, lines.size());
        assertEquals(123, lines.get(0).getTime());
        assertEquals("a", lines.get(0).getText());
        assertEquals(7000, lines.get(1).getTime());
        assertEquals(10500, lines.get(2).getTime());
        assertEquals(62030, lines.get(3).getTime());
        assertEquals("a", lines.get(3).getText());
        assertNull(LrcParser.parseLines(""));
    }
}
