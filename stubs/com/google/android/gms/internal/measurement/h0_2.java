// Stand-in for a Play-services measurement internal flag holder: its flag reads its default, 0.
package com.google.android.gms.internal.measurement;

public final class h0_2 {
    public static final h0_2 w = new h0_2();

    public h0_2 zza() {
        return this;
    }

    public long a() {
        return 0L;
    }
}
