/*
 * Groups unrelated helpers in one class. Its instance methods fill several one-method interfaces:
 * making an empty map, releasing a handle once, and stepping a cursor. The companion holds static
 * utilities, and the largest group reads a 32-bit MPEG audio frame header. computeFrameSize and
 * computeSamplesPerFrame reject the same invalid header fields with -1, and the frame size is then
 * looked up in the shared sample-rate and bitrate tables. Other helpers find a NavController,
 * start a cancellable coroutine, build scopes and run view animations.
 */
package app.audio

import android.animation.Animator
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.google.gson.internal.LinkedTreeMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import app.util2.ConfigFlag
import app.util2.ConfigProvider
import app.util2.CoroutineHelpers
import app.util2.Flags
import app.cast.ViewHelper
import app.common.FlagBuilder
import app.common.FlagFactory
import app.common.MathHelper
import app.common.ReleaseHandle
import app.common.Transformer
import app.dispatch.Dispatching
import app.registry.Registry
import app.scope.ContextTaskScope
import app.support.Action

class MediaHelper : ConfigProvider, Transformer, Action, ViewHelper, Registry.Factory {

    override fun construct(): Any? {
        // Each call returns a new, empty map, so callers never share one.
        return LinkedTreeMap<Any, Any>()
    }

    override fun accept(o: Any?) {
        val handle = o as ReleaseHandle
        // The released flag makes a second accept on the same handle do nothing, so the target is
        // released at most once.
        if (!handle.released) {
            handle.releaser.release(handle.target)
            handle.released = true
        }
    }

    override fun provide(): Any? {
        val flag: ConfigFlag = Flags.instance
        return com.google.android.gms.internal.measurement.n.w.zza().o()
    }

    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        // Returns true while a next row exists and false once the cursor has moved past the last
        // row.
        return cursor.moveToNext()
    }

    companion object {
        fun clampInt(v: Int, min: Int, max: Int): Int {
            return if (v < min) min else if (v > max) max else v
        }

        fun clampFloat(v: Float, min: Float, max: Float): Float {
            return if (v < min) min else if (v > max) max else v
        }

        /**
         * Walks from the fragment up through its ancestors, checking each fragment and the primary
         * navigation fragment of its parentFragmentManager. The view tree is searched only when no
         * NavHostFragment turns up.
         */
        fun findNavController(fragment: Fragment): NavController {
            var frag: Fragment? = fragment
            while (frag != null) {
                if (frag is NavHostFragment) {
                    return frag.navController
                }
                val child = frag.parentFragmentManager.primaryNavigationFragment
                if (child is NavHostFragment) {
                    return child.navController
                }
                frag = frag.parentFragment
            }
            // Reached only when no NavHostFragment was found in the fragment chain. A
            // DialogFragment without its own view falls back to its dialog window's decor view. If
            // neither view exists, the method throws.
            val view = fragment.view
            var viewToSearch: View? = view
            if (viewToSearch == null) {
                val dialog = (fragment as? DialogFragment)?.dialog
                viewToSearch = dialog?.window?.decorView
            }
            if (viewToSearch == null) {
                throw IllegalStateException("Fragment ${fragment} does not have a NavController set")
            }
            return Navigation.findNavController(viewToSearch)
        }

        fun runWithCallback(
            block: (Any?, Any?) -> Any?,
            arg: Any?,
            completion: Continuation<Any?>
        ) {
            // The block is wrapped as an unintercepted coroutine, intercepted, and then resumed
            // with Unit.
            try {
                Dispatching.resumeCancellable(
                    CoroutineHelpers.intercepted(CoroutineHelpers.createUnintercepted(block, arg, completion)),
                    Unit,
                    null
                )
            } catch (t: Throwable) {
                // Any Throwable raised while creating or starting the coroutine reaches completion
                // as a failure and is then rethrown, so both completion and the caller see it.
                completion.resumeWith(Result.failure(t))
                throw t
            }
        }

        /**
         * Starts block on receiver as a cancellable coroutine that reports to completion (kotlinx's
         * startCoroutineCancellable).
         */
        @JvmStatic
        fun startCancellable(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Continuation<Any?>) {
            runWithCallback(block, receiver, completion)
        }

        @JvmStatic
        fun animateBounce(view: View) {
            // The view grows from 70% to full size around a point 70% across and 70% down its own
            // bounds.
            val anim: Animation = ScaleAnimation(
                0.7f,
                1.0f,
                0.7f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.7f,
                Animation.RELATIVE_TO_SELF,
                0.7f
            )
            // Runs for 500 ms, and BounceInterpolator makes the scale bounce as it settles at full
            // size.
            anim.duration = 500
            anim.interpolator = BounceInterpolator()
            view.startAnimation(anim)
        }

        /**
         * Splitting on commas gives 13 column names, kept in this order.
         */
        val MEDIA_COLUMNS = ("_id,title,track,year,duration,_data,date_modified,album_id,album,artist_id,artist,composer,album_artist").split(',').toTypedArray()
        val MPEG_MIME_TYPES = arrayOf(
            "audio/mpeg-L1",
            "audio/mpeg-L2",
            "audio/mpeg"
        )
        /**
         * Each of these companion instances is a plain MediaHelper, so every one offers the same
         * construct, accept, provide and apply behaviour whatever its name.
         */
        val cursorTreeMapper: MediaHelper = MediaHelper()
        val cursorRowReader: MediaHelper = MediaHelper()
        val defaultFlagBuilder: FlagFactory = FlagFactory(0)
        val zeroFlagBuilder: FlagBuilder = FlagBuilder(0)
        val oneFlagBuilder: FlagBuilder = FlagBuilder(1)
        fun createScope(a: CoroutineContext): CoroutineScope {
            // A Job is added only when the context has none, so the scope always carries a Job. An
            // existing Job is kept as it is.
            val scopeContext = if (a[Job] == null) a.plus(Job(null)) else a
            return ContextTaskScope(scopeContext)
        }
        /**
         * Shared mutable state that stays null until something assigns it.
         */
        var audioState: AudioState? = null
        /**
         * Indexed by the 2-bit sample-rate field, values 0 to 2. Index 3 is rejected before any
         * lookup.
         */
        val SAMPLE_RATES: IntArray = intArrayOf(44100, 48000, 32000)
        /**
         * Each bitrate table has 14 entries, read at bitrateIndex - 1. Index values 0 and 15 are
         * rejected first, so the offset stays within 0 to 13.
         */
        val BITRATES_MPEG1_LAYER1: IntArray = intArrayOf(
            32000,
            64000,
            96000,
            128000,
            160000,
            192000,
            224000,
            256000,
            288000,
            320000,
            352000,
            384000,
            416000,
            448000
        )
        val BITRATES_MPEG1_LAYER2: IntArray = intArrayOf(
            32000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            144000,
            160000,
            176000,
            192000,
            224000,
            256000
        )
        val BITRATES_MPEG1_LAYER3: IntArray = intArrayOf(
            32000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            160000,
            192000,
            224000,
            256000,
            320000,
            384000
        )
        val BITRATES_MPEG2_LAYER3: IntArray = intArrayOf(
            32000,
            40000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            160000,
            192000,
            224000,
            256000,
            320000
        )
        val BITRATES_MPEG2_LAYER1: IntArray = intArrayOf(
            8000,
            16000,
            24000,
            32000,
            40000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            144000,
            160000
        )

        // The top 11 bits (frame sync) must all be set.
        fun isValidFrameHeader(frameHeader: Int): Boolean {
            return (frameHeader and -0x200000) == -0x200000
        }

        fun computeFrameSize(frameHeader: Int): Int {
            if (!isValidFrameHeader(frameHeader)) {
                return -1
            }
            // Version comes from bits 19-20. Value 1 is reserved and rejected, 3 is MPEG-1, 2 is
            // MPEG-2 and 0 is MPEG-2.5.
            val version = (frameHeader ushr 19) and 3
            if (version == 1) {
                return -1
            }
            // Layer comes from bits 17-18. Value 0 is reserved, 3 means Layer I, 2 means Layer II
            // and 1 means Layer III.
            val layer = (frameHeader ushr 17) and 3
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (frameHeader ushr 12) and 15
            if (bitrateIndex == 0 || bitrateIndex == 15) {
                return -1
            }
            // Bits 10-11 select the rate, and value 3 is reserved.
            val sampleRateIndex = (frameHeader ushr 10) and 3
            if (sampleRateIndex == 3) {
                return -1
            }
            var sampleRate = SAMPLE_RATES[sampleRateIndex]
            // The base rate is divided for the other versions. For example, index 0 gives 44100
            // for version 3, 22050 for version 2 and 11025 for version 0.
            if (version == 2) {
                sampleRate /= 2
            } else if (version == 0) {
                sampleRate /= 4
            }
            // Bit 9 adds one slot to the frame when set.
            val padding = (frameHeader ushr 9) and 1
            var bitrate: Int
            // Layer field 3 counts 4-byte slots. For example, version 3, bitrate index 1 (32000),
            // 44100 Hz and no padding give 12*32000/44100 = 8 by integer division, and 8*4 = 32
            // bytes.
            return if (layer == 3) {
                bitrate = when {
                    version == 3 -> BITRATES_MPEG1_LAYER1[bitrateIndex - 1]
                    else -> BITRATES_MPEG1_LAYER2[bitrateIndex - 1]
                }
                (12 * bitrate / sampleRate + padding) * 4
            } else {
                // Table choice for layer fields 1 and 2: version 3 with layer 2 reads
                // BITRATES_MPEG1_LAYER3, and version 3 with layer 1 reads BITRATES_MPEG2_LAYER3.
                // All other versions read BITRATES_MPEG2_LAYER1.
                bitrate = when {
                    version == 3 && layer == 2 -> BITRATES_MPEG1_LAYER3[bitrateIndex - 1]
                    version == 3 -> BITRATES_MPEG2_LAYER3[bitrateIndex - 1]
                    else -> BITRATES_MPEG2_LAYER1[bitrateIndex - 1]
                }
                // The size comes from MathHelper.scaleAndAdd. Version 3 passes bitrate and 144
                // first. Other versions pass 72 for layer field 1, or 144 otherwise, followed by
                // bitrate; sampleRate and padding come after in both cases.
                if (version == 3) {
                    MathHelper.scaleAndAdd(bitrate, 144, sampleRate, padding)
                } else {
                    val divisor = if (layer == 1) 72 else 144
                    MathHelper.scaleAndAdd(divisor, bitrate, sampleRate, padding)
                }
            }
        }

        /**
         * Applies the same validity checks as computeFrameSize, so the two return -1 for exactly
         * the same headers.
         */
        fun computeSamplesPerFrame(frameHeader: Int): Int {
            if (!isValidFrameHeader(frameHeader)) {
                return -1
            }
            val version = (frameHeader ushr 19) and 3
            if (version == 1) {
                return -1
            }
            val layer = (frameHeader ushr 17) and 3
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (frameHeader ushr 12) and 15
            if (bitrateIndex == 0 || bitrateIndex == 15) {
                return -1
            }
            val sampleRateIndex = (frameHeader ushr 10) and 3
            if (sampleRateIndex == 3) {
                return -1
            }
            // Layer field 1 gives 1152 samples for version 3 and 576 otherwise. Field 2 always
            // gives 1152, and field 3 gives 384.
            return when (layer) {
                1 -> if (version == 3) 1152 else 576
                2 -> 1152
                else -> 384
            }
        }

        val fadeInstance: MediaHelper = MediaHelper()
        val bounceInstance: MediaHelper = MediaHelper()
        fun playTogetherWithEndDelay(animatorSet: android.animation.AnimatorSet, animators: MutableList<Animator>) {
            // Tracks the latest end time, which is startDelay plus duration. For example, one
            // animator with a 100 ms delay and 200 ms duration and another with 0 and 250 give
            // maxEnd 300.
            var maxEnd = 0L
            for (i in animators.indices) {
                val animator = animators[i]
                val start = animator.startDelay
                val end = start + animator.duration
                if (end > maxEnd) {
                    maxEnd = end
                }
            }
            // A 0-to-0 animator lasting maxEnd is inserted at the front of the caller's list, so
            // the list is changed in place. An empty list gives a duration of 0.
            val endDelayAnimator = android.animation.ValueAnimator.ofInt(0, 0)
            endDelayAnimator.duration = maxEnd
            animators.add(0, endDelayAnimator)
            animatorSet.playTogether(animators)
        }

        val sequenceInstance: MediaHelper = MediaHelper()
        @JvmStatic
        fun findViewInChildren(root: View, id: Int): View? {
            // Only the subtrees of direct children are searched, not root itself, and the first
            // match in child order wins. A root that is not a ViewGroup yields null.
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    val view = child.findViewById<View>(id)
                    if (view != null) {
                        return view
                    }
                }
            }
            return null
        }
    }
}
