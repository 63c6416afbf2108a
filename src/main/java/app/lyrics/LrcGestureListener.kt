package app.lyrics

import android.view.GestureDetector
import android.view.MotionEvent
import code.name.monkey.retromusic.lyrics.CoverLrcView

class LrcGestureListener(private val lrcView: CoverLrcView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        // Without lyrics or a click listener, the press goes to the default handler, which returns
        // false.
        if (!lrcView.hasLyrics() || lrcView.clickListener == null) return super.onDown(e)

        // Keep the parent from intercepting unless the lyrics rest on the first line
        if (lrcView.offset != lrcView.offsetForLine(0)) {
            lrcView.parent.requestDisallowInterceptTouchEvent(true)
        }

        // Stop any running fling
        lrcView.scroller!!.forceFinished(true)

        // Cancels any pending hide, so the indicator switched on below stays visible while the
        // finger is down.
        lrcView.removeCallbacks(lrcView.hideRunnable)

        lrcView.isTouched = true
        lrcView.isIndicatorShown = true
        lrcView.invalidate()
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        var consumed = false
        if (lrcView.hasLyrics()) {
            // The fling's y range runs from offsetForLine(last) to offsetForLine(0), the same
            // bounds onScroll clamps to, and x stays 0.
            lrcView.scroller!!.fling(0, lrcView.offset.toInt(), 0, velocityY.toInt(),
                    0, 0, lrcView.offsetForLine(lrcView.lines.size - 1).toInt(), lrcView.offsetForLine(0).toInt())
            lrcView.isFlinging = true
            consumed = true
        } else {
            consumed = super.onFling(e1, e2, velocityX, velocityY)
        }

        return consumed
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        var consumed = false

        if (lrcView.offset != lrcView.offsetForLine(0) || distanceY >= 0) {
            if (lrcView.hasLyrics()) {
                // distanceY is previous y minus current y, so subtracting it makes the offset
                // follow the finger. For example, offset 100 with distanceY -20 gives 120 before
                // clamping.
                lrcView.offset += -distanceY

                // Clamp to minimum (bottom first lyric)
                val minOffset = lrcView.offsetForLine(0)
                lrcView.offset = if (lrcView.offset > minOffset) minOffset else lrcView.offset

                // Clamp to maximum (top last lyric)
                val maxOffset = lrcView.offsetForLine(lrcView.lines.size - 1)
                lrcView.offset = if (lrcView.offset < maxOffset) maxOffset else lrcView.offset

                lrcView.invalidate()

                // Once the lyrics themselves move, the parent must not take over the rest of the
                // gesture.
                lrcView.parent.requestDisallowInterceptTouchEvent(true)

                consumed = true
            } else {
                consumed = super.onScroll(e1, e2, distanceX, distanceY)
            }
        } else {
            // Not scrolling (first lyric at bottom already)
            // Pass scroll on to parent
            consumed = super.onScroll(e1, e2, distanceX, distanceY)
        }

        return consumed
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        var consumed = false
        // Seeking happens only for a tap inside the play drawable while the indicator is shown;
        // any other tap, including one with no lyrics, becomes a plain click on the view.
        if (lrcView.hasLyrics() && lrcView.isIndicatorShown && lrcView.playDrawable!!.bounds.contains(e.x.toInt(), e.y.toInt())) {
            // click playback icon
            val index = CoverLrcView.findLineIndex(lrcView)
            val time = lrcView.lines[index].time

            if (lrcView.clickListener != null) {
                lrcView.clickListener!!.onLrcClick(time)

                // After seeking, the indicator hides at once, the pending hide is cancelled, and
                // currentIndex is set before updatePosition runs.
                lrcView.isIndicatorShown = false
                lrcView.removeCallbacks(lrcView.hideRunnable)
                lrcView.currentIndex = index
                lrcView.updatePosition()

                consumed = true
            } else {
                consumed = super.onSingleTapConfirmed(e)
            }
        } else {
            consumed = true
            lrcView.callOnClick()
        }

        return consumed
    }
}
