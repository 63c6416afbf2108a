package app.coroutines;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * A parent job whose children fail on their own (kotlinx's SupervisorJob): a failed child does not cancel it or
 * its other children.
 */
public class ParentJob extends JobImpl implements JobElement {
    public ParentJob(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
