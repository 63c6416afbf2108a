// Stands in for the datatransport Event (n8.a_2): its code a, payload b and priority c.
package n8;

import com.google.android.datatransport.Priority;

public final class a_2<T> {
    public final Integer a;
    public final T b;
    public final Priority c;

    public a_2(Integer code, T payload, Priority priority) {
        // No null check here, while Event refuses a null payload or priority.
        this.a = code;
        this.b = payload;
        this.c = priority;
    }
}
