package app.base;

/**
 * A shared factory instance held by FileHelper.
 */
public final class DispatcherFactory {
}
