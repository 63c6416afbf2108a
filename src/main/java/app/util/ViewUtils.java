/*
 * Static entry point that forwards view operations to one helper, chosen from the running API
 * level when the class loads. Every call goes through the shared impl field, so the choice is made
 * once per process. TRANSLATION_ALPHA wraps the transition-alpha getter and setter as a Property
 * that animators can drive.
 */
package app.util;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewUtils {
    /**
     * Assigned in the static block below, before any method of this class can run.
     */
    public static ViewMatrixHelper impl;

    static {
        // Checked from newest to oldest, so each device takes the first branch it matches: API 24
        // gets Api23ViewHelper, API 22 gets ViewBoundsHelper, and API 21 gets ViewMatrixHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new Api29ViewHelper();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new Api23ViewHelper();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewBoundsHelper();
        } else {
            impl = new ViewMatrixHelper();
        }
    }

    static class TransitionAlphaProperty extends Property<View, Float> {
        public TransitionAlphaProperty(String str) {
            super(Float.class, str);
        }

        @Override 
        public Float get(View view) {
            return Float.valueOf(ViewUtils.getTransitionAlpha(view));
        }

        @Override 
        public void set(View view, Float f) {
            // f is unboxed here, so a null value throws NullPointerException.
            ViewUtils.setTransitionAlpha(view, f.floatValue());
        }
    }

    /**
     * Registered under the name "translationAlpha"; its get and set go through the static methods
     * below and so reach impl.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA = new TransitionAlphaProperty("translationAlpha");

    static {
        // Clip bounds property; created but not stored.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect rect) {
                ViewCompat.setClipBounds(view, rect);
            }
        };
    }

    public static float getTransitionAlpha(View view) {
        return ViewUtils.impl.getTransitionAlpha(view);
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        ViewUtils.impl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTransitionAlpha(View view, float f) {
        ViewUtils.impl.setTransitionAlpha(view, f);
    }

    public static void setVisibility(View view, int i) {
        ViewUtils.impl.setVisibility(view, i);
    }
}
