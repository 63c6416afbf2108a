/*
 * Copies each frame's Float value into the lyrics view's animatedFraction and redraws it; an
 * animator with non-Float values fails the cast.
 */
package app.lyrics

import android.animation.ValueAnimator
import code.name.monkey.retromusic.lyrics.CoverLrcView

class FractionUpdateListener(private val lrcView: CoverLrcView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        lrcView.animatedFraction = animation.animatedValue as Float
        lrcView.invalidate()
    }
}
