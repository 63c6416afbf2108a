// Stands in for Gson's shrunk JsonElement (qd.n), wrapping a com.google.gson.JsonElement.
package qd;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class n {
    public final JsonElement element;

    public n(JsonElement element) {
        this.element = element;
    }

    /** Wraps an element, as a p when it is a JSON object. */
    public static n of(JsonElement element) {
        return element instanceof JsonObject ? new p((JsonObject) element) : new n(element);
    }

    /** JsonElement.getAsJsonObject(). */
    public final p d() {
        return new p(element.getAsJsonObject());
    }

    /** JsonElement.getAsString(). */
    public final String h() {
        return element.getAsString();
    }
}
