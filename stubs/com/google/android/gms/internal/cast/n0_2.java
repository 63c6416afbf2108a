// Stands in for the cast SDK's internal client info message (n0_2).
package com.google.android.gms.internal.cast;

public final class n0_2 extends l1_2 {
    private static final n0_2 DEFAULT = new n0_2();

    /** The default (empty) instance. */
    public static n0_2 i() {
        return DEFAULT;
    }
}
