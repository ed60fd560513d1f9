/*
 * Moves the circle so its left edge follows the animated x inside the overlay: translationX is the
 * value minus the laid-out left, e.g. 120 − 240 = −120.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class CircleTranslationUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view.circle) {
            val translation = with(view) { animation.floatValue() }
            translationX = translation - left
        }
    }

}
