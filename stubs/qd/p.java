// Stands in for Gson's shrunk JsonObject (qd.p), wrapping a com.google.gson.JsonObject.
package qd;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class p extends n {
    /** The object's members, each wrapped. */
    public final Map<String, n> a = new LinkedHashMap<>();

    public p(JsonObject object) {
        super(object);
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            a.put(member.getKey(), n.of(member.getValue()));
        }
    }
}
