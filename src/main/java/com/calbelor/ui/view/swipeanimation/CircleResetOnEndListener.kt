/*
 * When its animator ends, puts the circle back in its pre-swipe state: no horizontal offset,
 * invisible, and at scale 1.2, where the next scale-in starts.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CircleResetOnEndListener(private val view: ScrollingAnimationView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        with(view.circle) {
            translationX = 0f
            alpha = 0f
            scaleX = 1.2f
            scaleY = 1.2f
        }
    }

}
