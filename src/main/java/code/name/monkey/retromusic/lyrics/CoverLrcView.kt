/*
 * Lays out each lyric line once as a StaticLayout at the normal size and draws the layouts stacked
 * down a canvas translated by offset. Three sources move that offset. updateTime picks the current
 * line and updatePosition animates to it. A Scroller feeds offsets during a fling through
 * computeScroll. A release or the end of a fling snaps to the nearest line found by findLineIndex
 * and schedules hideRunnable. Lines must be replaced through setLrcEntries, which cancels all
 * motion and rebuilds the layouts; onSizeChanged rebuilds them too, because their width follows
 * the view's.
 */
package code.name.monkey.retromusic.lyrics

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.core.content.ContextCompat
import app.lyrics.FractionUpdateListener
import app.lyrics.LrcAnimatorListener
import app.lyrics.LrcEntry
import app.lyrics.LrcGestureListener
import com.audiosmaxs.musicplayerbass.R
import kotlin.math.abs

/**
 * Synced lyrics: the current line sits in the middle and is drawn larger; a drag or fling scrolls the
 * lines and shows the indicator (play mark, centre line and the time of the line in the middle), and
 * a tap on the play mark hands that line's time to [clickListener].
 * Offsets are the vertical translation of the first line: a line is centred when [offset] equals
 * [offsetForLine] of it, so later lines have smaller offsets.
 */
class CoverLrcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Told the time of the line whose play mark was tapped. */
    fun interface OnLrcClickListener {
        fun onLrcClick(time: Long)
    }

    /**
     * entries and layouts are parallel lists: layouts[i] is the wrapped text of entries[i], so any
     * change to entries must be followed by buildLayouts.
     */
    private val entries = ArrayList<LrcEntry>()
    private val layouts = ArrayList<StaticLayout>()

    val lines: List<LrcEntry> get() = entries

    var offset = 0f
    /**
     * Progress from 0 to 1 of the current line's growth from 16sp to 18sp; at 0.5 the line is
     * drawn at 17sp.
     */
    var animatedFraction = 1f
    var currentIndex = 0
    var clickListener: OnLrcClickListener? = null
    var scroller: Scroller? = Scroller(context)
    var isTouched = false
    var isIndicatorShown = false
    var isFlinging = false
    var playDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.lrc_play_mark)

    /** Hides the indicator and returns to the current line. */
    val hideRunnable = Runnable {
        // Acts only while the indicator is up, so a late run after it was already hidden does
        // nothing.
        if (hasLyrics() && isIndicatorShown) {
            isIndicatorShown = false
            updatePosition()
        }
    }

    private val lrcPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val timePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sizes are converted from sp and dp once, at construction, using the display metrics of that
     * moment.
     */
    private val normalTextSize = sp(16f)
    private val currentTextSize = sp(18f)
    private val dividerHeight = dp(16f)
    private val lrcPadding = dp(16f)
    private val drawableWidth = dp(24f).toInt()
    private val timeTextWidth: Int
    private val gestureDetector = GestureDetector(context, LrcGestureListener(this))
    private var scrollAnimator: ValueAnimator? = null
    private var fractionAnimator: ValueAnimator? = null
    private var animatedIndex = -1

    init {
        lrcPaint.textSize = normalTextSize
        lrcPaint.textAlign = Paint.Align.LEFT
        timePaint.textSize = sp(12f)
        timePaint.textAlign = Paint.Align.CENTER
        timePaint.strokeWidth = dp(1f)
        // The side column is as wide as "00:00" at 12sp plus 16dp. The play mark sits in the left
        // column and the time in the right one, while the lyric text is only inset by lrcPadding.
        timeTextWidth = (timePaint.measureText("00:00") + dp(16f)).toInt()
    }

    fun hasLyrics(): Boolean = entries.isNotEmpty()

    fun offsetForLine(line: Int): Float {
        var result = height / 2f
        for (i in 1..line) {
            result -= lineDistance(i)
        }
        return result
    }

    /** Scrolls to [currentIndex] unless the indicator is shown, and grows its text. */
    fun updatePosition() {
        if (!hasLyrics()) return
        // The growth animation restarts only when the current line really changes; a repeated call
        // for the same line only scrolls again.
        if (currentIndex != animatedIndex) {
            animatedIndex = currentIndex
            fractionAnimator?.cancel()
            fractionAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_DURATION
                addUpdateListener(FractionUpdateListener(this@CoverLrcView))
                start()
            }
        }
        // While the indicator is shown, the view stays where the user left it and only redraws the
        // new highlight. hideRunnable calls this method again after hiding, which scrolls back.
        if (isIndicatorShown) {
            invalidate()
        } else {
            smoothScrollTo(currentIndex, ANIMATION_DURATION)
        }
    }

    /** Makes the last line starting at or before [time] the current one. */
    fun updateTime(time: Long) {
        // With lines at 0, 5000 and 12000 ms, a time of 7000 gives 1 and a time of 12000 gives 2.
        // A time before the first line, or no lines at all, gives -1 from indexOfLast, which is
        // raised to 0.
        val index = entries.indexOfLast { it.time <= time }.coerceAtLeast(0)
        // An unchanged index needs no movement, so repeated progress ticks within one line do no
        // work.
        if (hasLyrics() && index != currentIndex) {
            currentIndex = index
            updatePosition()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centres the play mark horizontally in the left column and vertically on the middle line.
        // With a 100px column and a 72px mark, left is 14.
        val left = (timeTextWidth - drawableWidth) / 2
        val top = h / 2 - drawableWidth / 2
        playDrawable?.setBounds(left, top, left + drawableWidth, top + drawableWidth)
        // Layout widths depend on the view width, so the layouts are rebuilt here and the offset
        // is recomputed for the new height.
        buildLayouts()
        if (hasLyrics()) {
            offset = offsetForLine(currentIndex)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        if (!hasLyrics()) {
            // With no lines, the empty-lyrics message is laid out afresh on every draw and centred
            // vertically.
            lrcPaint.textSize = normalTextSize
            lrcPaint.color = CURRENT_COLOR
            drawCentered(canvas, makeLayout(context.getString(R.string.lyrics_empty)), centerY)
            return
        }
        // This is computed at the current offset, so during a drag it follows the finger. It
        // decides the time shown and which line is coloured as the browsing target.
        val centerLine = findLineIndex(this)
        if (isIndicatorShown) {
            playDrawable?.draw(canvas)
            timePaint.color = TIMELINE_COLOR
            // The centre line runs between the two side columns.
            canvas.drawLine(timeTextWidth.toFloat(), centerY, (width - timeTextWidth).toFloat(), centerY, timePaint)
            timePaint.color = TIME_TEXT_COLOR
            val metrics = timePaint.fontMetrics
            // The time is centred in the right column. Subtracting half of descent plus ascent
            // centres the digits on centerY, because ascent is negative.
            canvas.drawText(formatTime(entries[centerLine].time), width - timeTextWidth / 2f,
                centerY - (metrics.descent + metrics.ascent) / 2, timePaint)
        }
        canvas.translate(0f, offset)
        var y = 0f
        for (i in entries.indices) {
            if (i > 0) {
                // y advances by the same lineDistance used by offsetForLine and findLineIndex, so
                // all three agree on where each line sits.
                y += lineDistance(i)
            }
            when {
                // The current line takes precedence when it is also the browsing target. All
                // layouts share lrcPaint, so the size and colour set here are what drawCentered
                // draws this line with, while its wrapping stays as measured at the normal size.
                i == currentIndex -> {
                    lrcPaint.textSize = normalTextSize + (currentTextSize - normalTextSize) * animatedFraction
                    lrcPaint.color = CURRENT_COLOR
                }
                isIndicatorShown && i == centerLine -> {
                    lrcPaint.textSize = normalTextSize
                    lrcPaint.color = TIMELINE_TEXT_COLOR
                }
                else -> {
                    lrcPaint.textSize = normalTextSize
                    lrcPaint.color = NORMAL_COLOR
                }
            }
            drawCentered(canvas, layouts[i], y)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On release the view snaps to the line nearest the middle and keeps the indicator for
        // four seconds. During a fling the snap waits until computeScroll sees the scroller
        // finish.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            isTouched = false
            if (hasLyrics() && !isFlinging) {
                smoothScrollTo(findLineIndex(this), ADJUST_DURATION)
                postDelayed(hideRunnable, INDICATOR_KEEP_TIME)
            }
        }
        // Every event, including a release, still reaches the gesture detector, and its result is
        // returned as the touch-handled flag.
        return gestureDetector.onTouchEvent(event)
    }

    override fun computeScroll() {
        val scroller = scroller ?: return
        // While the scroller runs, its position becomes the offset directly.
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            invalidate()
        }
        // This runs once at the end of a fling. If a finger is down again, the next release does
        // the snap instead.
        if (isFlinging && scroller.isFinished) {
            isFlinging = false
            if (hasLyrics() && !isTouched) {
                smoothScrollTo(findLineIndex(this), ADJUST_DURATION)
                postDelayed(hideRunnable, INDICATOR_KEEP_TIME)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Pending hides and running animators would otherwise keep calling into a view that has
        // left the window.
        removeCallbacks(hideRunnable)
        scrollAnimator?.cancel()
        fractionAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /** Distance between the centres of line [line] - 1 and line [line]. */
    private fun lineDistance(line: Int): Float =
        (layouts[line - 1].height + layouts[line].height) / 2f + dividerHeight

    private fun smoothScrollTo(line: Int, duration: Long) {
        scrollAnimator?.cancel()
        // The animation runs linearly from wherever the view is now, so an interrupted scroll
        // carries on from its current point.
        scrollAnimator = ValueAnimator.ofFloat(offset, offsetForLine(line)).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener(LrcAnimatorListener(this@CoverLrcView))
            start()
        }
    }

    private fun buildLayouts() {
        layouts.clear()
        // Layouts are measured at the normal size, so every line wraps the same way whatever size
        // it is later drawn at.
        lrcPaint.textSize = normalTextSize
        for (entry in entries) {
            val translation = entry.translation
            // A translation goes on its own line below the text, and the pair counts as one entry
            // for spacing and centring.
            layouts.add(makeLayout(if (translation.isNullOrEmpty()) entry.text else entry.text + "\n" + translation))
        }
    }

    private fun makeLayout(text: String): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, lrcPaint, textWidth())
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()

    /**
     * The width is floored at 1 so that a view narrower than both paddings, or not yet measured,
     * still gets a positive layout width. Width 20 with 16px of padding on each side gives 1.
     */
    private fun textWidth(): Int = (width - 2 * lrcPadding).toInt().coerceAtLeast(1)

    private fun drawCentered(canvas: Canvas, layout: StaticLayout, centerY: Float) {
        canvas.save()
        canvas.translate(lrcPadding, centerY - layout.height / 2f)
        layout.draw(canvas)
        canvas.restore()
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val ADJUST_DURATION = 100L
        private const val INDICATOR_KEEP_TIME = 4000L
        private const val NORMAL_COLOR = Color.GRAY
        private const val CURRENT_COLOR = 0xFF2196F3.toInt()
        private const val TIMELINE_COLOR = 0x80808080.toInt()
        private const val TIMELINE_TEXT_COLOR = Color.DKGRAY
        private const val TIME_TEXT_COLOR = Color.DKGRAY

        /** The line nearest to the middle at the current offset. */
        @JvmStatic
        fun findLineIndex(view: CoverLrcView): Int {
            var index = 0
            var minDistance = Float.MAX_VALUE
            var lineOffset = view.height / 2f
            for (i in view.entries.indices) {
                if (i > 0) {
                    lineOffset -= view.lineDistance(i)
                }
                val distance = abs(view.offset - lineOffset)
                if (distance < minDistance) {
                    minDistance = distance
                    index = i
                }
            }
            return index
        }

        /** Shows [entries] from the first line on. */
        @JvmStatic
        fun setLrcEntries(view: CoverLrcView, entries: List<LrcEntry>) {
            // Every pending motion stops before the lines are swapped, so no animator or fling
            // writes an offset computed for the old lines.
            view.scrollAnimator?.cancel()
            view.fractionAnimator?.cancel()
            view.scroller?.forceFinished(true)
            view.removeCallbacks(view.hideRunnable)
            view.isIndicatorShown = false
            view.isFlinging = false
            view.entries.clear()
            view.entries.addAll(entries)
            view.buildLayouts()
            view.currentIndex = 0
            view.animatedIndex = 0
            view.animatedFraction = 1f
            view.offset = view.offsetForLine(0)
            view.invalidate()
        }

        private fun formatTime(millis: Long): String {
            // Formats whole seconds as minutes and seconds: 125000 ms gives 02:05. 3725000 ms
            // gives 62:05, because minutes are never wrapped into hours.
            val seconds = millis / 1000
            return String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
