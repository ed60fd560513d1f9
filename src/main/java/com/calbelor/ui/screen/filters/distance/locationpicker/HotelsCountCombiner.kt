/*
 * Counts the hotels whose coordinates lie strictly closer to the camera bounds' centre than the
 * circle radius. The count is returned as a FilteredHotelsCount, and the unchecked casts expect an
 * OnCameraChange and a List<GodHotel>.
 */
package com.calbelor.ui.screen.filters.distance.locationpicker

import com.calbelor.sdk.model.GodHotel
import com.calbelor.utils.kotlin.simpleDistanceTo
import io.reactivex.functions.BiFunction

class HotelsCountCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(viewAction: T1, hotels: T2): R {
        viewAction as LocationPickerView.ViewAction.OnCameraChange
        hotels as List<GodHotel>
        val numHotels = hotels.count { hotel ->
            val center = viewAction.bounds.center
            // The comparison is strict, so a hotel exactly at the radius is not counted.
            if (hotel.hotel.coordinates.simpleDistanceTo(center) < viewAction.circleRadius) {
                return@count true
            } else {
                return@count false
            }
        }
        return LocationPickerView.ViewModel.FilteredHotelsCount(numHotels) as R
    }
}
