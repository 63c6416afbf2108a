/*
 * A single static lookup that picks a Material primary text colour resource by background and
 * resolves it to a colour int through ContextCompat.
 */
package app.color;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.audiosmaxs.musicplayerbass.R;

/** Text colours for a light or a dark background. */
public final class TextColors {
    private TextColors() {
    }

    /** Dark text on a light background, light text on a dark one. */
    public static int primaryTextColor(Context context, boolean lightBackground) {
        return ContextCompat.getColor(context, lightBackground
                ? R.color.primary_text_default_material_light
                : R.color.primary_text_default_material_dark);
    }
}
