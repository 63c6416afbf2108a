/*
 * Binds the colour screen and, unlike the home bindings, requires both child views to exist. bind
 * looks each one up in turn and stops at the first one that is absent, throwing a
 * NullPointerException that names the missing resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.audiosmaxs.musicplayerbass.R;

/** Views of fragment_color_player: the colour area and the container of the color controls. */
public final class FragmentColorBinding implements ViewBinding {
    public final LinearLayout root;
    public final View colorPicker;
    public final FrameLayout colorControlsContainer;

    public FragmentColorBinding(LinearLayout root, View colorPicker, FrameLayout colorControlsContainer) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.colorControlsContainer = colorControlsContainer;
    }

    public static FragmentColorBinding bind(View view) {
        // id always holds the id of the lookup being tried, so the message names the right view.
        // If color_picker is found but color_controls_container is not, id has already moved on,
        // and the message names the container.
        int id = R.id.color_picker;
        View colorPicker = view.findViewById(id);
        if (colorPicker != null) {
            id = R.id.color_controls_container;
            FrameLayout colorControlsContainer = view.findViewById(id);
            if (colorControlsContainer != null) {
                return new FragmentColorBinding((LinearLayout) view, colorPicker, colorControlsContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
