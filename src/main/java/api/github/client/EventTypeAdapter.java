package api.github.client;

import com.google.gson.FieldNamingPolicy;

import java.util.Date;

import org.eclipse.egit.github.core.event.Event;

import qd.i_2;
import qd.j_2;
import qd.m_2;
import qd.n;
import qd.p;

import sd.h_2;

import td.e_2;

/**
 * Gson type adapter for JSON to {@link Event} objects, reading the property names in lowercase_underscore form
 */
public final class EventTypeAdapter implements m_2<Event> {
    /**
     * This instance registers only the Date adapter, so parsing an Event here never comes back
     * into this adapter.
     */
    public final i_2 gson;

    /**
     * Instantiate adapter
     */
    public EventTypeAdapter() {
        final j_2 builder = new j_2();
        builder.b(Date.class, new DateTypeAdapter());
        builder.c = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        gson = builder.a();
    }

    @Override
    public final Object b(n  reader) {
        Object event = gson.c(new e_2(reader), Event.class);
        Class<? extends Object> payloadType = h_2.a.get(Event.class);
        // With no entry for Event in the map, the cast is checked against Event itself.
        if (payloadType == null) {
            payloadType = Event.class;
        }

        Event parsedEvent = (Event) payloadType.cast(event);
        // A null parse result is returned as null.
        if (parsedEvent != null && reader instanceof p) {
            // The payload element is looked up but not merged into the event
            n payLoadJson = reader.d().a
                    .get("payload");
            if (payLoadJson != null) {
                boolean payloadIsObject = payLoadJson instanceof p;
            }
        }

        return parsedEvent;
    }

}
