/*
 * Gathers unrelated helpers behind one open class: a ViewPager page transformer, a config value
 * getter, a component factory and, in the companion, static utilities for media paging bundles,
 * coroutine resumption, collection-to-array copying, set hashing, hex digits, colors and dp
 * conversion. The instance methods serve the three implemented interfaces, while the companion
 * methods keep no state and can be called in any order. The shared constants in the companion are
 * exposed as static fields through @JvmField, and toObjectArray returns EMPTY_ARRAY for empty
 * input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.content.res.Resources
import android.media.browse.MediaBrowser
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentContainer
import components.ComponentProvider
import continuations.Continuation
import dispatch.DispatchedContinuation
import dispatch.SentinelState
import java.util.Objects
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import sinks.SinkHelper
import tasks.DeferredResult

open class AppHelpers : ConfigProvider, ComponentProvider, ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // Offsetting by -position * width cancels the pager's own scroll, so every page stays in
        // place and only rotates; the large camera distance reduces perspective distortion during
        // the turn.
        view.translationX = -position * view.width
        view.cameraDistance = 100000f
        // Only the page within half a step of the center is visible, so at most one side of the
        // flip shows at a time.
        if (position < 0.5 && position > -0.5) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }

        if (position < -1) {
            view.alpha = 0f
        } else if (position <= 0) {
            view.alpha = 1f
            // For pages left of or at the center, position -0.25 gives (1 - 0.25 + 1) * 180 = 315
            // degrees and position 0 gives 360, a full turn.
            view.rotationY = (1 - Math.abs(position) + 1) * 180
        } else if (position <= 1) {
            view.alpha = 1f
            // The sign flips for pages on the right: position 0.5 gives 1.5 * -180 = -270 degrees.
            view.rotationY = (1 - Math.abs(position) + 1) * -180
        } else {
            view.alpha = 0f;
        }
    }

    override fun get(): Any {
        // reads the provider holder before querying the flag
        val source: ConfigSource = ConfigProviders.DEFAULT
        // The value from this chain is narrowed with toInt and returned as Any, so callers of get
        // receive a boxed Int.
        return com.google.android.gms.internal.measurement.n.w.zza().f().toInt()
    }

    override fun create(container: ComponentContainer): Any? {
        // Builds the component by passing the container straight to the registrar's component
        // lambda and returns whatever it yields.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    companion object {
        @JvmField
        val INSTANCE = AppHelpers()
        @JvmField
        val DEFAULT_INSTANCE = AppHelpers()

        @JvmField
        public val NONE_STATE = SentinelState("NONE")
        @JvmField
        public val PENDING_STATE = SentinelState("PENDING")
        @JvmField
        val DEFAULT_SINK = SinkHelper()
        @JvmField
        val EMPTY_ARRAY = arrayOf<Any?>()
        /**
         * Index 0 to 15 maps to its lowercase digit, the inverse of hexDigitToInt for lowercase
         * input.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmStatic
        fun haveSamePaging(message1: Bundle?, message2: Bundle?): Boolean {
            // Identical references, including both null, count as the same paging.
            if (message1 === message2) {
                return true
            } else if (message1 == null) {
                // A missing bundle matches only a bundle with neither page nor page size set,
                // since -1 is the default for an absent key; a bundle with EXTRA_PAGE 0 therefore
                // does not match null.
                return !(message2!!.getInt(
                    MediaBrowser.EXTRA_PAGE,
                    -1
                ) != -1 || message2.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) != -1)
            } else if (message2 == null) {
                return !(message1.getInt(
                    MediaBrowser.EXTRA_PAGE,
                    -1
                ) != -1 || message1.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) != -1)
            }

            // Both present: they match only when page and page size are equal, with an absent key
            // read as -1 on either side.
            return !(message1.getInt(MediaBrowser.EXTRA_PAGE, -1) != message2.getInt(
                MediaBrowser.EXTRA_PAGE, -1
            ) || message1.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1) != message2.getInt(
                MediaBrowser.EXTRA_PAGE_SIZE, -1
            ))
        }

        @JvmStatic
        public fun <T> resume(block: DeferredResult<T>, cont: Continuation<T>, useDispatched: Boolean) {
            val state = block.state
            val exception = block.exceptionOf(state)
            // A failed deferred result is wrapped as a failure, so the continuation receives
            // either the value or the exception.
            val result = if (exception != null) ResultUtils.wrapFailure(exception) else block.valueOf(state)
            if (useDispatched) {
                // With useDispatched set, cont must be a DispatchedContinuation, or the cast
                // throws ClassCastException.
                val dispatched = cont as DispatchedContinuation<T>
                val delegate = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = delegate.context
                // The delegate's thread context elements are installed for the resume and undone
                // in finally, even if resume throws.
                val oldValue = updateThreadContext(context, countOrElement)
                val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                    delegate.updateUndispatchedCompletion(context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.continuation.resume(result)
                } finally {
                    // The old context is restored unless the undispatched completion reports that
                    // it will clear the context itself.
                    if (undispatched == null || undispatched.clearThreadContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                cont.resume(result)
            }
        }

        @JvmStatic
        fun Collection<*>.toObjectArray(): Array<out Any?> {
            val sz: Int = size
            // The array is sized from size but still grows or trims, because the iterator may
            // yield more or fewer elements than size reported.
            if (sz != 0) {
                val it = iterator()
                // empty collection optimization
                if (it.hasNext()) {
                    var i = 0
                    var r = arrayOfNulls<Any?>(sz)
                    while (true) {
                        r[i++] = it.next()
                        // check if current heap buffer was not enough
                        if (i >= r.size) {
                            // check if there are more elements
                            if (!it.hasNext())
                                return r

                            // grow heap buffer
                            var newSize = (i * 3 + 1) ushr 1
                            // If the multiplication overflows, the size is capped at 2147483645,
                            // and a buffer already at that cap cannot grow further.
                            if (newSize <= i) {
                                if (i >= 2147483645)
                                    throw OutOfMemoryError()
                                newSize = 2147483645
                            }
                            r = r.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // trim if needed
                            return r.copyOf(i)
                        }
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun Collection<*>.toTypedObjectArray(array: Array<Any?>): Array<out Any?> {
            // Mirrors toObjectArray but fills the caller's array when it is large enough,
            // otherwise a new array of the same component type.
            Objects.requireNonNull(array)
            val sz: Int = size
            if (sz == 0) {
                // For an empty collection the first slot is set to null so a caller can see where
                // the copied elements end.
                if (0 < array.size)
                    array[0] = null
                return array
            }
            val it = iterator()
            // empty collection optimization
            if (!it.hasNext()) {
                if (0 < array.size)
                    array[0] = null
                return array
            }

            var i = 0
            var r: Array<Any?>
            r =
                if (sz <= array.size) array else java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    sz
                ) as Array<Any?>
            while (true) {
                r[i++] = it.next()
                // check if current heap buffer was not enough
                if (i >= r.size) {
                    // check if there are more elements
                    if (!it.hasNext())
                        return r

                    // grow heap buffer
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645)
                            throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    r = r.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // When the caller's array had spare room, the slot right after the last
                    // element is nulled and the same array is returned instead of a trimmed copy.
                    if (r === array) {
                        // mark the end of the copied elements
                        array[i] = null
                        return array
                    }
                    // trim if needed
                    return r.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun Set<*>.hashCodeOfSet(): Int {
            var hash = 0
            for (element in this) {
                // Summing hashes makes the result independent of iteration order, a null element
                // adds 0, and overflow wraps; {"a", null} gives 97.
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        @JvmStatic
        fun Any?.asStateFlow(): MutableStateFlow<Any> = MutableStateFlow(this) as MutableStateFlow<Any>

        @JvmStatic
        inline fun hexDigitToInt(char: Char) = when (char) {
            in '0'..'9' -> char - '0'
            in 'a'..'f' -> char - 'a' + 10
            in 'A'..'F' -> char - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $char")
        }

        @JvmStatic
        fun withAlpha(color: Int, alpha: Float): Int {
            // Alpha is scaled from 0..1 to 0..255 and clamped, so 0.5 gives 127 and 1.2 gives 306,
            // clamped to 255.
            val alpha = (alpha * 255).toInt()
            var x = alpha
            x = min(255, max(0, x))
            // The color's own alpha bits are discarded and replaced, so 0xFF112233 with alpha 0.5
            // becomes 0x7F112233.
            return (x shl 24) + (color and 0xFFFFFF)
        }

        @JvmStatic
        inline fun View.dp(dpValue: Int): Float {
            val dp = dpValue
            val r: Resources = resources
            // Converts using the view's display density; at density 2.0, 8 dp gives 16f pixels.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(), r.displayMetrics
            )
            return px
        }

        @JvmStatic
        inline fun isSimpleMode(mode: Int) = mode == 1 || mode == 2
    }
}
