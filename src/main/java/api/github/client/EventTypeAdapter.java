/*
 * Turns event JSON into Event objects by delegating the whole element to a private Gson instance
 * that maps underscore names and reuses DateTypeAdapter for dates. Because that instance has no
 * Event adapter registered, it binds fields reflectively instead of calling back into this
 * adapter.
 */
package api.github.client;

import com.google.gson.FieldNamingPolicy;

import java.util.Date;

import org.eclipse.egit.github.core.event.Event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

/**
 * Gson type adapter for JSON to {@link Event} objects, reading the property names in lowercase_underscore form
 */
public final class EventTypeAdapter implements JsonDeserializer<Event> {
    /**
     * Registering this class here, as GsonFactory does, would make deserialize call itself
     * endlessly.
     */
    public final Gson gson;

    /**
     * Instantiate adapter
     */
    public EventTypeAdapter() {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gson = builder.create();
    }

    @Override
    public final Event deserialize(JsonElement reader, Type typeOfT, JsonDeserializationContext context) {
        Object event = gson.fromJson(reader, Event.class);
        Class<? extends Object> payloadType = Primitives.wrap(Event.class);

        // Event is not a primitive, so wrap returns Event.class unchanged and this is a plain
        // checked cast; a JSON null comes through fromJson as null and passes through as null.
        Event parsedEvent = (Event) payloadType.cast(event);
        if (parsedEvent != null && reader instanceof JsonObject) {
            // The payload element is looked up but not merged into the event
            JsonElement payLoadJson = reader.getAsJsonObject()
                    .get("payload");
            if (payLoadJson != null) {
                boolean payloadIsObject = payLoadJson instanceof JsonObject;
            }
        }

        // The event is returned exactly as reflective binding produced it.
        return parsedEvent;
    }

}
