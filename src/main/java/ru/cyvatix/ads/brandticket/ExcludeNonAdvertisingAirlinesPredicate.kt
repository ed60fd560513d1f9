/*
 * Keeps a proposal only when every one of its flights is operated by the advertised airline; a
 * proposal with no flights passes.
 */
package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import ru.cyvatix.core.search.`object`.Proposal

class ExcludeNonAdvertisingAirlinesPredicate(private val params: BrandTicketParams) :
    (Proposal) -> Boolean {

    override fun invoke(proposal: Proposal): Boolean {
        return proposal.allFlights.all { it.operatingCarrier == params.airlineIata }
    }
}
