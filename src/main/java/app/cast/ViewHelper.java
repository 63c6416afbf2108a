package app.cast;

/**
 * Marks a helper that works with views; its implementors share no method through it.
 */
public interface ViewHelper {
}
