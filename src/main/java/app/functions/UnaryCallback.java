/*
 * Single-method callback taking one untyped value and returning nothing.
 */
package app.functions;

/**
 * A callback taking one value.
 */
public interface UnaryCallback {
    void invoke(Object value);
}
