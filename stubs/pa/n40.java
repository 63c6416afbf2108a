// Stand-in for a Play-services ads internal owner notified of a change.
package pa;

public class n40 {
    public void d() {
    }
}
