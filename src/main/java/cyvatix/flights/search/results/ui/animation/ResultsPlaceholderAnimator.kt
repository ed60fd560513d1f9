package cyvatix.flights.search.results.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * Drives the shimmer of the result placeholders: runs 0 to 1 over and over. A scheduled cancel
 * takes effect at the end of the current round, so the shimmer never stops halfway.
 */
class ResultsPlaceholderAnimator : ValueAnimator() {

    var cancelScheduled = false

    init {
        setFloatValues(0f, 1f)
        duration = ROUND_DURATION_MS
        repeatCount = INFINITE
        interpolator = LinearInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                cancelScheduled = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                if (cancelScheduled) cancel()
            }
        })
    }

    private companion object {
        const val ROUND_DURATION_MS = 1000L
    }
}

/**
 * The one animator all result placeholders share, so their shimmers run in step.
 */
val resultsPlaceholderAnimator = ResultsPlaceholderAnimator()
