/*
 * Shrinks the container as a removal animates. Each frame sets the container height to the
 * animated value and fades the child out in step with the animation's progress.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.animation.ValueAnimator
import android.view.View

class RemoveViewWithAnimationUpdateListener(
    private val container: OpenJawSegmentsContainer,
    private val child: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(container) {
            layoutParams.height = animation.animatedValue as Int
            // Alpha falls from 1 to 0 as the fraction rises; a fraction of 0.25 gives 0.75.
            child.alpha = 1f - animation.animatedFraction
            requestLayout()
            resizeCallback()
        }
    }
}
