package sinks;

/**
 * The default sink held by AppHelpers.
 */
public final class SinkHelper {
}
