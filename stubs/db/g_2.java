// Stands in for Play services Tasks' shrunk TaskCompletionSource (db.g_2), handing on to com.google.android.gms.tasks.TaskCompletionSource.
package db;

import com.google.android.gms.tasks.TaskCompletionSource;

public class g_2 extends TaskCompletionSource<Object> {
    /** TaskCompletionSource.setResult. */
    public final void b(Object result) {
        setResult(result);
    }
}
