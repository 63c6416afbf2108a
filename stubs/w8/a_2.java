// Stand-in for the data-transport synchronization guard; a_3 is a section of work run under it.
package w8;

public interface a_2 {
    interface a_3 {
        Object b();
    }
}
