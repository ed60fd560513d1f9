/*
 * Applies each animated value as the circle's scale on both axes; StartAnimationsAction grows it
 * from 1 to 1.2 during the swipe, alongside the fade-out.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class CircleScaleGrowUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view.circle) {
            val scale = with(view) { animation.floatValue() }
            scaleX = scale
            scaleY = scale
        }
    }

}
