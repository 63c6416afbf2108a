/*
 * A thread that parks on its own monitor until it is interrupted.
 */
package app.util3;

/**
 * The idle "GmsDynamite" thread whose context class loader the dynamite loader reads.
 */
public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
        // It only idles, so it must not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        // wait releases the monitor, so others can lock this thread while it idles. A spurious
        // wake-up just loops back to wait, and only an interrupt ends run.
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
