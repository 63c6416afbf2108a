// Stands in for androidx.mediarouter's shrunk RegisteredMediaRouteProviderWatcher (k1.c0_2): posting h on c rescans; there are no provider services to scan here.
package k1;

import android.os.Handler;
import android.os.Looper;

public final class c0_2 {
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Runnable h = () -> {
    };
}
