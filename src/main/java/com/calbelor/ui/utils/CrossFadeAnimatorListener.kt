/*
 * Prepares and finishes a cross-fade between two views when attached to an animator. At start the
 * incoming view becomes visible at zero opacity. At end the outgoing view takes hiddenState and
 * gets its full opacity back, so it is opaque the next time it is shown. The frames in between are
 * set by an update listener such as CrossFadeUpdateListener.
 */
package com.calbelor.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class CrossFadeAnimatorListener(
    private val fadeInView: View,
    private val fadeOutView: View,
    private val hiddenState: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (fadeInView is ImageView) {
            // For an ImageView only the drawable fades, through imageAlpha on a 0 to 255 scale, so
            // its background stays at full opacity.
            fadeInView.imageAlpha = (0f * 255).toInt()
        } else {
            fadeInView.alpha = 0f
        }
        fadeInView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // hiddenState goes straight to setVisibility, so it must be one of View's visibility
        // constants.
        fadeOutView.visibility = hiddenState
        if (fadeOutView is ImageView) {
            fadeOutView.imageAlpha = (1f * 255).toInt()
        } else {
            fadeOutView.alpha = 1f
        }
    }
}
