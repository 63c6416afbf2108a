// Stand-in for the Play-services API client (GoogleApi): a remote call never answers, so no listener is called.
package da;

import android.content.Context;

import ea.n;

public class b_2<O> {
    public b_2(Context context) {
    }

    /**
     * Ignores both arguments and sends nothing, while GoogleApi would run the call.
     */
    public PendingTask e(int method, n call) {
        return new PendingTask();
    }

    /** The result of a remote call; it never completes, so listeners added here are never called. */
    public static final class PendingTask {
        public PendingTask e(Object listener) {
            return this;
        }
    }
}
