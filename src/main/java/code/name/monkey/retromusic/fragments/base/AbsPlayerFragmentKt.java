/*
 * Holds static click handlers that all close the current player style the same way.
 */
package code.name.monkey.retromusic.fragments.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Click handlers of the now-playing styles' control panels. A style is shown over the activity (the mini player
 * puts it on the activity's back stack); a click on its panel hands the activity back its own screen.
 */
public final class AbsPlayerFragmentKt {
    private AbsPlayerFragmentKt() {
    }

    /** The color style's control panel. */
    public static void handleColorControlsClick(FragmentActivity activity) {
        closePlayer(activity);
    }

    /** The normal style's control panel. */
    public static void handlePlaybackControlsClick(FragmentActivity activity) {
        closePlayer(activity);
    }

    /** The material style's control panel. */
    public static void handlePlayerAction(FragmentActivity activity) {
        closePlayer(activity);
    }

    /**
     * popBackStack is queued rather than run at once, and it does nothing when the back stack is
     * empty, for example when a style was not added through it.
     */
    private static void closePlayer(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack();
    }
}
