/*
 * Gives level-independent fallbacks that the subclasses replace with direct calls where the API
 * allows.
 */
package app.util;

import android.view.View;

/**
 * Base of the view helpers ViewUtils picks from: plain public View calls that work on every API level.
 */
public class BaseViewHelper {

    /**
     * The four setters run in order, each moving one edge, so the view ends with exactly the given
     * bounds; Api29ViewHelper replaces them with one call.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
