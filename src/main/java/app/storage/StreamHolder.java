/*
 * Immutable holder of one untyped stream reference, set at construction.
 */
package app.storage;

/**
 * Holds the stream a message is written to.
 */
public final class StreamHolder {
    public final Object stream;

    public StreamHolder(Object stream) {
        this.stream = stream;
    }
}
