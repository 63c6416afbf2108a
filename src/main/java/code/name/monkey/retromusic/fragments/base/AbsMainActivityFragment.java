/*
 * A fragment base that only adds typed access to its host activity.
 */
package code.name.monkey.retromusic.fragments.base;

import code.name.monkey.retromusic.activities.MainActivity;

/** Base of the fragments shown inside the launcher activity. */
public abstract class AbsMainActivityFragment extends AbsMusicServiceFragment {

    public AbsMainActivityFragment() {
        super();
    }

    public AbsMainActivityFragment(int layoutRes) {
        super(layoutRes);
    }

    public MainActivity getMainActivity() {
        // Throws if the fragment is detached or hosted by another activity type.
        return (MainActivity) requireActivity();
    }
}
