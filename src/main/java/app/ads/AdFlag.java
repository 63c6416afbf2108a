/*
 * Flags match by instance, because equals is not overridden. Each flag holds only the value used
 * when it is not set.
 */
package app.ads;

/** One ad client flag and its default value. */
public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
