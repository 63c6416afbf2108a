package code.name.monkey.retromusic.fragments.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.fragments.callbacks.LyricsSaveCallback;

import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.lyrics.CoverLrcView;

import com.audiosmaxs.musicplayerbass.R;

/**
 * Shows lyrics in a CoverLrcView; its save button asks the system for a new file and
 * LyricsSaveCallback writes {@link #lyrics} there.
 */
public class LyricsFragment extends AbsMainActivityFragment {
    public static final int CLASS_INIT = 0;

    public String lyrics = "";

    private final ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new LyricsSaveCallback(this));

    public CoverLrcView lyricsView;

    public LyricsFragment() {
        super(R.layout.fragment_lyrics);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lyricsView = view.findViewById(R.id.lyricsView);
        view.findViewById(R.id.saveLyrics).setOnClickListener(v -> saveLyrics());
    }

    public void saveLyrics() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, "lyrics.lrc");
        saveLauncher.launch(intent);
    }
}
