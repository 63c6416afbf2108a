/*
 * Animation listener that slides a LabeledSwitch's RectF sideways. On each frame it sets the left
 * edge to the animated value and the right edge to that value plus H, then asks the switch to
 * redraw.
 */
package app.ui.switcher;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.Objects;

public final class ThumbSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final LabeledSwitch labeledSwitch;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LabeledSwitch labeledSwitch = this.labeledSwitch;
        int i = LabeledSwitch.U;
        Objects.requireNonNull(labeledSwitch);
        // The animator must produce Float values, or this cast fails. For example, 12f gives left
        // 12 and right 12 + H.
        float floatValue = (Float) animation.getAnimatedValue();
        RectF rectF = labeledSwitch.M;
        rectF.set(floatValue, rectF.top, labeledSwitch.H + floatValue, rectF.bottom);
        labeledSwitch.invalidate();
    }

    public ThumbSlideListener(LabeledSwitch labeledSwitch) {
        this.labeledSwitch = labeledSwitch;
    }
}
