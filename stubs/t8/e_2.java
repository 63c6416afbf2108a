// Stands in for the datatransport runtime's Scheduler (t8.e_2): it keeps each scheduled event with its context, in order.
package t8;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final List<q8.i_2> contexts = new ArrayList<>();
    public final List<q8.a_2> events = new ArrayList<>();

    /** Schedules the event for the context. */
    public synchronized void a(q8.i_2 context, q8.a_2 event) {
        // This only records the event; the real scheduler persists it and schedules its upload.
        contexts.add(context);
        events.add(event);
    }
}
