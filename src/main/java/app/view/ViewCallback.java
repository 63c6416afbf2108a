/*
 * Two hooks: onViewBound receives the bound view, and onReset takes no arguments.
 */
package app.view;

import android.view.View;

/** Told when a view is bound and when it is reset. */
public interface ViewCallback {
    void onViewBound(View view);

    void onReset();
}
