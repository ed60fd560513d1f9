/*
 * Scores a proposal–hotel pair 1.0 when the hotel's short amenity list has "hairdryer", and 0.0
 * otherwise.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

internal class HairdryerFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(
    allProposalsAndHotels = allProposalsAndHotels,
) {

    override val tag: String = "HAIRDRYER_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        // Only the hotel is read, so every proposal of one hotel gets the same score.
        val godHotel = item.second
        return if (godHotel.hotel.amenitiesShort.hasAmenity("hairdryer")) {
            1.0
        } else {
            0.0
        }
    }
}
