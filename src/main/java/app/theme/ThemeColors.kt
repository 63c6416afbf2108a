package app.theme

import android.content.Context
import android.graphics.Color
import com.audiosmaxs.musicplayerbass.R
import com.google.android.material.color.MaterialColors

/** The app's theme colours. */
class ThemeColors {

    companion object {
        /** The theme's accent (colorSecondary), or a plain pink when the theme has none. */
        fun accentColor(context: Context): Int =
            MaterialColors.getColor(context, R.attr.colorSecondary, Color.rgb(0xFF, 0x40, 0x81))
    }
}
