// Stands in for the cast SDK's internal device info message (n).
package com.google.android.gms.internal.cast;

public final class n extends l1_2 {
    private static final n DEFAULT = new n();

    /** The default (empty) instance. */
    public static n i() {
        return DEFAULT;
    }
}
