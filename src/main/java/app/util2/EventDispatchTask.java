/*
 * A Runnable that carries one event and its parameter string to the owner's worker, initialising
 * the worker first so the event is never handled before setup.
 */
package app.util2;

import com.google.android.gms.measurement.internal.zzaw;

public final class EventDispatchTask implements Runnable {
    public final MeasurementService owner;
    public final zzaw event;
    public final String eventParams;
    public EventDispatchTask(MeasurementService owner, zzaw event, String eventParams) {
        this.owner = owner;
        this.event = event;
        this.eventParams = eventParams;
    }

    @Override
    public final void run() {
       owner.worker.ensureInitialized();
       owner.worker.handleEvent(event, eventParams);
    }
}
