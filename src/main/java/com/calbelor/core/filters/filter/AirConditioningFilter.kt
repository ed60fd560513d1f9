/*
 * Scores a proposal–hotel pair 1.0 when the room counts as air-conditioned and 0.0 otherwise.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

internal class AirConditioningFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(
    allProposalsAndHotels = allProposalsAndHotels,
) {

    override val tag: String = "AIR_CONDITIONING_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (proposal, godHotel) = item
        // && binds tighter than ||, so an airConditioner flag matches on its own, while the
        // hotel's "air conditioning" amenity counts only when the proposal has no fan.
        return if (proposal.options.airConditioner ||
            godHotel.hotel.amenitiesShort.hasAmenity("air conditioning") &&
            !proposal.options.fan
        ) {
            1.0
        } else {
            0.0
        }
    }
}
