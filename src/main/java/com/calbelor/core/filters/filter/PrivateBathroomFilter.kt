/*
 * Scores a proposal–hotel pair 1.0 when its room counts as having a private bathroom.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

internal class PrivateBathroomFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(
    allProposalsAndHotels = allProposalsAndHotels,
) {

    override val tag: String = "PRIVATE_BATHROOM_FILTER"

    /**
     * Starts as AVAILABLE whatever proposals are given.
     */
    override var state: Filter.State = Filter.State.AVAILABLE

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (proposal, godHotel) = item
        // An explicit privateBathroom flag wins; otherwise sharedBathroom, the hotel's "shared
        // bathroom" amenity or dormitory excludes the pair, so a proposal with none of these flags
        // matches.
        return if (proposal.options.privateBathroom ||
            !(proposal.options.sharedBathroom ||
                    godHotel.hotel.amenitiesShort.hasAmenity("shared bathroom") ||
                    proposal.options.dormitory)
        ) {
            1.0
        } else {
            0.0
        }
    }
}
