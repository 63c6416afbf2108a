// Stands in for the cast SDK's internal media info message (o_2).
package com.google.android.gms.internal.cast;

public final class o_2 extends l1_2 {
    private static final o_2 DEFAULT = new o_2();

    /** The default (empty) instance. */
    public static o_2 i() {
        return DEFAULT;
    }
}
