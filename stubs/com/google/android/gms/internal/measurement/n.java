// Stand-in for a Play-services measurement internal flag holder: every flag reads its default, 0.
package com.google.android.gms.internal.measurement;

public final class n {
    public static final n w = new n();

    public n zza() {
        return this;
    }

    public long a() {
        return 0L;
    }

    public long f() {
        return 0L;
    }

    public long l() {
        return 0L;
    }

    public long o() {
        return 0L;
    }

    public long t() {
        return 0L;
    }

    public long v0() {
        return 0L;
    }
}
