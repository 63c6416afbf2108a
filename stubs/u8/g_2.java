// Stand-in for the data-transport uploader (u8.g_2); c is its event store, which keeps the events persisted for each transport context.
package u8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g_2 {
    public final EventStore c = new EventStore();

    public static class EventStore {
        private final Map<q8.i_2, List<Object>> events = new HashMap<>();

        /** EventStore.persist: keeps the event for its context. */
        public synchronized void persist(q8.i_2 transportContext, Object event) {
            // Events are kept in memory only; the real store writes them to SQLite, so they
            // survive a restart.
            events.computeIfAbsent(transportContext, context -> new ArrayList<>()).add(event);
        }

        /** EventStore.loadBatch: the events persisted for the context, oldest first. */
        public synchronized Iterable<Object> M(q8.i_2 transportContext) {
            return new ArrayList<>(events.getOrDefault(transportContext, new ArrayList<>()));
        }
    }
}
