// Stand-in for WorkManager's NetworkNotRoamingController: constrained while not connected or roaming.
package o2;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public final class f_2 extends c_2<NetworkState> {
    public f_2(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        super(new p2.d_2<NetworkState>());
    }

    @Override
    protected boolean f(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean c(NetworkState value) {
        // Below API 24, WorkManager checks only whether the network is connected.
        return !value.isConnected() || !value.isNotRoaming();
    }
}
