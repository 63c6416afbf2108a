/*
 * One call returns every handler at once, as an array in the order of use.
 */
package app.base;

/**
 * Supplies the stream handlers to use, in order.
 */
public interface StreamHandlerFactory {
    StreamHandler[] createHandlers();
}
