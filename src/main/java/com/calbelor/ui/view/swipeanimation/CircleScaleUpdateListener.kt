/*
 * Applies each animated value as the circle's scale on both axes; StartAnimationsAction shrinks it
 * from 1.2 to 1 as the circle appears.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class CircleScaleUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view.circle) {
            val scale = with(view) { animation.floatValue() }
            scaleX = scale
            scaleY = scale
        }
    }

}
