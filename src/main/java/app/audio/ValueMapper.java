/*
 * Implementations take a resource id and return the id to use in its place.
 */
package app.audio;

/** Maps a resource id to the one to use. */
public interface ValueMapper {
    int passThrough(int resId);
}
