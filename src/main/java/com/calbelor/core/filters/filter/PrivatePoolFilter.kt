/*
 * Scores a proposal–hotel pair 1.0 when the proposal's options mark a private pool, and 0.0
 * otherwise.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

internal class PrivatePoolFilter(
    allProposalsAndHotels: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(
    allProposalsAndHotels = allProposalsAndHotels,
) {

    override val tag: String = "PRIVATE_POOL_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        // Only the proposal is read; the hotel's amenities play no part.
        val proposal = item.first
        return if (proposal.options.privatePool) {
            1.0
        } else {
            0.0
        }
    }
}
