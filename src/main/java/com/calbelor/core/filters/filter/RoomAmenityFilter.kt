package com.calbelor.core.filters.filter

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

/**
 * A room amenity judged on an offer together with its hotel. Available when at least one offer
 * has it. The state is computed while this base is built, so subclasses must match without their
 * own fields.
 */
sealed class RoomAmenityFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : SerializableFilterWithoutParams<Pair<Proposal, GodHotel>>() {

    override var state: Filter.State =
        if (allProposalsAndHotels.any { match(it) != 0.0 }) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE
}
