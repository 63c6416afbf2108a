// Stand-in for the data-transport scheduler; c is its event store, which holds no events.
package u8;

import java.util.Collections;

public class g_2 {
    public final EventStore c = new EventStore();

    /** The persisted events; the stand-in stores none. */
    public static class EventStore {
        public Iterable<Object> M(q8.i_2 transportContext) {
            return Collections.emptyList();
        }
    }
}
