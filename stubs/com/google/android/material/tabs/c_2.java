// Stand-in for a shrunk listener holder: c_2.b_2 is the fast scroller's touch-event predicate (b answers whether the event is consumed).
package com.google.android.material.tabs;

public final class c_2 {

    private c_2() {
    }

    public interface b_2 {
        boolean b(Object event);
    }
}
