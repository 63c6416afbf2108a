package app.util2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Job checks, handed on to kotlinx.coroutines. */
public final class JobChecks {
    private JobChecks() {
    }

    /** Throws the job's cancellation exception when it is no longer active. */
    public static void ensureActive(Job job) {
        JobKt.ensureActive(job);
    }
}
