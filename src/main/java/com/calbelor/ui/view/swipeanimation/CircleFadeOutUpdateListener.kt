/*
 * Copies each animated value into the circle's alpha; StartAnimationsAction drives it from 1 to 0
 * over 1000 ms during each swipe.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class CircleFadeOutUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view.circle) {
            alpha = with(view) { animation.floatValue() }
        }
    }

}
