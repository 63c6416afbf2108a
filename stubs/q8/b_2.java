// Stands in for the datatransport runtime's AutoValue_TransportContext (q8.b_2): backend name a, extras b, priority c.
package q8;

import com.google.android.datatransport.Priority;

import java.util.Objects;

/**
 * There is no equals or hashCode here, so contexts compare by identity, also as map keys; the real
 * class compares name, extras and priority by value.
 */
public final class b_2 extends i_2 {
    public final String a;
    public final byte[] b;
    public final Priority c;

    b_2(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    @Override
    public String b() {
        return a;
    }

    @Override
    public byte[] c() {
        return b;
    }

    public static final class a_2 extends i_2.a_2 {
        public String a;
        public byte[] b;
        public Priority c;

        @Override
        public i_2.a_2 a(String backendName) {
            Objects.requireNonNull(backendName, "Null backendName");
            this.a = backendName;
            return this;
        }

        @Override
        public i_2 b() {
            String missing = "";
            if (a == null) {
                missing += " backendName";
            }
            if (c == null) {
                missing += " priority";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new b_2(a, b, c);
        }
    }
}
