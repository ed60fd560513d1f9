/*
 * Each frame scales the target delay and angle by the animator fraction. It rebuilds the label
 * only when the shown whole minute changes, then schedules a redraw.
 */
package ru.cyvatix.ui.views.flightstatsnew

import android.animation.ValueAnimator

class TimeDelayViewAppearanceListener(
        private val view: TimeDelayView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedFraction = animation.animatedFraction

        // Delay 45 and fraction 0.5 give label 22 (22.5 truncated) and angle 135.
        val fractionDelay = (view.delayInMinutes * animatedFraction).toInt()
        view.currentAngle = animatedFraction * view.finishAngle

        // Skips rebuilding the StaticLayout on frames where the whole minute is unchanged.
        if (view.displayedDelay != fractionDelay) {
            view.displayedDelay = fractionDelay
            view.updateTextLayout()
        }

        view.postInvalidateOnAnimation()
    }

}
