/*
 * A single function from Object to Object, with no type checks of its own.
 */
package app.common;

/**
 * Turns one value into another.
 */
public interface Transformer {
    Object apply(Object value);
}
