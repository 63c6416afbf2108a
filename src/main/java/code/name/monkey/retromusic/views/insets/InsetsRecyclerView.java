/*
 * The bottom padding is read once, in the constructor after super has applied the XML attributes,
 * and passed to the insets listener as its starting value. Touches go through a second
 * SettingsListener that wraps c_2 for this view, and its b result decides whether the list takes
 * over a gesture.
 */
package code.name.monkey.retromusic.views.insets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import gg.c_2;

import app.settings2.InitialPadding;
import app.settings2.SettingsListener;

/**
 * A RecyclerView whose bottom padding grows by the system bars, so its last rows stay above them,
 * with a fast scroller whose touches go through SettingsListener.
 */
public class InsetsRecyclerView extends RecyclerView {

    public InsetsRecyclerView(Context context) {
        this(context, null);
    }

    public InsetsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new SettingsListener(new InitialPadding(getPaddingBottom())));
        SettingsListener fastScrollTouch = new SettingsListener(new c_2(this));
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                // Returning b's result lets the fast scroller claim a gesture. Once it is claimed,
                // RecyclerView sends the gesture's later events to onTouchEvent, where the result
                // is ignored.
                return fastScrollTouch.b(event);
            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
                fastScrollTouch.b(event);
            }
        });
    }
}
