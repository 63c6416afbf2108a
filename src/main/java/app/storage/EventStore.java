/*
 * Holds the shared proto encoding constant and a function type applied to query results; the class
 * has no instances.
 */
package app.storage;

import app.events.Encoding;

/**
 * The event store's shared pieces: the encoding events are stored in and the function applied to a query cursor.
 */
public final class EventStore {
    public static final Encoding defaultEncoding = new Encoding("proto");

    private EventStore() {
    }

    /**
     * Turns a cursor (or another query value) into a result.
     */
    public interface CursorFunction {
        Object apply(Object value);
    }
}
