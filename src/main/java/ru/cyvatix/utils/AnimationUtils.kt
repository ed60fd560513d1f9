package ru.cyvatix.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Small view animations shared by the screens.
 */
object AnimationUtils {

    private const val DEFAULT_CROSSFADE_DURATION_MS = 300L

    /**
     * Fades [from] out and [to] in at the same time. [to] is made visible (from transparent) at
     * the start; [from] gets [hiddenVisibility] at the end, also when the fade is cancelled. The
     * returned animator is running and may be cancelled.
     */
    @JvmStatic
    @JvmOverloads
    fun crossfadeViews(
        from: View,
        to: View,
        duration: Long = DEFAULT_CROSSFADE_DURATION_MS,
        hiddenVisibility: Int = View.GONE
    ): Animator {
        if (to.visibility != View.VISIBLE) {
            to.alpha = 0f
            to.visibility = View.VISIBLE
        }
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(from, View.ALPHA, from.alpha, 0f),
                ObjectAnimator.ofFloat(to, View.ALPHA, to.alpha, 1f)
            )
            this.duration = duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    from.visibility = hiddenVisibility
                    from.alpha = 1f
                }
            })
            start()
        }
    }
}
