// Stand-in for a Play-services ads internal request state: lock b, state h, stored flag c, request e, future a.
package pa;

import com.google.android.gms.internal.ads.zzbzv;

public class gy0 {
    public final fp1 a;
    public final Object b = new Object();
    public boolean c;
    public zzbzv e;
    public final Registration f = new Registration();
    public int h = 1;

    public gy0(fp1 future) {
        this.a = future;
    }

    /** The listener registration the first request starts. */
    public static class Registration {
        public void n() {
        }
    }
}
