// Stands in for com.sdsmdg.harjot.crollerTest.Croller (Croller knob library, not served): a round knob with min, max, progress and a label that reports changes.
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.widgets.OnProgressChangedListener;

public class Croller extends android.view.View {

    private int min = 1;

    private int max = 25;

    private int progress = 1;

    private String label = "";

    private OnProgressChangedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Croller(Context context) {
        this(context, null);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress; a change is reported to the listener. */
    public void setProgress(int progress) {
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress);
        }
    }

    public void setOnCrollerChangeListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        // The arc covers 300 degrees from the lower left, filled in proportion to the progress.
        float fraction = max > min ? (float) (progress - min) / (max - min) : 0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6f);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, 120, 300 * fraction, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius / 3f);
        canvas.drawText(String.valueOf(progress), cx, cy, paint);
        canvas.drawText(label, cx, cy + radius / 2f, paint);
    }

    /** Turning: the angle around the centre, over 300 degrees from the lower left, gives the progress. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTracking();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double degrees = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                        event.getX() - getWidth() / 2f));
                double fromStart = (degrees - 120 + 720) % 360;
                if (fromStart > 300) {
                    fromStart = fromStart > 330 ? 0 : 300;
                }
                setProgress(min + (int) Math.round(fromStart / 300 * (max - min)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking();
                }
                break;
        }
        return true;
    }
}
