package com.google.android.gms.internal.ads

import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.flights.search.travelrestrictions.distribution.TicketsRestrictionsDistribution

/**
 * Counts how the tickets of a search split between good, uncertain and unreliable as to travel
 * restrictions.
 */
class ExtractTicketsRestrictionsDistributionUseCase(
    private val getTicketsTags: GetTicketsTagsUseCase,
    private val countTicketsRestrictionsDistribution: CountTicketsRestrictionsDistributionUseCase
) {

    /**
     * Null while the search has no tickets to count.
     */
    operator fun invoke(sign: String?): TicketsRestrictionsDistribution? =
        getTicketsTags(sign)?.let { countTicketsRestrictionsDistribution(it) }
}
