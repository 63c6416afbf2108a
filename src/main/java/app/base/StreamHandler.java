package app.base;

/**
 * Handles one kind of stream; its implementors share no method through it.
 */
public interface StreamHandler {
}
