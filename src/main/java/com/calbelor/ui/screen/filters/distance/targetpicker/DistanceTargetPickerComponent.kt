package com.calbelor.ui.screen.filters.distance.targetpicker

/**
 * Component of the distance target picker screen (DaggerDistanceTargetPickerComponent).
 */
internal interface DistanceTargetPickerComponent {
    fun presenter(): DistanceTargetPickerPresenter
}
