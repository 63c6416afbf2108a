package app.base;

/**
 * Marks a listener for ad events; its implementors share no method through it.
 */
public interface AdEventListener {
}
