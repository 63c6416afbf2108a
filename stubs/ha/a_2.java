// Stand-in for the Play-services telemetry service proxy: w the remote binder, x its interface token.
package ha;

import android.os.IBinder;

public class a_2 {
    public final IBinder w;
    public final String x;

    public a_2(IBinder remote, String descriptor) {
        this.w = remote;
        this.x = descriptor;
    }
}
