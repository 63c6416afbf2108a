// Stand-in for the fast scroller (shrunk gg.c): only the fields and members its touch handling reads and calls.
package gg;

import android.graphics.Rect;
import android.view.View;

public class c_2 {

    /** Touch slop in pixels. */
    public int b;
    /** Thumb height. */
    public int i;
    /** Track view. */
    public View j;
    /** Thumb view. */
    public View k;
    /** Whether the scrollbar takes touches. */
    public boolean m;
    /** Thumb offset. */
    public int n;
    /** Down x and y. */
    public float o;
    public float p;
    /** Last y. */
    public float q;
    /** Drag start y and thumb offset at drag start. */
    public float r;
    public int s;
    /** Whether a drag is going on. */
    public boolean t;

    /** Padding of the scrolled view. */
    public Rect a() {
        return new Rect();
    }

    /** Whether (x, y) lies inside the view's bounds. */
    public boolean d(View view, float x, float y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    /** Moves the thumb to the offset. */
    public void h(int offset) {
        n = offset;
    }

    /** Starts or ends a drag. */
    public void i(boolean dragging) {
        t = dragging;
    }
}
