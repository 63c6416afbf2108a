package code.name.monkey.retromusic.fragments.base;

import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;

/** Click handlers of the now-playing styles' controls. */
public final class AbsPlayerFragmentKt {
    private AbsPlayerFragmentKt() {
    }

    /** The color style's play/pause control. */
    public static void handleColorControlsClick(FragmentActivity activity) {
        togglePlayback();
    }

    /** The normal style's play/pause control. */
    public static void handlePlaybackControlsClick(FragmentActivity activity) {
        togglePlayback();
    }

    /** The material style's play/pause control. */
    public static void handlePlayerAction(FragmentActivity activity) {
        togglePlayback();
    }

    private static void togglePlayback() {
        if (MusicPlayerRemote.isPlaying()) {
            MusicPlayerRemote.INSTANCE.pause();
        } else {
            MusicPlayerRemote.INSTANCE.resume();
        }
    }
}
