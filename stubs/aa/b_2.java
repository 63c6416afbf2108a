// Stands in for the cast SDK's shrunk Logger (aa.b_2), handing on to com.google.android.gms.cast.internal.Logger.
package aa;

import com.google.android.gms.cast.internal.Logger;

public class b_2 extends Logger {
    public b_2(String tag) {
        super(tag);
    }

    /** Logger.w(Throwable, String): logs a warning with its cause. */
    public final void g(Throwable cause, String message) {
        w(cause, message);
    }
}
