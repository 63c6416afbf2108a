/*
 * One getter with no arguments that returns its value as a plain Object.
 */
package app.base;

/**
 * Supplies one value on demand.
 */
public interface ValueSource {
    Object getValue();
}
