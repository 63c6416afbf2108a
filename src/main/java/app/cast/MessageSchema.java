package app.cast;

/**
 * How messages of type T are read and written.
 */
public interface MessageSchema<T> {}
