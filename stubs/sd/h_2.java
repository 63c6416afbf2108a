// Stands in for Gson's shrunk Primitives (sd.h_2): its primitive-to-wrapper map, as com.google.gson.internal.Primitives.wrap gives it.
package sd;

import com.google.gson.internal.Primitives;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public static final Map<Class<?>, Class<?>> a = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[] {boolean.class, byte.class, char.class, double.class, float.class,
                int.class, long.class, short.class, void.class}) {
            a.put(type, Primitives.wrap(type));
        }
    }
}
