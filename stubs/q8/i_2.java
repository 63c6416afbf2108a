// Stands in for the datatransport runtime's TransportContext (q8.i_2): a backend name, its extras and a priority.
package q8;

import com.google.android.datatransport.Priority;

public abstract class i_2 {
    /** A new builder, with the DEFAULT priority set. */
    public static a_2 a() {
        b_2.a_2 builder = new b_2.a_2();
        builder.c = Priority.DEFAULT;
        return builder;
    }

    /** The backend name. */
    public abstract String b();

    /** The extras, or null. */
    public abstract byte[] c();

    public abstract static class a_2 {
        /** Sets the backend name. */
        public abstract a_2 a(String backendName);

        public abstract i_2 b();
    }
}
