/*
 * Moves the plane's progress to each frame's value of the finishing animation; the animator must
 * yield Int values or the cast throws.
 */
package ru.cyvatix.screen.searching

import android.animation.ValueAnimator

internal class AnimateSearchingFinishedUpdateListener(
    private val fragment: SearchingFragment,
    startProgress: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        fragment.setPlaneProgress(animator.animatedValue as Int)
    }
}
