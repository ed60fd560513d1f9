package ru.cyvatix.screen.searching

import android.view.animation.Interpolator

/**
 * The progress bar of a running search: it moves quickly at first and slows down as the search
 * goes on (a hyperbola through 0 and 1), so a long search still shows movement.
 */
class SearchProgressHyperbolicInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float {
        val x = input.coerceIn(0f, 1f)
        return (1f + SHAPE) * x / (x + SHAPE)
    }

    private companion object {
        /** The smaller, the faster the start: at 0.25 the bar is at 0.625 when the search is half way. */
        const val SHAPE = 0.25f
    }
}
