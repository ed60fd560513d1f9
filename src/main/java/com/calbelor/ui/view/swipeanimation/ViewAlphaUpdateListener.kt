/*
 * Sets the whole overlay's alpha to each animated value; StartAnimationsAction fades the overlay
 * in from 0 to 1.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class ViewAlphaUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = with(view) { animation.floatValue() }
    }

}
