package com.calbelor.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/**
 * Ready-made view animations of the hotels screens.
 */
object Animators {

    /**
     * Fades fadeInView in and fadeOutView out at the same time. fadeInView is made visible when the
     * animation starts and fadeOutView is gone when it ends.
     */
    fun createCrossFadeAnimator(fadeInView: View, fadeOutView: View, duration: Long = 300L): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                val progress = it.animatedValue as Float
                fadeInView.alpha = progress
                fadeOutView.alpha = 1f - progress
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    fadeInView.alpha = 0f
                    fadeInView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    fadeOutView.visibility = View.GONE
                }
            })
        }
}
