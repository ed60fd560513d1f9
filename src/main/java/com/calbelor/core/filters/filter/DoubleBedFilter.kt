/*
 * Scores a proposal 1.0 unless its bed type is TWIN, and ignores the hotel half of each pair.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

internal class DoubleBedFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : BedTypeFilter(
    allProposalsAndHotels = allProposalsAndHotels,
) {

    override val tag: String = "BED_TYPE_FILTER_DOUBLE_BED"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (proposal, _) = item
        // Any bed type other than TWIN matches, not only an explicit double bed.
        return if (proposal.options.bedType != Proposal.BedType.TWIN) {
            1.0
        } else {
            0.0
        }
    }
}
