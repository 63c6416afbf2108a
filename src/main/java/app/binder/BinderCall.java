/*
 * Wraps one operation with no arguments that returns its result as an Object.
 */
package app.binder;

/**
 * One call that may need the caller's binder identity cleared.
 */
public interface BinderCall {
    Object call();
}
