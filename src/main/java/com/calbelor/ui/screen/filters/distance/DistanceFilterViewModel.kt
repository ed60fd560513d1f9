/*
 * Three states the presenter passes to DistanceFilterView.bindTo: a full setup with slider value,
 * range and target, a label-only update, and a disabled placeholder that carries only the label
 * and target title.
 */
package com.calbelor.ui.screen.filters.distance

import kotlin.ranges.ClosedRange

sealed class DistanceFilterViewModel {
    data class Initialized(
        val isEnabled: Boolean,
        val distanceLabel: String?,
        val sliderValue: Double,
        val sliderRange: ClosedRange<Double>,
        val targetTitle: String
    ) : DistanceFilterViewModel()

    data class DistanceLabel(
        val distanceLabel: String?
    ) : DistanceFilterViewModel()

    data class NotInitialized(
        val distanceLabel: String,
        val targetTitle: String
    ) : DistanceFilterViewModel()
}
