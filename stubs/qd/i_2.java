// Stands in for Gson's shrunk Gson class (qd.i_2), handing on to com.google.gson.Gson.
package qd;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class i_2 {
    private final Gson gson;

    public i_2(Gson gson) {
        this.gson = gson;
    }

    /** Gson.fromJson(Reader, Type). */
    public <T> T b(Reader reader, Type type) {
        return gson.fromJson(reader, type);
    }

    /** Gson.fromJson(JsonReader, Type), here over the tree reader of an element. */
    public <T> T c(td.e_2 reader, Type type) {
        return gson.fromJson(reader.a.element, type);
    }

    /** Gson.toJson(Object, Type). */
    public String g(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
