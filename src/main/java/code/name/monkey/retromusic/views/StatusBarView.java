/*
 * A View with no behavior of its own; its two constructors let it be built in code or inflated
 * from layout XML.
 */
package code.name.monkey.retromusic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view standing where a system bar is drawn. */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
