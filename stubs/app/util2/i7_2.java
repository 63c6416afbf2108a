// Stand-in for the measurement internal service: u() its scheduler, G its logger (may be null).
package app.util2;

public class i7_2 {
    public f4_2 G;
    private final Scheduler scheduler = new Scheduler();

    public Scheduler u() {
        return scheduler;
    }

    /** Runs each posted task at once on the calling thread. */
    public static class Scheduler {
        public void m(Runnable task) {
            task.run();
        }
    }
}
