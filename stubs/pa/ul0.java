// Stand-in for a Play-services ads internal failure callback.
package pa;

public interface ul0 {
    void p(Throwable th);
}
