/*
 * Reads theme colours and judges whether a colour is light. resolveColor picks a context and a
 * fallback from the defaults bits, then reads one attribute from that context's theme.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/** Resolves theme colours. */
public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();

    private ColorResolver() {
    }

    /**
     * The colour of attr in the context's theme, or the fallback (0 when defaulted). Bit 1 of defaults leaves the
     * theme to the context's, bit 3 the fallback to 0.
     */
    public static int resolveColor(ColorResolver resolver, Context context, Context themeContext, int attr,
                                   Integer fallback, int defaults) {
        // For example, defaults 2 uses context even when themeContext is given, and defaults 0
        // with a null themeContext also uses context.
        Context source = (defaults & 2) != 0 || themeContext == null ? context : themeContext;
        int defaultColor = (defaults & 8) != 0 || fallback == null ? 0 : fallback;
        // The one-attribute TypedArray is recycled in finally, so it is returned even when
        // getColor throws.
        TypedArray array = source.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, defaultColor);
        } finally {
            array.recycle();
        }
    }

    /** A colour is light when its darkness is below 0.4. */
    public static boolean isLight(int color) {
        // Example: white has darkness 0 and is light, while grey 128 gives 1 − 128/255 ≈ 0.50 and
        // is not. A colour is light only when its weighted sum is above 153.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.4;
    }
}
