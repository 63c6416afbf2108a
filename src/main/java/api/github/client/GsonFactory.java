/*
 * Builds Gson instances that know the date and event adapters and map underscore JSON names to
 * fields; the shared static instance also writes null fields.
 */
package api.github.client;

import com.google.gson.FieldNamingPolicy;

import java.util.Date;

import org.eclipse.egit.github.core.event.Event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Factory for creating instances of gson
 */
public abstract class GsonFactory {
    public static final Gson gson = createGson(true);

    static {
        createGson(false);
    }

    public static final Gson createGson(final boolean serializeNulls) {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        builder.registerTypeAdapter(Event.class, new EventTypeAdapter());
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // With serializeNulls, null fields are written as JSON null instead of being left out.
        if (serializeNulls)
            builder.serializeNulls();
        return builder.create();
    }
}
