/*
 * openStream adds start to the offset and passes the length on unchanged, so offset 10 of a slice
 * starting at 100 reads the source from 110.
 */
package patching

import java.io.IOException
import java.io.InputStream

/**
 * The part of a source from start (inclusive) to end (exclusive); offsets into it count from start.
 */
class SourceSlice(private val source: PatchSource, offset: Long, length: Long) : PatchSource() {
    @JvmField
    val start: Long = offset

    @JvmField
    val end: Long = offset + length

    @Throws(IOException::class)
    override fun openStream(offset: Long, length: Long): InputStream = source.openStream(start + offset, length)
}
