// Stand-in for the Play-services cast features; c is the client-side logging feature.
package u9;

import com.google.android.gms.common.Feature;

public final class g_2 {
    public static final Feature c = new Feature("client_side_logging", 1L);

    private g_2() {
    }
}
