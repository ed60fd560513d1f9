/*
 * On each animation frame, grows the container to the animated value plus the base parentHeight,
 * passes the raw animated value to the callback, then re-lays out the container and runs its
 * resizeCallback.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.animation.ValueAnimator

class AddViewWithAnimationUpdateListener(
    private val container: OpenJawSegmentsContainer,
    private val parentHeight: Int,
    private val callback: (Int) -> Unit,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(container) {
            // Example: an animated value of 40 with parentHeight 200 gives a height of 240. The
            // animator must produce Int values, or the cast throws.
            layoutParams.height = (animation.animatedValue as Int) + parentHeight
            callback(animation.animatedValue as Int)
            requestLayout()
            resizeCallback()
        }
    }
}
