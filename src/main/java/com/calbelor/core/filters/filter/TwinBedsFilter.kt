/*
 * Scores proposal pairs on bed type, rejecting DOUBLE and accepting every other value, UNKNOWN
 * included.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

class TwinBedsFilter constructor(
    proposals: List<Pair<Proposal, GodHotel>>,
) : BedTypeFilter(proposals) {

    override val tag = "BED_TYPE_FILTER_TWIN_BEDS"

    override fun match(item: Pair<Proposal, GodHotel>): Double = when {
        // When bedType is DOUBLE it cannot be UNKNOWN, so the bracketed part is always true and
        // only DOUBLE gives 0.0.
        item.first.options.bedType == Proposal.BedType.DOUBLE &&
                (!item.first.options.dormitory || item.first.options.bedType != Proposal.BedType.UNKNOWN) ->
            0.0

        else -> 1.0
    }
}
