// Stand-in for a Play-services ads internal change callback.
package pa;

public interface f90 {
    void z(boolean didChange);
}
