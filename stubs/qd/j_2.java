// Stands in for Gson's shrunk GsonBuilder (qd.j_2), handing on to com.google.gson.GsonBuilder.
package qd;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class j_2 {
    private final GsonBuilder builder = new GsonBuilder();
    /** The field naming policy, applied by a(). */
    public FieldNamingStrategy c;
    /** Serialize nulls, applied by a(). */
    public boolean g;

    /** GsonBuilder.registerTypeAdapter(Type, Object). */
    public j_2 b(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    /** GsonBuilder.create(). */
    public i_2 a() {
        if (c != null) {
            builder.setFieldNamingStrategy(c);
        }
        if (g) {
            builder.serializeNulls();
        }
        return new i_2(builder.create());
    }
}
