/*
 * Serves ticket data from the live search repository. Airlines, airports, gates and tags come from
 * searchData, and each falls back to an empty collection when there is no searchData. The selected
 * ticket lives in the cached data source. changeTicket finds a sign among the current filter
 * results, copies the match into a new Proposal and pushes it to the relay. init selects the sign
 * from the initial params. getTicket retries that selection once and then throws.
 */
package cyvatix.flights.search.ticket.adapter.v1.dataprovider

import cyvatix.flights.search.engine.model.tags.SearchTag
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import cyvatix.flights.search.ticket.params.TicketInitialParams
import io.reactivex.Observable
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.GateData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

/**
 * Data provider that works with live Flights Search results/cache.
 */
internal class SearchResultTicketDataProvider(
    private val searchDataRepository: SearchDataRepository,
    private val searchParamsRepository: SearchParamsRepository,
    private val getOfferSelectionRule: GetOfferSelectionRuleUseCase,
    private val cachedTicketDataSource: CachedTicketDataSource,
    private val ticketInitialParams: TicketInitialParams
) : TicketDataProvider {

    override fun airlines(): Map<String, AirlineData> {
        return searchDataRepository.searchData?.airlines ?: emptyMap()
    }

    override fun airports(): Map<String, AirportData> {
        return searchDataRepository.searchData?.airports ?: emptyMap()
    }

    override fun changeTicket(ticketSign: String) {
        // Selecting the sign that is already cached does nothing, so it is not rebuilt or emitted
        // again. With no filter result, or no item with that sign, the method returns quietly and
        // the cache stays as it was.
        if (ticketSign == cachedTicketDataSource.get()?.sign) return

        val currentItems = searchDataRepository.filtersResult?.items ?: return
        val newTicket = currentItems.firstOrNull { it.sign == ticketSign }

        if (newTicket != null) {
            cachedTicketDataSource.proposalRelay.accept(
                Proposal(newTicket).apply {
                    this.offerSelectionRule = getOfferSelectionRule()
                    this.offers = newTicket.offers
                    pureOffers = newTicket.pureOffers
                }
            )
        }
    }

    override fun filteredTickets(): List<Proposal> {
        return searchDataRepository.filteredProposals
    }

    override fun gatesInfo(): Map<String, GateData> {
        return searchDataRepository.searchData?.gatesInfo ?: emptyMap()
    }

    override fun getTicket(): Proposal {
        // An empty cache gets one more attempt with the initial sign, in case results arrived
        // after construction. If it is still empty, error throws IllegalStateException, and the
        // message shows the result count, or null when there is no filter result.
        val ticket = cachedTicketDataSource.get() ?: run {
            changeTicket(ticketInitialParams.ticketSign.origin)
            cachedTicketDataSource.get()
        }

        return ticket
            ?: error("Ticket ${ticketInitialParams.ticketSign} not found. Results size - ${searchDataRepository.filtersResult?.items?.size}")
    }

    override fun observeTicket(ticketSign: String): Observable<Proposal> {
        // Results that lack the sign are dropped rather than mapped to null, so the firstOrNull
        // below always finds a match. Each emission is the raw item from that result, not the copy
        // that changeTicket builds.
        return searchDataRepository.filtersResultStream
            .filter { result -> result.items.any { it.sign == ticketSign } }
            .map { result -> result.items.firstOrNull { it.sign == ticketSign } }
    }

    override fun searchParams(): SearchParams? {
        return searchParamsRepository.get()
    }

    override fun searchTags(): List<SearchTag> {
        return searchDataRepository.searchData?.tags ?: emptyList()
    }

    /**
     * Selects the initial ticket at construction. If the results don't contain it yet, the cache
     * stays empty until getTicket retries.
     */
    init {
        changeTicket(ticketInitialParams.ticketSign.origin)
    }
}
