// Stand-in for WorkManager's constraint tracker (androidx.work.impl.constraints.trackers.ConstraintTracker): keeps the
// controllers listening to it; a = add a listener, b = remove it.
package p2;

import java.util.LinkedHashSet;
import java.util.Set;

public class d_2<T> {
    public final Set<Object> listeners = new LinkedHashSet<>();

    public void a(Object listener) {
        // Unlike ConstraintTracker, adding a listener neither starts tracking nor sends it the
        // current state.
        listeners.add(listener);
    }

    public void b(Object listener) {
        listeners.remove(listener);
    }
}
