// Stand-in for a Play-services ads internal listener.
package pa;

public interface nz {
    void h0(je0 payload);

    void E(Object value);
}
