package api.github.client;

import com.google.gson.FieldNamingPolicy;

import java.util.Date;

import org.eclipse.egit.github.core.event.Event;

import qd.i_2;
import qd.j_2;

/**
 * Factory for creating instances of gson
 */
public abstract class GsonFactory {
    /**
     * The shared instance is built with the flag set to true.
     */
    public static final i_2 gson = createGson(true);

    static {
        // A second instance is built with the flag off, and it is not kept.
        createGson(false);
    }

    public static final i_2 createGson(final boolean serializeNulls) {
        final j_2 builder = new j_2();
        builder.b(Date.class, new DateTypeAdapter());
        // Events go through EventTypeAdapter, whose own instance lacks this registration.
        builder.b(Event.class, new EventTypeAdapter());
        builder.c = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        if (serializeNulls)
            builder.g = true;
        return builder.a();
    }
}
