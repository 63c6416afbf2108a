// Stand-in for a Play-services ads internal listener that takes a zzcax payload.
package pa;

import com.google.android.gms.internal.ads.zzcax;

public interface nt {
    void j0(zzcax payload);
}
