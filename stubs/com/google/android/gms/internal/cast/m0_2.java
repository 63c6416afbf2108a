// Stands in for the cast SDK's internal cast options message (m0_2).
package com.google.android.gms.internal.cast;

public final class m0_2 extends l1_2 {
    private static final m0_2 DEFAULT = new m0_2();

    /** The default (empty) instance. */
    public static m0_2 i() {
        return DEFAULT;
    }
}
