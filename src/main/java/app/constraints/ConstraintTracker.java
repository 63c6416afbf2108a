package app.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * One controller per constraint type; every method runs under lock, so checks never see a
 * half-replaced set of tracked work.
 */
public final class ConstraintTracker implements o2.c_2.a_2 {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final Object lock;

    public final ConstraintCallback callback;

    public final o2.c_2<?>[] controllers;

    public ConstraintTracker(Context context,
            TaskExecutor taskExecutor,
            ConstraintCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Controllers get the application context, not the passed one, so none of them keeps an
        // Activity alive.
        controllers = new o2.c_2<?>[] {
                new o2.a_2(appContext, taskExecutor),
                new o2.b_2(appContext, taskExecutor),
                new o2.h_2(appContext, taskExecutor),
                new o2.d_2(appContext, taskExecutor),
                new o2.g_2(appContext, taskExecutor),
                new o2.f_2(appContext, taskExecutor),
                new o2.e_2(appContext, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Checks if the work with the given id is constrained by any of the controllers.
     *
     * @param workSpecId The WorkSpec id to check
     * @return {@code true} If all constraints are met
     */
    public boolean isConstrained(String workSpecId) {
        synchronized (lock) {
            for (o2.c_2 controller : controllers) {
                // A controller with no value yet (null) never blocks work.
                Object currentValue = controller.b;
                // Constrained when the current value blocks the work and the work is tracked.
                if (currentValue != null && controller.c(currentValue) && controller.a.contains(workSpecId)) {
                    Logger.get().debug(TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Callbacks are detached first, work is swapped, then callbacks are reattached, so no
     * controller reports to this tracker while the tracked sets are only partly replaced.
     */
    public void replaceTrackedWork(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            for (o2.c_2 controller : controllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }
            for (o2.c_2<?> controller : controllers) {
                controller.d(workSpecs);
            }
            for (o2.c_2 controller : controllers) {
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    /**
     * Clears the tracked work of every controller that tracks any and
     * stops listening to its tracker.
     */
    public void reset() {
        synchronized (lock) {
            for (o2.c_2 controller : controllers) {
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
            }
        }
    }
}
