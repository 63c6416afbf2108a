/*
 * Moves a LabeledSwitch's RectF horizontally on each animation frame, keeping its top and bottom
 * and a span of H, then invalidates the view so the new position is drawn.
 */
package app.ui.switcher;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.Objects;

public final class ThumbSlideUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledSwitch labeledSwitch;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LabeledSwitch labeledSwitch = this.labeledSwitch;
        int i = LabeledSwitch.U;
        Objects.requireNonNull(labeledSwitch);
        // Requires a Float-valued animator. A value of 30f places the left edge at 30 and the
        // right edge at 30 + H.
        float floatValue = (Float) animation.getAnimatedValue();
        RectF rectF = labeledSwitch.M;
        rectF.set(floatValue, rectF.top, labeledSwitch.H + floatValue, rectF.bottom);
        labeledSwitch.invalidate();
    }

    public ThumbSlideUpdater(LabeledSwitch labeledSwitch) {
        this.labeledSwitch = labeledSwitch;
    }
}
