/*
 * Extends BottomNavigationView and adds only the three standard view constructors. Each passes its
 * arguments straight to the parent, so the bar can be inflated from layout XML with or without a
 * default style attribute and behaves as the plain Material bar.
 */
package code.name.monkey.retromusic.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The launcher's bottom navigation bar. */
public class BottomNavigationBarTinted extends BottomNavigationView {

    public BottomNavigationBarTinted(Context context) {
        super(context);
    }

    public BottomNavigationBarTinted(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationBarTinted(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
