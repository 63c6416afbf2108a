package app.cache;

/** The buffer cache handed to ImageDecodeParams. */
public class BufferCache {
}
