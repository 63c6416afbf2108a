// Stand-in for a Play-services ads internal value callback.
package pa;

public interface sy0 {
    void f(Object obj);
}
