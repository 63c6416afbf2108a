/*
 * Handler subclass that only binds to the given Looper, adding no behavior.
 */
package app.cast;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
