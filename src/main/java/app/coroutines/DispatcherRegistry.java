package app.coroutines;

import app.scheduling.BackgroundScheduler;

/**
 * The shared dispatchers.
 */
public final class DispatcherRegistry {
    public static final BackgroundScheduler background = new BackgroundScheduler();

    private DispatcherRegistry() {
    }
}
