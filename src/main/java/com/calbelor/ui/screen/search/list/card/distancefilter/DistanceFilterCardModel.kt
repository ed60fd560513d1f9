/*
 * Card states sent to the view: a complete snapshot for drawing the slider and its label, a
 * formatted snapped distance that reports an adjustment, and a label-only update.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import kotlin.ranges.ClosedFloatingPointRange

sealed class DistanceFilterCardModel {
    data class FullModel(
        val availableDistanceRange: ClosedFloatingPointRange<Double>,
        val distance: Double,
        val targetTitle: String,
        val isEnabled: Boolean,
        val distanceLabel: String
    ) : DistanceFilterCardModel()

    data class Adjustment(
        val distance: String?
    ) : DistanceFilterCardModel()


    data class TrackingModel(
        val distanceLabel: String
    ) : DistanceFilterCardModel()
}
