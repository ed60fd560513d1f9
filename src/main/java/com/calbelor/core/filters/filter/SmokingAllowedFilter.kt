/*
 * Matches a pair when its proposal's options allow smoking; the hotel half of the pair is not
 * consulted.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class SmokingAllowedFilter constructor(
    hotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(hotels) {

    override val tag = "SMOKING_ALLOWED_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double = when (item.first.options.smoking) {
        true -> 1.0
        else -> 0.0
    }
}
