package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

/**
 * The bed-type choices among the room amenities.
 */
sealed class BedTypeFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(allProposalsAndHotels)
