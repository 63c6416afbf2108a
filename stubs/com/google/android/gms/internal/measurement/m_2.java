// Stand-in for a Play-services measurement internal service-flag holder: its service answers the default, 0.
package com.google.android.gms.internal.measurement;

import services.RemoteService;

public final class m_2 {
    public static final m_2 w = new m_2();

    public final Supplier v = new Supplier();

    public static final class Supplier {
        public Object zza() {
            return (RemoteService) () -> 0L;
        }
    }
}
