package app.util2;

import app.coroutines.ParentJob;

/** Makes jobs. */
public final class JobFactory {
    private JobFactory() {
    }

    /** A new parent job with no parent of its own (kotlinx's SupervisorJob()). */
    public static ParentJob createParentJob() {
        return new ParentJob(null);
    }
}
