/*
 * Sealed set of rows the distance target picker can list: headers, the user's location, points of
 * interest, and destination points split into search and map variants.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.core.filters.DistanceTarget

sealed class DistanceTargetPickerItemModel {

    data class GroupTitle(
        val title: String
    ) : DistanceTargetPickerItemModel()

    object UserLocation : DistanceTargetPickerItemModel()

    data class Poi(
        val target: DistanceTarget,
        val locationId: Int = 0
    ) : DistanceTargetPickerItemModel()

    /**
     * This is not a data class, so two rows are equal only when they are the same instance.
     */
    sealed class DestinationPoint(val target: DistanceTarget.SingleLocation) : DistanceTargetPickerItemModel() {
        class SearchPoint(target: DistanceTarget.SingleLocation.SearchPoint) : DestinationPoint(target)
        class MapPoint(target: DistanceTarget.SingleLocation.MapPoint) : DestinationPoint(target)
    }
}
