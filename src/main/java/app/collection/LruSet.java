package app.collection;

import java.util.LinkedHashSet;

/**
 * A small insertion-ordered set sized for the given capacity.
 */
public class LruSet<E> extends LinkedHashSet<E> {
    public LruSet(int capacity) {
        super(capacity);
    }
}
