// Stands in for Gson's shrunk JsonSerializer (qd.r_2), handing on to com.google.gson.JsonSerializer.
package qd;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public interface r_2<T> extends JsonSerializer<T> {
    n a(Object src);

    @Override
    default JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        return a(src).element;
    }
}
