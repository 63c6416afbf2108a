/*
 * Splits its work between view setup, which reads the lyric files once, and a handler loop that
 * runs only between onResume and onPause. Both the seek callback and the loop read
 * MusicPlayerRemote.musicService again on each use, since it can be null.
 */
package code.name.monkey.retromusic.fragments.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.fragments.callbacks.LyricsSaveCallback;
import app.lyrics.LrcLoadTask;
import app.lyrics.LrcMergeTask;

import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.lyrics.CoverLrcView;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.service.MusicService;

import com.audiosmaxs.musicplayerbass.R;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Shows the playing song's lyrics (the .lrc file beside it, merged with a .translation.lrc file when
 * there is one) in a CoverLrcView that follows the playback position; a tap on the play mark seeks.
 * Its save button asks the system for a new file and LyricsSaveCallback writes {@link #lyrics} there.
 */
public class LyricsFragment extends AbsMainActivityFragment {

    public String lyrics = "";

    /**
     * Registered in a field initializer, which runs at construction and so before the fragment is
     * created, as launchers require.
     */
    private final ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new LyricsSaveCallback(this));

    public CoverLrcView lyricsView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself every 100 ms; a missing service only skips that tick, and the loop keeps
     * going until onPause removes it.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            MusicService service = MusicPlayerRemote.musicService;
            if (service != null) {
                lyricsView.updateTime(service.getSongProgressMillis());
            }
            handler.postDelayed(this, 100);
        }
    };

    public LyricsFragment() {
        super(R.layout.fragment_lyrics);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lyricsView = view.findViewById(R.id.lyricsView);
        view.findViewById(R.id.saveLyrics).setOnClickListener(v -> saveLyrics());
        lyricsView.setClickListener(time -> {
            MusicService service = MusicPlayerRemote.musicService;
            if (service != null) {
                // The view reports time as a long; the service takes an int.
                service.seek((int) time);
            }
        });
        MusicService service = MusicPlayerRemote.musicService;
        Song song = service != null ? service.getCurrentSong() : null;
        if (song != null) {
            String path = song.getData();
            // The extension is cut only when the last dot comes after the last slash:
            // /music/a.b/song.mp3 gives /music/a.b/song, and /music/a.b/song stays as it is, so
            // the lyric file is /music/a.b/song.lrc.
            String base = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(0, path.lastIndexOf('.')) : path;
            File lrc = new File(base + ".lrc");
            File translation = new File(base + ".translation.lrc");
            if (lrc.isFile()) {
                lyricsView.setTag(path);
                // Read here, on the main thread, so that lyrics holds the text for saving; without
                // a .lrc file it stays empty and the view is not loaded.
                lyrics = FilesKt.readText(lrc, Charsets.UTF_8);
                // An empty .lrc skips the merge and goes to the plain load.
                if (translation.isFile() && !lyrics.isEmpty()) {
                    new LrcMergeTask(path, lyricsView).execute(lyrics, FilesKt.readText(translation, Charsets.UTF_8));
                } else {
                    new LrcLoadTask(path, lyricsView).execute(lrc);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(progressUpdater);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop so it does not run while the screen is paused.
        handler.removeCallbacks(progressUpdater);
    }

    public void saveLyrics() {
        // The user picks the location; lyrics.lrc is only the suggested name.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, "lyrics.lrc");
        saveLauncher.launch(intent);
    }
}
