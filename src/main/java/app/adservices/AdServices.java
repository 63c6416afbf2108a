/*
 * The single AdServices instance owns one ErrorReporter, so every report ends up in the same
 * lastReported slot.
 */
package app.adservices;

import android.util.Log;

/** The ad services: their error reporter. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private AdServices() {
    }

    /** Reports an error and where it happened: logs it and keeps the last one reported. */
    public static final class ErrorReporter {
        /**
         * Volatile, so a thread that reads it sees the latest report; each new report overwrites
         * the last.
         */
        public volatile Throwable lastReported;

        public void report(Throwable error, String where) {
            lastReported = error;
            Log.e("AdServices", where, error);
        }
    }
}
