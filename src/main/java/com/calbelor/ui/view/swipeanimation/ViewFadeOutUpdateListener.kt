/*
 * Sets the whole overlay's alpha to each animated value; StartAnimationsAction fades the overlay
 * out from 1 to 0 at the end.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class ViewFadeOutUpdateListener(private val view: ScrollingAnimationView) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = with(view) { animation.floatValue() }
    }

}
