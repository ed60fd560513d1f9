/*
 * Matches a pair when the hotel's short amenity list has the slug "tv"; the proposal is not
 * consulted.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class TvFilter constructor(
    hotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(hotels) {

    override val tag = "TV_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double = when (item.second.hotel.amenitiesShort.hasAmenity("tv")) {
        true -> 1.0
        else -> 0.0
    }
}
