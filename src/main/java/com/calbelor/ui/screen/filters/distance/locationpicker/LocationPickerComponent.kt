package com.calbelor.ui.screen.filters.distance.locationpicker

/**
 * Component of the location picker screen (DaggerLocationPickerComponent).
 */
interface LocationPickerComponent {
    fun presenter(): LocationPickerPresenter
}
