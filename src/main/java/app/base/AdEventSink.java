package app.base;

/**
 * Marks a receiver of ad events; its implementors share no method through it.
 */
public interface AdEventSink {
}
