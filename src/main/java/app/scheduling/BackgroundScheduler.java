package app.scheduling;

/**
 * The background scheduler registered in DispatcherRegistry.
 */
public final class BackgroundScheduler {
}
