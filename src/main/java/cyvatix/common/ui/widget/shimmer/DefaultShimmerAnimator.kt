package cyvatix.common.ui.widget.shimmer

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * The animator that drives shimmers: from 0 to 1 every [DURATION_MS], forever. One instance can
 * drive many [ShimmerLayout]s so that they shimmer in step.
 */
class DefaultShimmerAnimator : ValueAnimator() {

    init {
        setFloatValues(0f, 1f)
        duration = DURATION_MS
        repeatMode = RESTART
        repeatCount = INFINITE
        interpolator = LinearInterpolator()
    }

    private companion object {
        const val DURATION_MS = 1500L
    }
}
