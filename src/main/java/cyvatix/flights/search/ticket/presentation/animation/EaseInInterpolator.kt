package cyvatix.flights.search.ticket.presentation.animation

import android.view.animation.Interpolator

/**
 * Starts slowly and speeds up (quadratic ease-in).
 */
class EaseInInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input
}
