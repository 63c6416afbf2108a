// Stands in for the cast SDK's internal session info message (o0_2).
package com.google.android.gms.internal.cast;

public final class o0_2 extends l1_2 {
    private static final o0_2 DEFAULT = new o0_2();

    /** The default (empty) instance. */
    public static o0_2 i() {
        return DEFAULT;
    }
}
