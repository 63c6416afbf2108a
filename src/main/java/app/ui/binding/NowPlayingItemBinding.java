/*
 * Inflates one item layout, attaches it to a given parent and collects its image, title and
 * pro_text views. The static inflate method is the entry point: it builds the view tree and then
 * checks each required child in turn. It returns a binding only when all three children are found,
 * and otherwise throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.audiosmaxs.musicplayerbass.R;
import com.google.android.material.textview.MaterialTextView;

import app.audio.MediaHelper;
import androidx.viewbinding.ViewBinding;

public final class NowPlayingItemBinding implements ViewBinding {
    public final AppCompatImageView image;
    public final MaterialTextView proText;
    public final ConstraintLayout root;
    public final MaterialTextView title;

    public NowPlayingItemBinding(ConstraintLayout root, AppCompatImageView image, MaterialTextView proText, MaterialTextView title) {
        this.root = root;
        this.image = image;
        this.proText = proText;
        this.title = title;
    }

    public static NowPlayingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so inflate returns the item itself rather than the parent, and
        // the next line adds it explicitly. The parent therefore must not be null.
        View inflate = layoutInflater.inflate(R.layout.preference_now_playing_screen_item, viewGroup, false);
        viewGroup.addView(inflate);
        // i always holds the ID being looked up, so the exception below names the first missing
        // view. For example, if image is found but pro_text is null, i is R.id.pro_text when the
        // throw runs.
        int i = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) MediaHelper.findViewInChildren(inflate, R.id.image);
        if (appCompatImageView != null) {
            i = R.id.pro_text;
            MaterialTextView materialTextView = (MaterialTextView) MediaHelper.findViewInChildren(inflate, R.id.pro_text);
            if (materialTextView != null) {
                i = R.id.title;
                MaterialTextView materialTextView2 = (MaterialTextView) MediaHelper.findViewInChildren(inflate, R.id.title);
                if (materialTextView2 != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout. At this
                    // point the item is already attached to the parent.
                    return new NowPlayingItemBinding((ConstraintLayout) inflate, appCompatImageView, materialTextView, materialTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
