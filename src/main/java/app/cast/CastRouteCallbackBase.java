package app.cast;

/**
 * Base of the cast side's media router bridge.
 */
public abstract class CastRouteCallbackBase {
}
