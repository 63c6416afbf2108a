/*
 * The private constructor makes lite the only usable instance; full always reads null.
 */
package app.cast;

/**
 * How map fields are read and written: lite for lite (l1_2) messages; full is null
 * because the full protobuf runtime is not on the class path.
 */
public final class MapEntryInfoLite {
    public static final MapEntryInfoLite lite = new MapEntryInfoLite();
    public static final MapEntryInfoLite full = null;

    private MapEntryInfoLite() {
    }
}
