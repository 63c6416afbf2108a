/*
 * Linearly interpolates two ARGB colour ints, alpha included.
 */
package app.graphics;

import android.graphics.Color;

/** Mixes two colours channel by channel. */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** Ratio 0 gives the first colour, 1 the second. */
    public static int blend(int first, int second, float ratio) {
        float inverse = 1f - ratio;
        float a = Color.alpha(first) * inverse + Color.alpha(second) * ratio;
        float r = Color.red(first) * inverse + Color.red(second) * ratio;
        float g = Color.green(first) * inverse + Color.green(second) * ratio;
        float b = Color.blue(first) * inverse + Color.blue(second) * ratio;
        // The casts truncate, so black and white at 0.5 give 127 per channel; ratios outside 0..1
        // push channels outside 0..255.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
