/*
 * Gives player fragments two shared behaviours: any view holding a lyricsButton gets it wired to
 * open LyricsFragment, and joinControls binds a style's transport buttons to MusicPlayerRemote.
 */
package code.name.monkey.retromusic.fragments.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.audiosmaxs.musicplayerbass.R;

import app.ui.binding.PlayerControlsBinding;
import code.name.monkey.retromusic.fragments.other.LyricsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

/** Base of the fragments that show or drive playback. */
public abstract class AbsMusicServiceFragment extends Fragment {

    public AbsMusicServiceFragment() {
        super();
    }

    public AbsMusicServiceFragment(int layoutRes) {
        // Fragment's own onCreateView inflates this layout id.
        super(layoutRes);
    }

    /** A player screen's lyrics button opens the lyrics over it. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View lyricsButton = view.findViewById(R.id.lyricsButton);
        if (lyricsButton != null) {
            // LyricsFragment is added over the whole activity content rather than inside this
            // fragment's view, and is put on the back stack so Back removes it.
            lyricsButton.setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LyricsFragment())
                    .addToBackStack(null)
                    .commit());
        }
    }

    /** A style's controls: play/pause, previous, next, shuffle and repeat drive the music service. */
    protected static void joinControls(PlayerControlsBinding binding) {
        // Each listener only sends a command to the remote; nothing here changes how the buttons
        // look.
        binding.playPauseButton.setOnClickListener(v -> MusicPlayerRemote.playOrPause());
        binding.nextButton.setOnClickListener(v -> MusicPlayerRemote.INSTANCE.playNextSong());
        binding.previousButton.setOnClickListener(v -> MusicPlayerRemote.INSTANCE.playPreviousSong());
        binding.shuffleButton.setOnClickListener(v -> MusicPlayerRemote.INSTANCE.shuffleQueue());
        binding.repeatButton.setOnClickListener(v -> MusicPlayerRemote.INSTANCE.toggleRepeatSong());
    }
}
