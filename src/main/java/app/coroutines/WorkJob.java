package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

/**
 * A job started by launchCoroutine (a kotlinx Job).
 */
public interface WorkJob extends Job {
    /**
     * The context key of a job: kotlinx's Job key, so a context's job is found under it.
     */
    final class JobKey {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static final CoroutineContext.Key<WorkJob> INSTANCE = (CoroutineContext.Key) Job.Key;

        private JobKey() {
        }
    }
}
