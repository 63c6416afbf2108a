package app.adservices;

import android.util.Log;

/** The ad services: their error reporter. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private AdServices() {
    }

    /** Reports an error and where it happened to the log. */
    public static final class ErrorReporter {
        public void report(Throwable error, String where) {
            Log.e("AdServices", where, error);
        }
    }
}
