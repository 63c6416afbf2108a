// Stand-in for WorkManager's BatteryChargingController: constrained while not charging.
package o2;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public final class a_2 extends c_2<Boolean> {
    public a_2(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        // Makes its own tracker, while WorkManager shares one from its Trackers.
        super(new p2.d_2<Boolean>());
    }

    @Override
    protected boolean f(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean c(Boolean value) {
        return !value;
    }
}
