/*
 * Matches hotels with the "private beach" amenity through HotelAmenityFilter, but is offered only
 * when enough hotels have one.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import com.calbelor.sdk.model.GodHotel

internal class PrivateBeachFilter(
    allHotels: List<GodHotel>,
) : HotelAmenityFilter(
    amenitiesName = listOf("private beach"),
    allHotels = allHotels,
) {

    override val tag: String = "PRIVATE_BEACH_FILTER"

    /**
     * AVAILABLE needs at least 3 matching hotels; with 2, state stays NOT_AVAILABLE.
     */
    override var state: Filter.State = if (allHotels.count { match(it) != 0.0 } >= 3) {
        Filter.State.AVAILABLE
    } else {
        Filter.State.NOT_AVAILABLE
    }
}
