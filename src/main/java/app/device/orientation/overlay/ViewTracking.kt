package app.device.orientation.overlay

/**
 * Views a bitmap renderer is handed.
 */
object ViewTracking {

    class TrackedView
}
