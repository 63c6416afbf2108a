// Adapter for WorkManager's TaskExecutor (androidx.work.impl.utils.taskexecutor.TaskExecutor) under its shrunk name.
package u2;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public interface a_2 extends TaskExecutor {
}
