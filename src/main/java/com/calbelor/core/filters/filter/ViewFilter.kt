/*
 * Matches an offer whose view option is neither null nor empty. Availability comes from
 * RoomAmenityFilter, which calls this match while it is being built.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

/**
 * Rooms with a view.
 */
class ViewFilter(
    offers: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(offers) {

    override val tag: String = "VIEW_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double =
        if (!item.first.options.view.isNullOrEmpty()) 1.0 else 0.0
}
