/*
 * Collects unrelated helpers for a music player in one singleton: view-tree walks that gather
 * offset views and shift them, Koin scope lookup, Cast queue building from songs, result wrapping,
 * and a streaming binary patch applier. On the patch path, applyPatch reads a header and then a
 * stream of opcodes, handing each one to copyFromPatch or copyFromSource. Both helpers share the
 * caller's 16384-byte buffer and check against the remaining output budget. On the class-loader
 * path, getClassLoader calls loadContextClassLoader, which calls findOrCreateLoaderThread; two
 * volatile fields cache the results, so later calls skip the thread search once a non-null value
 * is stored.
 */
package app.util3

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidscope.AndroidScopeOwner
import app.cast.ViewHelper
import app.util2.ConfigFlag
import app.util2.ConfigProvider
import app.util2.Flags
import app.util2.ResultUtils
import callbacks.Callback
import code.name.monkey.retromusic.model.Song
import com.audiosmaxs.musicplayerbass.R
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.internal.measurement.m_2
import com.google.android.play.core.internal.zzck
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import helpers.CollectionUtils
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import kotlin.Result
import network.NetworkUtils
import org.koin.core.scope.Scope
import patching.PatchSource
import patching.SourceSlice
import services.RemoteService
import states.CallbackState
import states.FailedState
import views.OffsetView

object AppUtils : ConfigProvider, ViewHelper {
    val DEFAULT_INSTANCE = this
    /**
     * Attribute ids in a fixed order; a TypedArray obtained with this array reports each value at
     * the index its id has here, so reordering entries changes which index holds which attribute.
     */
    val RECYCLER_VIEW_ATTRS = intArrayOf(
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd
    )
    val ALT_INSTANCE = this
    /**
     * Breadth-first walk from the given root using a queue. An OffsetView is collected and its
     * children are not searched. Children are queued from last to first, so among siblings the
     * later child comes first in the result. A null root is polled, matches neither type and
     * yields an empty list.
     */
    fun findMusicViews(view: View?): List<OffsetView> {
        val list: MutableList<OffsetView> = LinkedList()
        val list2: Queue<View?> = LinkedList()
        list2.add(view)
        while (!list2.isEmpty()) {
            val poll = list2.remove()
            if (poll is OffsetView) {
                list.add(poll)
            } else if (poll is ViewGroup) {
                for (i in poll.childCount - 1 downTo 0) {
                    list2.add(poll.getChildAt(i))
                }
            }
        }
        return list
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun getKoinScope(componentCallbacks: ComponentCallbacks): Scope {
        // Checks run in this order, so a component that implements several of these interfaces
        // gets the first match. Anything else falls back to the global root scope, which throws if
        // Koin has not been started.
        return when (componentCallbacks) {
            is AndroidScopeOwner -> componentCallbacks.getScope()
            is KoinScopeComponent -> componentCallbacks.scope
            is KoinComponent -> componentCallbacks.getKoin().scopeRegistry.rootScope
            else -> (GlobalContext.getOrNull() ?: throw IllegalStateException(
                "KoinApplication has not been started".toString()
            )).scopeRegistry.rootScope
        }
    }

    fun isMediaStoreUri(uri: Uri?): Boolean {
        return (uri != null) && ("content" == uri.scheme) && ("media" == uri.authority)
    }

    /**
     * Turns a FailedState back into a failure value carrying its cause; every other value,
     * including null, passes through unchanged.
     */
    fun unwrapResult(obj: Any?) = if (obj is FailedState) ResultUtils.createFailure(obj.cause) else obj

    /**
     * An empty list does nothing; every entry must be non-null, since each one is dereferenced
     * with !!.
     */
    fun setOffsets(list: List<OffsetView?>, f: Float) {
        if (!list.isEmpty()) {
            for (offsetView in list) {
                offsetView!!.setOffset(f)
            }
        }
    }

    /**
     * Builds one queue item per song, in list order, pointing at an HTTP server on this device's
     * local IP at port 9090.
     */
    fun toCastQueueItems(list: List<Song>): Array<MediaQueueItem> {
        val list2: MutableList<MediaQueueItem> =
            ArrayList<MediaQueueItem>(CollectionUtils.sizeOrDefault(list as Iterable<*>, 10))
        for (song in list) {
            var mediaInfo: MediaInfo? = null
            try {
                val ip = NetworkUtils.getLocalIpAddress()
                val url = URL("http", ip, 9090, "")
                val songUrl = "$url/song?id=${song.id}"
                val url2 = "$url/coverart?id=${song.albumId}"
                val mediaMetadata = MediaMetadata(3)
                mediaMetadata.putInt("metadata_id", song.id.toInt())
                mediaMetadata.putInt("metadata_album_id", song.albumId.toInt())
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", song.title)
                mediaMetadata.putString("com.google.android.gms.cast.metadata.ARTIST", song.artistName)
                mediaMetadata.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", song.albumName)
                mediaMetadata.putInt("com.google.android.gms.cast.metadata.TRACK_NUMBER", song.trackNumber)
                mediaMetadata.addImage(WebImage(Uri.parse(url2), 0, 0))
                val info = MediaInfo.Builder(songUrl).build()
                if (songUrl == null) {
                    throw IllegalArgumentException("contentID cannot be null")
                }
                info.writer.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                info.writer.setContentType("audio/mp3")
                info.writer.setMetadata(mediaMetadata)
                val duration: Long = song.duration
                // Only non-negative durations or exactly -1 are accepted; a value such as -5
                // throws IllegalArgumentException, which the MalformedURLException handler does
                // not catch, so it leaves the method.
                if (duration >= 0 || duration == -1L) {
                    info.writer.setStreamDuration(duration)
                    mediaInfo = info
                } else {
                    throw IllegalArgumentException("Invalid stream duration")
                }
            } catch (unused: MalformedURLException) {
                Unit
            }
            list2.add(MediaQueueItem.Builder(mediaInfo!!).build())
        }
        return list2.toTypedArray()
    }

    /**
     * With a callback, the value is wrapped in CallbackState together with that callback; without
     * one, the value is returned as is.
     */
    fun wrapResultWithCallback(obj: Any?, function1: Callback?): Any? {
        val e2 = Result.success(obj).exceptionOrNull()
        return if (e2 == null) {
            if (function1 != null) CallbackState(obj, function1) else obj
        } else {
            FailedState(e2)
        }
    }

    /**
     * Expects a big-endian int header matching the constant below, then a version byte of 4, then
     * opcodes up to a terminating 0. Returns the total number of bytes written. Neither stream is
     * closed here, but out is flushed even when an exception escapes.
     */
    fun applyPatch(source: PatchSource, inputStream: InputStream, out: OutputStream, outputSize: Long): Long {
        val bArr = ByteArray(16384)
        val dataInputStream = DataInputStream(BufferedInputStream(inputStream, 4096))
        val readInt = dataInputStream.readInt()
        if (readInt != -771763713) {
            throw zzck("Unexpected magic=${Integer.toHexString(readInt)}")
        }
        val read = dataInputStream.read()
        if (read != 4) {
            throw zzck("Unexpected version=$read")
        }
        var j = 0L
        try {
            while (true) {
                // Remaining output budget, recomputed every pass. For example, with outputSize 100
                // and 90 bytes already written, a 20-byte op fails with "Output length overrun".
                val j2 = outputSize - j
                val read2 = dataInputStream.read()
                // The stream ending before the 0 opcode is treated as a malformed patch.
                if (read2 == -1) {
                    throw IOException("Patch file overrun")
                } else if (read2 == 0) {
                    break
                } else {
                    // 247/248 copy a run of patch bytes whose length follows, 249-255 copy from the
                    // source at a given offset, any other value copies that many patch bytes.
                    val copyLength: Int
                    if (read2 == 247) {
                        copyLength = dataInputStream.readUnsignedShort()
                        copyFromPatch(bArr, dataInputStream, out, copyLength, j2)
                    } else if (read2 == 248) {
                        copyLength = dataInputStream.readInt()
                        copyFromPatch(bArr, dataInputStream, out, copyLength, j2)
                    } else if (read2 == 249) {
                        // The source ops differ only in field widths (offset/length): 249 u16/u8,
                        // 250 u16/u16, 251 u16/i32, 252 i32/u8, 253 i32/u16, 254 i32/i32, 255
                        // i64/i32. A signed read can give a negative value, which copyFromSource
                        // rejects.
                        val offset = dataInputStream.readUnsignedShort().toLong()
                        copyLength = dataInputStream.read().takeIf { it != -1 } ?: throw IOException(
                            "Unexpected end of patch"
                        )
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else if (read2 == 250) {
                        val offset = dataInputStream.readUnsignedShort().toLong()
                        copyLength = dataInputStream.readUnsignedShort()
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else if (read2 == 251) {
                        val offset = dataInputStream.readUnsignedShort().toLong()
                        copyLength = dataInputStream.readInt()
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else if (read2 == 252) {
                        val offset = dataInputStream.readInt().toLong()
                        copyLength = dataInputStream.read().takeIf { it != -1 } ?: throw IOException(
                            "Unexpected end of patch"
                        )
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else if (read2 == 253) {
                        val offset = dataInputStream.readInt().toLong()
                        copyLength = dataInputStream.readUnsignedShort()
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else if (read2 == 254) {
                        val offset = dataInputStream.readInt().toLong()
                        copyLength = dataInputStream.readInt()
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else if (read2 == 255) {
                        val offset = dataInputStream.readLong()
                        copyLength = dataInputStream.readInt()
                        copyFromSource(bArr, source, out, offset, copyLength, j2)
                    } else {
                        // Opcodes 1 through 246 are literal lengths: for example, 10 copies the
                        // next 10 patch bytes to the output.
                        copyLength = read2
                        copyFromPatch(bArr, dataInputStream, out, read2, j2)
                    }
                    // Reached only after the copy returns without throwing, so the total never
                    // counts a partial op.
                    j += copyLength.toLong()
                }
            }
            return j
        } finally {
            out.flush()
        }
    }

    @Throws(IOException::class)
    fun copyFromSource(
        bArr: ByteArray,
        source: PatchSource,
        out: OutputStream,
        j: Long,
        i: Int,
        j2: Long
    ) {
        // Checks run in order: negative length, then negative offset, then a length larger than
        // the remaining budget.
        if (i < 0) {
            throw IOException("copyLength negative")
        } else if (j < 0) {
            throw IOException("inputOffset negative")
        } else if (i > j2) {
            throw IOException("Output length overrun")
        } else {
            try {
                // Reads i bytes of source starting at offset j through a slice stream, in chunks
                // of at most 16384; for example, 40000 bytes go out as 16384, 16384 and 7232.
                val slice = SourceSlice(source, j, i.toLong())
                var fileInputStream = synchronized(slice) {
                    slice.openStream(0, slice.end - slice.start)
                }
                var i3 = i
                while (i3 > 0) {
                    try {
                        val min = Math.min(i3, 16384)
                        var j3 = 0
                        while (j3 < min) {
                            // A single read may return fewer bytes than asked for, so the inner
                            // loop keeps reading until the chunk is full; -1 before then means the
                            // source is shorter than the op requires.
                            val read = fileInputStream.read(bArr, j3, min - j3)
                            when (read) {
                                -1 -> throw IOException("truncated input stream")
                                else -> j3 += read
                            }
                        }
                        out.write(bArr, 0, min)
                        i3 -= min
                    } catch (e3: Throwable) {
                        try {
                            fileInputStream.close()
                        } catch (f2: Throwable) {
                        }
                        throw e3
                    }
                }
                fileInputStream.close()
            } catch (e: EOFException) {
                // An EOFException from the slice is reported as an IOException with the original
                // as its cause.
                throw IOException("patch underrun", e)
            }
        }
    }

    @Throws(IOException::class)
    fun copyFromPatch(
        bArr: ByteArray,
        dataInputStream: DataInputStream,
        out: OutputStream,
        i: Int,
        j: Long
    ) {
        if (i < 0) {
            throw IOException("copyLength negative")
        } else if (i > j) {
            throw IOException("Output length overrun")
        } else {
            var i2 = i
            while (i2 > 0) {
                try {
                    val min = Math.min(i2, 16384)
                    dataInputStream.readFully(bArr, 0, min)
                    out.write(bArr, 0, min)
                    i2 -= min
                } catch (e: EOFException) {
                    throw IOException("patch underrun")
                }
            }
        }
    }

    /**
     * Thread cached by loadContextClassLoader once found or created.
     */
    @Volatile
    var loaderThread: Thread? = null

    @Synchronized
    fun findOrCreateLoaderThread(): Thread? {
        val priorityExecutor = Looper.getMainLooper().thread.threadGroup ?: return null
        return synchronized(Void::class.java) {
            var thread: Thread? = null
            try {
                val threadGroup = arrayOfNulls<ThreadGroup>(priorityExecutor.activeGroupCount())
                // enumerate with only an array recurses, so a matching group nested deeper under
                // the main group is also found.
                priorityExecutor.enumerate(threadGroup)
                var firstOrNull: ThreadGroup? = null
                for (group in threadGroup) {
                    if ("dynamiteLoader" == group?.name) {
                        firstOrNull = group
                        break
                    }
                }
                val dynamiteGroup = firstOrNull ?: ThreadGroup(priorityExecutor, "dynamiteLoader")
                val threadArr = arrayOfNulls<Thread>(dynamiteGroup.activeCount())
                dynamiteGroup.enumerate(threadArr)
                for (next in threadArr) {
                    if ("GmsDynamite" == next?.name) {
                        thread = next
                        break
                    }
                }
                if (thread != null) {
                    return thread
                }
                val newThread = LoaderThread(dynamiteGroup)
                // A thread that fails to start is still handed back.
                thread = newThread
                // The new thread starts with no context class loader; loadContextClassLoader later
                // returns whatever that field holds at the time, so it can be null.
                newThread.contextClassLoader = null
                newThread.start()
            } catch (e: SecurityException) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
            }
            thread
        }
    }

    @Synchronized
    fun loadContextClassLoader(): ClassLoader? {
        val thread = loaderThread ?: findOrCreateLoaderThread()?.also {
            loaderThread = it
        } ?: return null
        synchronized(thread) {
            return try {
                thread.contextClassLoader
            } catch (e: SecurityException) {
                val message = e.message
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader $message")
                null
            }
        }
    }

    /**
     * A null result is not cached, so each getClassLoader call retries the lookup until some call
     * yields a loader.
     */
    @Volatile
    var cachedClassLoader: ClassLoader? = null

    @Synchronized
    fun getClassLoader(): ClassLoader? {
        if (cachedClassLoader == null) {
            cachedClassLoader = loadContextClassLoader()
        }
        return cachedClassLoader
    }

    /**
     * The flag is read before delegating. The object from the static accessor must be a
     * RemoteService, or the cast throws ClassCastException.
     */
    override fun resolveService(): Any {
        val flag: ConfigFlag = Flags.defaultFlag
        return (m_2.w.v.zza() as RemoteService).resolve()
    }

    /**
     * An exclusive end index may equal the size: toIndex 3 with size 3 passes, while 5 with size 3
     * throws "toIndex (5) is greater than size (3)."
     */
    fun checkToIndex(i: Int, i2: Int) {
        if (i <= i2) {
            return
        }
        throw IndexOutOfBoundsException("toIndex ($i) is greater than size ($i2).")
    }

    fun getStringOrDefault(
        sharedPreferences: SharedPreferences,
        str: String?,
        str2: String?
    ): String? {
        // The elvis covers a stored null; the result is null only when the default itself is null.
        return sharedPreferences.getString(str, str2) ?: str2
    }

    fun setViewModelStoreOwner(view: View, owner: ViewModelStoreOwner) {
        // Stores the owner under R.id.view_tree_view_model_store_owner, the tag key that the
        // androidx view-tree owner lookup reads.
        view.setTag(R.id.view_tree_view_model_store_owner, owner)
    }

    /**
     * Identity is checked first, so two nulls are equal; a null first argument paired with a
     * non-null one is not equal; otherwise the first argument's equals decides.
     */
    fun equalsNullable(obj: Any?, obj2: Any?): Boolean {
        if (obj === obj2) {
            return true
        }
        return if (obj == null) false else obj.equals(obj2)
    }
}
