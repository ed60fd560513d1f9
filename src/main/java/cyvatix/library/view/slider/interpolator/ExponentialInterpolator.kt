/*
 * Maps a value between start and end through a cubic-exponential curve or its inverse, and returns
 * the endpoints unchanged.
 */
package cyvatix.library.view.slider.interpolator

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow

class ExponentialInterpolator(private val direction: Direction = Direction.DIRECT) : Interpolator {
    enum class Direction {
        DIRECT, REVERSE
    }

    override fun interpolate(start: Float, end: Float, value: Float, isAnimation: Boolean): Float {
        return if (value == start) {
            start
        } else if (value == end) {
            end
        } else {
            val difference = (end - start).toDouble()
            val scaledValue = value - start
            // With t = (value − start)/(end − start), DIRECT without animation and REVERSE with
            // animation use exp(0.7·t³) − 1, and the other cases use the inverse. For the range
            // 0..10, the value 5 maps to about 0.914, and 0.914 maps back to 5.
            val position = if (direction == Direction.DIRECT && !isAnimation ||
                direction == Direction.REVERSE && isAnimation
            ) {
                exp(0.7 * (scaledValue / difference).pow(3.0)) - 1
            } else ((ln(scaledValue / difference + 1) / 0.7)
                .pow(1.0 / 3))

            (position * difference + start).toFloat()
        }
    }
}
