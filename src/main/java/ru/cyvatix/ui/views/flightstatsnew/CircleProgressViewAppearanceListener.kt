/*
 * Each frame, copies the animator's fraction into CircleProgressView.currentFraction and schedules
 * a redraw; the animated values themselves are not read.
 */
package ru.cyvatix.ui.views.flightstatsnew

import android.animation.ValueAnimator

class CircleProgressViewAppearanceListener(
        private val view: CircleProgressView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.currentFraction = animation.animatedFraction
        view.postInvalidateOnAnimation()
    }

}
