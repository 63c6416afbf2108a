// Stand-in for WorkManager's BatteryNotLowController: constrained while the battery is low.
package o2;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public final class b_2 extends c_2<Boolean> {
    public b_2(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        // Makes its own tracker, while WorkManager shares one from its Trackers.
        super(new p2.d_2<Boolean>());
    }

    @Override
    protected boolean f(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean c(Boolean value) {
        return !value;
    }
}
