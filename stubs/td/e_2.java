// Stands in for Gson's shrunk JsonTreeReader (td.e_2): the element that qd.i_2.c reads through Gson's tree reader.
package td;

import qd.n;

public final class e_2 {
    public final n a;

    public e_2(n element) {
        this.a = element;
    }
}
