/*
 * Sets both views' opacity on every animation frame: the incoming view follows the animator's
 * fraction and the outgoing view follows its complement. ImageViews scale the fraction to 0 to 255
 * through imageAlpha.
 */
package com.calbelor.ui.utils

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

class CrossFadeUpdateListener(
    private val fadeInView: View,
    private val fadeOutView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (fadeInView is ImageView) {
            fadeInView.imageAlpha = (animation.animatedFraction * 255).toInt()
        } else {
            fadeInView.alpha = animation.animatedFraction
        }
        // Example: at fraction 0.25 the incoming ImageView gets 63 (63.75 truncated) and the
        // outgoing one gets 191 (191.25 truncated).
        val value = 1f - animation.animatedFraction
        if (fadeOutView is ImageView) {
            fadeOutView.imageAlpha = (value * 255).toInt()
        } else {
            fadeOutView.alpha = value
        }
    }
}
