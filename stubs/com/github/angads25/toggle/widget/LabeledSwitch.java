// Stands in for com.github.angads25.toggle.widget.LabeledSwitch (angads25 toggle library, not served): a labelled on/off switch whose thumb slides through app.ui.switcher.
package com.github.angads25.toggle.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.angads25.toggle.model.ToggleableView;

import app.ui.switcher.ThumbSlideListener;
import app.ui.switcher.ThumbSlideUpdater;

public class LabeledSwitch extends ToggleableView {

    /** Thumb slide duration in ms. */
    public static int U = 250;

    /** Thumb bounds. */
    public final RectF M = new RectF();

    /** Thumb width. */
    public float H;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        H = h;
        M.set(thumbLeft(isOn), 0, thumbLeft(isOn) + H, h);
    }

    private float thumbLeft(boolean on) {
        return on ? getWidth() - H : 0;
    }

    @Override
    public void setOn(boolean on) {
        super.setOn(on);
        M.set(thumbLeft(on), M.top, thumbLeft(on) + H, M.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // Colours and the ON/OFF texts are fixed here and no attribute is read, while the
        // library's LabeledSwitch takes its colours and texts from XML attributes or setters.
        paint.setColor(isOn ? Color.rgb(0, 150, 136) : Color.GRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawOval(M, paint);
        paint.setTextSize(getHeight() / 3f);
        float textX = isOn ? (getWidth() - H) / 2f : H + (getWidth() - H) / 2f;
        canvas.drawText(isOn ? "ON" : "OFF", textX, getHeight() / 2f + paint.getTextSize() / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /** Toggles, slides the thumb and reports the new state. */
    @Override
    public boolean performClick() {
        isOn = !isOn;
        ValueAnimator animator = ValueAnimator.ofFloat(M.left, thumbLeft(isOn));
        animator.addUpdateListener(isOn ? new ThumbSlideUpdater(this) : new ThumbSlideListener(this));
        animator.setDuration(U);
        animator.start();
        boolean handled = super.performClick();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, isOn);
        }
        return handled;
    }
}
