package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.audio.MediaHelper;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the play/pause, previous, next, repeat and shuffle buttons of a ConstraintLayout control
 * panel. bind looks up each button under the given view in a fixed order. It returns a binding
 * only when all five are found and throws on the first one missing, so a caller either gets every
 * button or none.
 */
public final class PlayerControlsBinding implements ViewBinding {
    public final AppCompatImageButton nextButton;
    public final FloatingActionButton playPauseButton;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton repeatButton;
    public final ConstraintLayout root;
    public final AppCompatImageButton shuffleButton;

    public PlayerControlsBinding(ConstraintLayout root, AppCompatImageButton nextButton, FloatingActionButton playPauseButton, AppCompatImageButton previousButton, AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton) {
        this.root = root;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
    }

    /**
     * Builds the binding from an already inflated view. That view must be the ConstraintLayout
     * root, because it is cast to that type on success, and it must contain the five control
     * buttons under their IDs.
     */
    public static PlayerControlsBinding bind(View view) {
        // i is updated before each lookup, so it always names the view whose result is checked
        // next. If nextButton and playPauseButton are found but previousButton is null, i is
        // R.id.previousButton and that name goes into the exception message.
        int i = R.id.nextButton;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) MediaHelper.findViewInChildren(view, R.id.nextButton);
        if (appCompatImageButton != null) {
            i = R.id.playPauseButton;
            FloatingActionButton floatingActionButton = (FloatingActionButton) MediaHelper.findViewInChildren(view, R.id.playPauseButton);
            if (floatingActionButton != null) {
                i = R.id.previousButton;
                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) MediaHelper.findViewInChildren(view, R.id.previousButton);
                if (appCompatImageButton2 != null) {
                    i = R.id.repeatButton;
                    AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) MediaHelper.findViewInChildren(view, R.id.repeatButton);
                    if (appCompatImageButton3 != null) {
                        i = R.id.shuffleButton;
                        AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) MediaHelper.findViewInChildren(view, R.id.shuffleButton);
                        if (appCompatImageButton4 != null) {
                            // The constructor takes next, play/pause, previous, repeat and shuffle
                            // in that order. This follows the lookup order above, not the
                            // on-screen order of the buttons.
                            return new PlayerControlsBinding((ConstraintLayout) view, appCompatImageButton, floatingActionButton, appCompatImageButton2, appCompatImageButton3, appCompatImageButton4);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID into its
        // package:type/entry form, so the message shows a readable resource name rather than a
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
