package patching

import java.io.IOException
import java.io.InputStream

/**
 * The source bytes a patch copies from.
 */
abstract class PatchSource {
    /**
     * A stream over length bytes starting at offset.
     */
    @Throws(IOException::class)
    abstract fun openStream(offset: Long, length: Long): InputStream
}
