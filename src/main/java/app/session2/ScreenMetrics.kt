package app.session2

/**
 * A screen size set by the host in place of the display's; -1 means none is set.
 */
object ScreenMetrics {
    var customWidth: Float = -1f
    var customHeight: Float = -1f
}
