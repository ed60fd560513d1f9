/*
 * Extension functions that animate a view's alpha to fully opaque or fully transparent. Listeners
 * tie visibility to the animation: the view becomes visible as a fade-in starts and takes the
 * hidden visibility only once a fade-out ends.
 */
package cyvatix.common.ui.util.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

private const val FULL_ALPHA = 1f
private const val ZERO_ALPHA = 0f

/**
 * The fade runs from the view's current alpha. Passing start = false returns an unstarted
 * animator, for example so the caller can combine it with others.
 */
fun View.fadeIn(start: Boolean = true): Animator =
        ObjectAnimator.ofFloat(this, View.ALPHA, FULL_ALPHA).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }
            })

            if (start) start()
        }

fun View.fadeOut(hiddenVisibility: Int = View.GONE, start: Boolean = true): Animator =
        ObjectAnimator.ofFloat(this, View.ALPHA, ZERO_ALPHA).apply {
            addListener(object : AnimatorListenerAdapter() {
                // ObjectAnimator also calls onAnimationEnd after a cancel, so a cancelled fade-out
                // still hides the view.
                override fun onAnimationEnd(animation: Animator) {
                    visibility = hiddenVisibility
                }
            })

            if (start) start()
        }
