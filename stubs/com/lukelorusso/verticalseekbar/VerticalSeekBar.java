// Stands in for com.lukelorusso.verticalseekbar.VerticalSeekBar (vertical seek bar library, not served): a vertical bar with progress, max, colours, click-to-set and press / release / change callbacks.
package com.lukelorusso.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.ProgressCallback;

public class VerticalSeekBar extends View {

    private int progress;

    private int maxValue = 100;

    private boolean clickToSetProgress = true;

    private int barProgressStartColor = Color.BLUE;

    private int barProgressEndColor = Color.CYAN;

    private ProgressCallback onProgressChangeListener;

    private ProgressCallback onPressListener;

    private ProgressCallback onReleaseListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress (kept within 0..maxValue) and reports it to the change listener. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(maxValue, progress));
        invalidate();
        if (onProgressChangeListener != null) {
            onProgressChangeListener.invoke(this.progress);
        }
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (progress > maxValue) {
            setProgress(maxValue);
        }
        invalidate();
    }

    public void setClickToSetProgress(boolean clickToSetProgress) {
        this.clickToSetProgress = clickToSetProgress;
    }

    public void setBarProgressStartColor(int color) {
        barProgressStartColor = color;
        invalidate();
    }

    public void setBarProgressEndColor(int color) {
        barProgressEndColor = color;
        invalidate();
    }

    public void setOnProgressChangeListener(ProgressCallback listener) {
        onProgressChangeListener = listener;
    }

    public void setOnPressListener(ProgressCallback listener) {
        onPressListener = listener;
    }

    public void setOnReleaseListener(ProgressCallback listener) {
        onReleaseListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = Math.min(getWidth(), 12 * getResources().getDisplayMetrics().density);
        float left = (getWidth() - barWidth) / 2f;
        float right = left + barWidth;
        float radius = barWidth / 2f;
        paint.setShader(null);
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(left, 0, right, getHeight(), radius, radius, paint);
        float top = getHeight() - getHeight() * (float) progress / Math.max(1, maxValue);
        paint.setShader(new LinearGradient(0, getHeight(), 0, 0, barProgressStartColor,
                barProgressEndColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, top, right, getHeight(), radius, radius, paint);
        paint.setShader(null);
    }

    /** While click-to-set is on, a touch sets the progress from its height on the bar. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickToSetProgress || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onPressListener != null) {
                    onPressListener.invoke(progress);
                }
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onReleaseListener != null) {
                    onReleaseListener.invoke(progress);
                }
                break;
        }
        return true;
    }

    private void setProgressFromY(float y) {
        float fraction = 1f - y / Math.max(1, getHeight());
        setProgress(Math.round(fraction * maxValue));
    }
}
