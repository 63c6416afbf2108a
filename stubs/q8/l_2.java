// Stands in for the datatransport runtime's TransportRuntime (q8.l_2): event clock a, uptime clock b and the scheduler c that events go to.
package q8;

import android.content.Context;
import android.os.SystemClock;

public final class l_2 implements k_2 {
    private static volatile l_2 instance;

    public final a_2 a;
    public final a_2 b;
    public final t8.e_2 c;

    l_2(a_2 eventClock, a_2 uptimeClock, t8.e_2 scheduler) {
        this.a = eventClock;
        this.b = uptimeClock;
        this.c = scheduler;
    }

    /** TransportRuntime.initialize: makes the shared runtime once. */
    public static void b(Context context) {
        if (instance == null) {
            synchronized (l_2.class) {
                if (instance == null) {
                    // The context is ignored; the real runtime is built from it, and its scheduler
                    // persists and uploads events, which this one does not.
                    instance = new l_2(System::currentTimeMillis, SystemClock::elapsedRealtime, new t8.e_2());
                }
            }
        }
    }

    /** TransportRuntime.getInstance. */
    public static l_2 a() {
        l_2 runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    /** A clock in milliseconds. */
    public interface a_2 {
        long a();
    }
}
