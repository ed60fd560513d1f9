package app.view.event

/**
 * The rendering mode set at a time of the session.
 */
data class RenderingModeEvent(val renderingMode: String, val time: Long)
