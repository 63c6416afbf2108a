// Stands in for Gson's shrunk JsonDeserializer (qd.m_2), handing on to com.google.gson.JsonDeserializer.
package qd;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface m_2<T> extends JsonDeserializer<T> {
    Object b(n json);

    @SuppressWarnings("unchecked")
    @Override
    default T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return (T) b(n.of(json));
    }
}
