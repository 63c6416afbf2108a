/*
 * Adds nothing to ConstraintLayout. The two constructors only forward to the parent, so the class
 * can be created in code or inflated from a layout file.
 */
package code.name.monkey.retromusic.views.insets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout that the home screen lays its content in. */
public class InsetsConstraintLayout extends ConstraintLayout {

    public InsetsConstraintLayout(Context context) {
        super(context);
    }

    public InsetsConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
