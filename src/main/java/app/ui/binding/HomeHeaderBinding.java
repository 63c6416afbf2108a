/*
 * Binds the home header. bind takes the view as a LinearLayout root and looks up the banner image,
 * the user image and the welcome title among its descendants. A missing id leaves its field null,
 * and a view of the wrong class at an id fails the inferred cast during binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiosmaxs.musicplayerbass.R;

/** The home screen's header (layout home_header). */
public final class HomeHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView bannerImage;
    public final ImageView userImage;
    public final TextView titleWelcome;

    public HomeHeaderBinding(LinearLayout root, ImageView bannerImage, ImageView userImage, TextView titleWelcome) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.userImage = userImage;
        this.titleWelcome = titleWelcome;
    }

    public static HomeHeaderBinding bind(View view) {
        return new HomeHeaderBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.bannerImage),
                ViewBindings.findChildViewById(view, R.id.userImage),
                ViewBindings.findChildViewById(view, R.id.titleWelcome));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
