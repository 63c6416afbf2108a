package code.name.monkey.retromusic.fragments.base;

import androidx.fragment.app.Fragment;

/** Base of the fragments that show or drive playback. */
public abstract class AbsMusicServiceFragment extends Fragment {

    public AbsMusicServiceFragment() {
        super();
    }

    public AbsMusicServiceFragment(int layoutRes) {
        super(layoutRes);
    }
}
