// Stands in for androidx.mediarouter's shrunk MediaRouterParams (k1.x_2): output switcher c and transfer to local d.
package k1;

public final class x_2 {
    public final boolean c;
    public final boolean d;

    public x_2(a_2 builder) {
        this.c = builder.b;
        this.d = builder.c;
    }

    /** MediaRouterParams.Builder: output switcher b, transfer to local c. */
    public static final class a_2 {
        public boolean b;
        public boolean c;
    }
}
