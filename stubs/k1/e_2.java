// Stands in for androidx.mediarouter's shrunk MediaRouteProvider (k1.e_2): its handler c, discovery request e and the pending-change flag f that message 2 clears.
package k1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class e_2 {
    public final Context a;
    public final Handler c = new Handler(Looper.getMainLooper(), message -> {
        // Unlike MediaRouteProvider, this does not call onDiscoveryRequestChanged.
        if (message.what == 2) {
            // The discovery request change is delivered.
            this.f = false;
            return true;
        }
        return false;
    });
    public Object e;
    public boolean f;

    protected e_2(Context context) {
        this.a = context;
    }
}
