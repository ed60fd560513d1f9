package com.calbelor.ui.screen.search.list.card.distancetarget

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Two shapes of card state: FullModel carries everything needed to redraw the card, including
 * range and target title, while TrackingModel carries only the flags and the distance label.
 */
sealed class DistanceTargetCardModel {
    data class FullModel(
        val availableRange: ClosedFloatingPointRange<Double>,
        val distance: Double,
        val distanceLabel: String?,
        val targetTitle: String,
        val isEnabled: Boolean,
        val isDefaultState: Boolean
    ) : DistanceTargetCardModel()

    data class TrackingModel(
        val isEnabled: Boolean,
        val isDefaultState: Boolean,
        val distanceLabel: String?
    ) : DistanceTargetCardModel()
}
