/*
 * Single-method consumer applied to one untyped value.
 */
package app.support;

/**
 * An action applied to one value.
 */
public interface Action {
    void accept(Object value);
}
