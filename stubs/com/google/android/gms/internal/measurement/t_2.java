// Stand-in for a Play-services measurement internal flag holder: its flag reads its default, 0.
package com.google.android.gms.internal.measurement;

public final class t_2 {
    public static final t_2 w = new t_2();

    public t_2 zza() {
        return this;
    }

    public long a() {
        return 0L;
    }
}
