// Stands in for the datatransport runtime's AutoValue_EventInternal (q8.a_2): transport name a, code b, payload c, event and uptime millis d and e, metadata f.
package q8;

import java.util.Map;

public final class a_2 {
    public final String a;
    public final Integer b;
    public final e_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    a_2(String transportName, Integer code, e_2 encodedPayload, long eventMillis, long uptimeMillis,
            Map<String, String> autoMetadata) {
        this.a = transportName;
        this.b = code;
        this.c = encodedPayload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = autoMetadata;
    }

    public static final class b_2 {
        /**
         * These fields are set directly with no null check; the real builder's setters throw
         * NullPointerException on a null transport name, payload or metadata.
         */
        public String a;
        public Integer b;
        public e_2 c;
        public Long d;
        public Long e;
        public Map<String, String> f;

        /** Sets the event time (wall clock millis). */
        public b_2 f(long eventMillis) {
            this.d = eventMillis;
            return this;
        }

        /** Sets the uptime millis. */
        public b_2 h(long uptimeMillis) {
            this.e = uptimeMillis;
            return this;
        }

        public a_2 c() {
            String missing = "";
            if (a == null) {
                missing += " transportName";
            }
            if (c == null) {
                missing += " encodedPayload";
            }
            if (d == null) {
                missing += " eventMillis";
            }
            if (e == null) {
                missing += " uptimeMillis";
            }
            if (f == null) {
                missing += " autoMetadata";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new a_2(a, b, c, d, e, f);
        }
    }
}
