/*
 * Binds the full player screen and requires the artist image and the controls container to exist.
 * bind searches for them in that order and throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.audiosmaxs.musicplayerbass.R;

/** Views of fragment_full_player: the artist image and the container of the player controls. */
public final class FragmentFullPlayerBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView artistImage;
    public final FrameLayout playerControlsContainer;

    public FragmentFullPlayerBinding(LinearLayout root, AppCompatImageView artistImage, FrameLayout playerControlsContainer) {
        this.root = root;
        this.artistImage = artistImage;
        this.playerControlsContainer = playerControlsContainer;
    }

    public static FragmentFullPlayerBinding bind(View view) {
        // If artist_image is missing, the container is never searched and id still names
        // artist_image at the throw. Only when the image is found does id move on to
        // player_controls_container.
        int id = R.id.artist_image;
        AppCompatImageView artistImage = view.findViewById(id);
        if (artistImage != null) {
            id = R.id.player_controls_container;
            FrameLayout playerControlsContainer = view.findViewById(id);
            if (playerControlsContainer != null) {
                // The root must be a LinearLayout; any other class fails this cast with
                // ClassCastException, even after both lookups have succeeded.
                return new FragmentFullPlayerBinding((LinearLayout) view, artistImage, playerControlsContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
