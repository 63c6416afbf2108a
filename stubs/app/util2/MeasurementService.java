// Stand-in for the measurement service: worker is its event worker, which here drops events.
package app.util2;

import com.google.android.gms.measurement.internal.zzaw;

public class MeasurementService {
    public final Worker worker = new Worker();

    /** Handles events; the stand-in keeps nothing. */
    public static class Worker {
        public void ensureInitialized() {
        }

        public void handleEvent(zzaw event, String eventParams) {
        }
    }
}
