package cyvatix.flights.search.ticket.presentation.animation

import android.view.animation.Interpolator

/**
 * Falls to the end value and bounces back on it a few times, each bounce lower (bounce ease-out).
 */
class EaseOutBoundInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = when {
        input < 1f / 2.75f -> BOUNCE * input * input
        input < 2f / 2.75f -> (input - 1.5f / 2.75f).let { t -> BOUNCE * t * t + 0.75f }
        input < 2.5f / 2.75f -> (input - 2.25f / 2.75f).let { t -> BOUNCE * t * t + 0.9375f }
        else -> (input - 2.625f / 2.75f).let { t -> BOUNCE * t * t + 0.984375f }
    }

    private companion object {
        const val BOUNCE = 7.5625f
    }
}
