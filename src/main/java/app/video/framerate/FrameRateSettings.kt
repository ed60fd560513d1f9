package app.video.framerate

/**
 * Frames per second that the session is recorded at.
 */
object FrameRateSettings {

    private const val MIN_FRAME_RATE = 1
    private const val MAX_FRAME_RATE = 10
    private const val DEFAULT_FRAME_RATE = 2

    var allowFrameRateChange: Boolean = true
    var frameRate: Int = DEFAULT_FRAME_RATE

    fun defaultFrameRate(): Int = DEFAULT_FRAME_RATE

    fun isValidFrameRate(fps: Int): Boolean = fps in MIN_FRAME_RATE..MAX_FRAME_RATE
}
