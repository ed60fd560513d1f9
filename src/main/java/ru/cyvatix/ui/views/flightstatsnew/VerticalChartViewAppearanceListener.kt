/*
 * Copies the animator's value into VerticalChartView.fraction each frame and redraws; the cast
 * requires a Float animator like the one createAppearanceAnimator builds.
 */
package ru.cyvatix.ui.views.flightstatsnew

import android.animation.ValueAnimator

class VerticalChartViewAppearanceListener(
        private val view: VerticalChartView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.fraction = animation.animatedValue as Float
        view.postInvalidateOnAnimation()
    }

}
