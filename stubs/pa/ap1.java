// Stand-in for a Play-services ads internal callback that answers a request with a future.
package pa;

import com.google.android.gms.internal.ads.zzbzv;

public interface ap1 {
    fp1 c(zzbzv request);
}
