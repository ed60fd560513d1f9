/*
 * Combines a loaded advertisement with search results. It stores the advertisement in the
 * repository and picks the cheapest advert-only proposal that passes the filters. For an "only"
 * gate, it also removes that gate from the regular proposals. It returns Unit, so its whole effect
 * is these writes to the repository and to searchData.
 */
package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.TypedAdvertisement
import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import io.reactivex.functions.BiFunction
import java.util.LinkedHashMap
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData

class LoadAdvertisementZipFunction(private val repository: BrandTicketRepository) :
    BiFunction<TypedAdvertisement<BrandTicketParams>, SearchData, Unit> {

    override fun apply(advertisement: TypedAdvertisement<BrandTicketParams>, searchData: SearchData): Unit = with(repository) {
        val params = advertisement.params
        this.advertisement = advertisement

        // The airport filter is skipped for metropolitan searches and the airline filter when no
        // airline is set. Each remaining proposal is then cut to the advertised gate, and the
        // lowest pure price wins: prices of 120 and 95 give the 95 proposal. The result is null if
        // none remain.
        advertProposal = searchData.advertOnlyProposals
            .asSequence()
            .let {
                if (!searchParamsRepository.useMetropolySearchParams) {
                    it.filter(ExcludeNonAdvertisingAirportsPredicate(repository))
                } else {
                    it
                }
            }
            .let {
                if (params.airlineIata != null) {
                    it.filter(ExcludeNonAdvertisingAirlinesPredicate(params))
                } else {
                    it
                }
            }
            .mapNotNull(ExcludeNonAdvertisingGatesMapper(repository, params))
            .minByOrNull(Proposal::getPurePrice)

        // With "only" placement the advertised gate is removed from the regular proposals
        if (searchData.getGateById(params.gateId)?.topPlacementType == "only") {
            // Mutates the proposals in place, replacing both maps with a new one that lacks the
            // gate; a proposal left with no offers stays in the list.
            searchData.proposals
                .forEach { proposal ->
                    if (proposal.pureOffers.containsKey(params.gateId)) {
                        proposal.pureOffers = LinkedHashMap(
                            proposal.pureOffers
                                .filter { (gateId, _) -> gateId != params.gateId }
                        )
                            .also { proposal.offers = it }
                    }
                }
        }
    }
}
