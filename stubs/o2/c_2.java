// Stand-in for WorkManager's constraint controller (androidx.work.impl.constraints.controllers.ConstraintController):
// a = ids of the tracked work, b = current constraint value, c = its tracker, d = the callback it reports to.
package o2;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import p2.d_2;

public abstract class c_2<T> {
    public final List<String> a = new ArrayList<>();
    public T b;
    public final d_2<T> c;
    public a_2 d;

    protected c_2(d_2<T> tracker) {
        this.c = tracker;
    }

    /** Whether this controller tracks work with the given spec's constraints. */
    protected abstract boolean f(WorkSpec workSpec);

    /** Whether the value keeps tracked work from running. */
    public abstract boolean c(T value);

    /** Tracks exactly the given work that has this constraint; listens to the tracker while any is tracked. */
    public void d(Iterable<WorkSpec> workSpecs) {
        a.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (f(workSpec)) {
                a.add(workSpec.id);
            }
        }
        // Unlike ConstraintController, this does not send the callback the current state once the
        // tracked ids change.
        if (a.isEmpty()) {
            c.b(this);
        } else {
            c.a(this);
        }
    }

    /** Sets the callback to report to; the stand-in reports nothing. */
    public void e(a_2 callback, T value) {
    }

    /** The callback a controller reports to. */
    public interface a_2 {
    }
}
