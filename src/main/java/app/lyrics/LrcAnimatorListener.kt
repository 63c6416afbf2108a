/*
 * Moves the lyrics view's offset to the Float value of each animator frame, invalidating the view
 * so every frame is redrawn.
 */
package app.lyrics

import android.animation.ValueAnimator
import code.name.monkey.retromusic.lyrics.CoverLrcView

class LrcAnimatorListener(private val lrcView: CoverLrcView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        lrcView.offset = animation.animatedValue as Float
        lrcView.invalidate()
    }
}
