/*
 * Gives callers the Glide request manager tied to an activity's lifecycle, and the request options
 * for an artist image. The options show the same default drawable while loading and on error. The
 * artist argument does not change them, so every artist gets identical options.
 */
package util;

import androidx.fragment.app.FragmentActivity;

import com.audiosmaxs.musicplayerbass.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import code.name.monkey.retromusic.model.Artist;

/** Glide helpers for the player's images. */
public final class Extensions {
    private Extensions() {
    }

    public static RequestManager getRequestManager(FragmentActivity activity) {
        return Glide.with(activity);
    }

    /** The artist image's placeholder while loading and when no image loads. */
    public static RequestOptions artistImageOptions(Artist artist) {
        return new RequestOptions()
                .placeholder(R.drawable.default_artist_image)
                .error(R.drawable.default_artist_image);
    }
}
