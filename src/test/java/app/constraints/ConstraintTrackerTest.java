/*
 * Checks that ConstraintTracker hands each WorkSpec to the controller for its constraint and that
 * only controllers holding work register as listeners on their trackers. Whether work counts as
 * constrained is then read from each controller's current value. As the casts show, slot 0 holds
 * the charging controller and slot 3 the network controller. reset empties every controller's list
 * and unregisters its listener.
 */
package app.constraints;

import static org.junit.Assert.*;

import androidx.work.*;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {

    /**
     * Builds a spec whose only relevant part is its constraints; the worker name is not used by
     * the tracker.
     */
    static WorkSpec work(String id, Constraints constraints) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = constraints;
        return spec;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tracksWorkPerConstraintAndReportsWhatBlocksIt() {
        ConstraintTracker tracker = new ConstraintTracker(RuntimeEnvironment.getApplication(), null, new ConstraintCallback() {
        });
        o2.c_2<Boolean> charging = (o2.c_2<Boolean>) tracker.controllers[0];
        o2.c_2<NetworkState> network = (o2.c_2<NetworkState>) tracker.controllers[3];
        tracker.replaceTrackedWork(List.of(work("charge", new Constraints.Builder().setRequiresCharging(true).build()),
                work("net", new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())));
        // Each spec lands only in the controller for its own constraint, for example "charge" in
        // slot 0 and "net" in slot 3.
        assertEquals(List.of("charge"), charging.a);
        assertEquals(List.of("net"), network.a);
        assertTrue(charging.c.listeners.contains(charging));
        // Slot 1 got no work, so it must not be listening to its tracker.
        assertFalse(tracker.controllers[1].c.listeners.contains(tracker.controllers[1]));

        // No value yet never blocks; a value blocks only the work its controller tracks.
        assertTrue(tracker.isConstrained("charge"));
        // The test sets values directly on the controllers, as their trackers would report them,
        // and each value changes the answer only for the work that controller tracks.
        charging.b = false;
        network.b = new NetworkState(true, true, false, true);
        assertFalse(tracker.isConstrained("charge"));
        network.b = new NetworkState(false, false, false, true);
        assertFalse(tracker.isConstrained("net"));

        // After reset no controller tracks anything, so "charge" answers the same way it did
        // before any value was set.
        tracker.reset();
        assertTrue(charging.a.isEmpty());
        assertFalse(charging.c.listeners.contains(charging));
        assertTrue(tracker.isConstrained("charge"));
    }
}
