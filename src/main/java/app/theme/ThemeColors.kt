/*
 * Resolves the accent colour from the current theme, desaturated when a preference asks for it.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.ui.ThemePreferences
import com.audiosmaxs.musicplayerbass.R
import com.google.android.material.color.MaterialColors

/** The app's theme colours. */
class ThemeColors {

    companion object {
        /**
         * The theme's accent (colorSecondary), or a plain pink when the theme has none; with the
         * desaturated-colour setting on, at 60% of its saturation.
         */
        fun accentColor(context: Context): Int {
            // The context's theme decides the colour, so pass a themed context.
            val color = MaterialColors.getColor(context, R.attr.colorSecondary, Color.rgb(0xFF, 0x40, 0x81))
            if (!ThemePreferences.isDesaturatedColor) return color
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            // Index 1 is saturation, so a fully saturated accent at 1.0 becomes 0.6 while hue and
            // lightness stay.
            hsl[1] *= 0.6f
            return ColorUtils.HSLToColor(hsl)
        }
    }
}
