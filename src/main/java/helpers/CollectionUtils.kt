package helpers

/**
 * Collection helpers.
 */
object CollectionUtils {
    /**
     * The size of a collection, or the default for an iterable of unknown size.
     */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
