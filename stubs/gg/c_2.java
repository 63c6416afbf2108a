// Stand-in for the fast scroller (shrunk gg.c): only the fields and members its touch handling reads and calls.
package gg;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 {

    private final RecyclerView view;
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

    /** Draws a track along the right edge of the list and a thumb on it; takes touches while the list can scroll. */
    public c_2(RecyclerView view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        b = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        i = (int) (48 * density);
        int width = (int) (16 * density);
        j = new View(view.getContext());
        j.setBackgroundColor(0x33808080);
        k = new View(view.getContext());
        k.setBackgroundColor(Color.GRAY);
        view.getOverlay().add(j);
        view.getOverlay().add(k);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            m = view.computeVerticalScrollRange() > view.getHeight();
            j.setAlpha(m ? 1 : 0);
            k.setAlpha(m ? 1 : 0);
            Rect padding = a();
            j.layout(view.getWidth() - padding.right - width, padding.top, view.getWidth() - padding.right, view.getHeight() - padding.bottom);
            place(n);
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
                if (!t && range > 0) {
                    place((int) ((long) list.computeVerticalScrollOffset() * (j.getHeight() - i) / range));
                }
            }
        });
    }

    /** Padding of the scrolled view. */
    public Rect a() {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Whether (x, y) lies inside the view's bounds. */
    public boolean d(View view, float x, float y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    /** Moves the thumb to the offset (kept on the track) and scrolls the list to the same fraction. */
    public void h(int offset) {
        place(offset);
        int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
        if (j.getHeight() > i) {
            view.scrollBy(0, (int) ((long) n * range / (j.getHeight() - i)) - view.computeVerticalScrollOffset());
        }
    }

    private void place(int offset) {
        n = Math.max(0, Math.min(offset, j.getHeight() - i));
        k.layout(j.getLeft(), j.getTop() + n, j.getRight(), j.getTop() + n + i);
    }

    /** Starts or ends a drag; while dragging, the list's parents do not take the touch. */
    public void i(boolean dragging) {
        t = dragging;
        k.setPressed(dragging);
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(dragging);
        }
    }
}
