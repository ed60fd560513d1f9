/*
 * Copies each animated value into the circle's alpha; StartAnimationsAction drives it from 0 to 1
 * over 50 ms before each swipe.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class CircleFadeInUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view.circle) {
            alpha = with(view) { animation.floatValue() }
        }
    }

}
