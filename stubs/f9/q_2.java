// Stand-in for the Play-services ads internal service holder: B is the instance, g its error log.
package f9;

import android.util.Log;

public final class q_2 {
    public static final q_2 B = new q_2();

    public final ErrorLog g = new ErrorLog();

    /** Logs reported errors. */
    public static final class ErrorLog {
        public void f(Throwable th, String where) {
            Log.e("Ads", where, th);
        }
    }
}
