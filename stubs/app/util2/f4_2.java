// Stand-in for the measurement internal logger: z() gives its log, A the error channel.
package app.util2;

import android.util.Log;

public class f4_2 {
    public final Channel A = new Channel();

    public f4_2 z() {
        return this;
    }

    /** Writes a message and its argument to the log. */
    public static class Channel {
        public void b(String message, Object arg) {
            Log.e("Measurement", message + ": " + arg);
        }
    }
}
