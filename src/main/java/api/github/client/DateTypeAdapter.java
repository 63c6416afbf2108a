/*
 * Converts between JSON strings and java.util.Date for Gson, reading any of three fixed patterns
 * and always writing the first. The three SimpleDateFormat instances are built once per adapter,
 * share one time zone, and are reused by both directions under a lock on each instance.
 */
package api.github.client;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * Gson type adapter for JSON to Date and Date to JSON objects,
 * in the format of yyyy-MM-dd'T'HH:mm:ss'Z', yyyy/MM/dd HH:mm:ss Z, or yyyy-MM-dd'T'HH:mm:ss
 */
public final class DateTypeAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    /**
     * Order matters: deserialize tries index 0, then 1, then 2, and serialize only ever uses index
     * 0.
     */
    public final DateFormat[] formats = new DateFormat[3];

    /**
     * Instantiate formats list
     */
    public DateTypeAdapter() {
        formats[0] = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formats[1] = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z");
        formats[2] = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Pinning every format to Zulu (UTC) makes the literal 'Z' pattern and the zoneless
        // pattern read and write times as UTC instead of in the device's default zone.
        TimeZone zulu = TimeZone.getTimeZone("Zulu");
        for (DateFormat format : formats) {
            format.setTimeZone(zulu);
        }
    }

    @Override
    public final Date deserialize(JsonElement e, Type typeOfT, JsonDeserializationContext context) {
        String json = e.getAsString();
        JsonParseException exc = null;
        for (DateFormat format : formats)
            try {
                // SimpleDateFormat keeps mutable parse state, so each instance is locked while it
                // is in use.
                synchronized (format) {
                    return format.parse(json);
                }
            } catch (ParseException parseException) {
                exc = new JsonParseException(parseException);
            }
        // Reached only when all three patterns fail, with exc holding the last failure;
        // "2011/04/14 16:00:49 +0000" fails pattern 0 at the slash but parses with pattern 1, so
        // it never gets here.
        throw exc;
    }

    @Override
    public final JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext context) {
        String source;
        // Output always uses the first pattern, so the epoch becomes 1970-01-01T00:00:00Z.
        DateFormat def = formats[0];
        synchronized (def) {
            source = def.format(date);
        }
        return new JsonPrimitive(source);
    }

}
