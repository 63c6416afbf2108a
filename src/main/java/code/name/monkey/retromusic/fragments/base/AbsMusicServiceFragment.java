package code.name.monkey.retromusic.fragments.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.audiosmaxs.musicplayerbass.R;

import code.name.monkey.retromusic.fragments.other.LyricsFragment;

/** Base of the fragments that show or drive playback. */
public abstract class AbsMusicServiceFragment extends Fragment {

    public AbsMusicServiceFragment() {
        super();
    }

    public AbsMusicServiceFragment(int layoutRes) {
        super(layoutRes);
    }

    /** A player screen's lyrics button opens the lyrics over it. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View lyricsButton = view.findViewById(R.id.lyricsButton);
        if (lyricsButton != null) {
            lyricsButton.setOnClickListener(v -> requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new LyricsFragment())
                    .addToBackStack(null)
                    .commit());
        }
    }
}
