/*
 * Immutable wrapper around one colour int, fixed at construction.
 */
package app.palette;

/** A colour picked for the player, as a colour int. */
public final class ColorSwatch {
    public final int colorInt;

    public ColorSwatch(int colorInt) {
        this.colorInt = colorInt;
    }
}
