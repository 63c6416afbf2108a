/*
 * Single-method supplier whose value is produced only on get.
 */
package app.splits;

/**
 * Supplies a value when asked, not before.
 */
public interface LazyProvider {
    Object get();
}
