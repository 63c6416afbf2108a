// Stand-in for the Play-services ads internal service holder: B is the instance, g its error log (the ad services' reporter).
package f9;

import app.adservices.AdServices;

public final class q_2 {
    public static final q_2 B = new q_2();

    public final ErrorLog g = new ErrorLog();

    /** Hands reported errors on to the ad services' error reporter. */
    public static final class ErrorLog {
        public void f(Throwable th, String where) {
            AdServices.INSTANCE.errorReporter.report(th, where);
        }
    }
}
