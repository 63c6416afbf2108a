// Stand-in for a Play-services ads internal listener call (hands an item to its target).
package pa;

public interface ym0 {
    void d(Object target);
}
