/*
 * When the overlay's animator set ends, drops the set's listeners and tears the overlay down
 * through cleanupAndDetach.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorSetEndListener(private val view: ScrollingAnimationView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.animatorSet.removeAllListeners()
        view.cleanupAndDetach()
    }

}
