// Stands in for Gson's shrunk JsonPrimitive (qd.q_2), wrapping a com.google.gson.JsonPrimitive.
package qd;

import com.google.gson.JsonPrimitive;

public final class q_2 extends n {
    public q_2(String value) {
        super(new JsonPrimitive(value));
    }
}
