// Stand-in for WorkManager's NetworkMeteredController: constrained while not connected or unmetered.
package o2;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public final class e_2 extends c_2<NetworkState> {
    public e_2(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new p2.d_2<NetworkState>());
    }

    @Override
    protected boolean f(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean c(NetworkState value) {
        // Below API 26, WorkManager checks only whether the network is connected.
        return !value.isConnected() || !value.isMetered();
    }
}
