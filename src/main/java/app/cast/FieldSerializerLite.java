/*
 * Callers choose lite or full, but full is always null, so any use of it needs a null check.
 */
package app.cast;

/**
 * How list fields are read and written: lite for lite (l1_2) messages; full is null
 * because the full protobuf runtime is not on the class path.
 */
public final class FieldSerializerLite {
    public static final FieldSerializerLite lite = new FieldSerializerLite();
    public static final FieldSerializerLite full = null;

    private FieldSerializerLite() {
    }
}
