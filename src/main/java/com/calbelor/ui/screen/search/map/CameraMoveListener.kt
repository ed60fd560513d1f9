package com.calbelor.ui.screen.search.map

/**
 * Called by MapOverlay when the user moves the map by a gesture.
 */
class CameraMoveListener(private val fragment: ResultsMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewActionsStream.accept(ResultsMapModel.ViewAction.OnCameraMove)
    }
}
