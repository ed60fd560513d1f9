package cyvatix.library.view.slider.interpolator

/**
 * Maps a value of the slider's range [start, end] onto the same range along a curve; isAnimation
 * asks for the inverse mapping.
 */
interface Interpolator {
    fun interpolate(start: Float, end: Float, value: Float, isAnimation: Boolean): Float
}
