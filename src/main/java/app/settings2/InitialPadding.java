/*
 * Immutable record of a view's original bottom padding, in pixels.
 */
package app.settings2;

/** A view's bottom padding as it was before any window insets were added to it. */
public final class InitialPadding {

    public final int bottom;

    public InitialPadding(int bottom) {
        this.bottom = bottom;
    }
}
