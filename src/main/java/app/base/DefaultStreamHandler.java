package app.base;

/**
 * The stream handler used when no other is given.
 */
public class DefaultStreamHandler implements StreamHandler {
}
