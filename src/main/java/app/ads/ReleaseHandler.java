/*
 * A single callback that frees whatever handle the caller passes in.
 */
package app.ads;

/** Releases a handle it is given. */
public interface ReleaseHandler {
    void release(Object handle);
}
