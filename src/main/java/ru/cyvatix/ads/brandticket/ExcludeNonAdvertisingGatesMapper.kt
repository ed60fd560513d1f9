/*
 * Turns a proposal into a copy holding only the advertised gate's offer, or returns null when that
 * gate has no offer, so mapNotNull drops the proposal.
 */
package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import java.util.LinkedHashMap
import ru.cyvatix.core.search.`object`.Proposal

class ExcludeNonAdvertisingGatesMapper(
    private val repository: BrandTicketRepository,
    private val params: BrandTicketParams,
) : (Proposal) -> Proposal? {

    override fun invoke(proposal: Proposal): Proposal? {
        return if (proposal.pureOffers.containsKey(params.gateId)) {
            // Works on a copy so the caller's proposal keeps all its offers; pureOffers and offers
            // are both set to the same new map.
            Proposal(proposal).apply {
                pureOffers = LinkedHashMap(
                    proposal.pureOffers
                        .filter { it.key == params.gateId }
                )
                    .also { offers = it }
            }
        } else {
            null
        }
    }
}
