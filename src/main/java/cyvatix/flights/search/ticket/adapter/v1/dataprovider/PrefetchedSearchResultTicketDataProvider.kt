/*
 * Wraps a SearchResultTicketDataProvider and hands every TicketDataProvider call to it, except
 * airports, filteredTickets and observeTicket, where it can fall back on a proposal that is
 * already known. At construction, if the initial proposal's sign is missing from the filtered
 * search results, the proposal is pushed into the cached data source's relay. When the search data
 * has no airports, the airports are looked up one by one for the proposal's flights through the
 * blocking places repository. Ticket streams always emit the initial proposal first.
 */
package cyvatix.flights.search.ticket.adapter.v1.dataprovider

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider
import io.reactivex.Observable
import ru.cyvatix.api.places.toAirportData
import ru.cyvatix.core.search.`object`.AirportData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

/**
 * [TicketDataProvider] that has initial [Proposal] (and maybe environment) and uses it before
 * getting data from other repositories.
 */
internal class PrefetchedSearchResultTicketDataProvider(
    private val initialProposal: Proposal,
    private val ticketDataProvider: SearchResultTicketDataProvider,
    private val blockingPlacesRepository: BlockingPlacesRepository,
    cachedTicketDataSource: CachedTicketDataSource
) : TicketDataProvider by ticketDataProvider {

    init {
        val currentTicketAbsentInSearchResults = ticketDataProvider.filteredTickets().none { it.sign == initialProposal.sign }

        if (currentTicketAbsentInSearchResults) {
            // The proposal is pushed only when search results lack its sign, so a ticket that is
            // present in the results is not replaced.
            cachedTicketDataSource.proposalRelay.accept(initialProposal)
        }
    }

    override fun airports(): Map<String, AirportData> {
        val airportsCache = ticketDataProvider.airports()
        return when {
            // Non-empty search airports win. Otherwise the fallback map is rebuilt on every call
            // from each departure and arrival code of the initial proposal.
            airportsCache.isNotEmpty() -> airportsCache
            else -> buildMap {
                initialProposal.allFlights.forEach { flight ->
                    this.newEntry(flight.departure)
                    this.newEntry(flight.arrival)
                }
            }
        }
    }

    override fun filteredTickets(): List<Proposal> {
        return ticketDataProvider.filteredTickets()
    }

    /**
     * Null codes are skipped. If the lookup throws IllegalStateException, the entry is left out,
     * so the map can be partial instead of failing. A code that repeats writes the same key again.
     */
    private fun MutableMap<String, AirportData>.newEntry(iataCode: String?) {
        if (iataCode != null) {
            val newAirport = try {
                blockingPlacesRepository.getAirportForIataSync(iataCode).toAirportData()
            } catch (ignored: IllegalStateException) {
                null
            }
            if (newAirport != null) {
                this[iataCode] = newAirport
            }
        }
    }

    override fun observeTicket(ticketSign: String): Observable<Proposal> {
        // startWith makes subscribers receive initialProposal before any search result, whatever
        // ticketSign is passed.
        return ticketDataProvider.observeTicket(ticketSign).startWith(initialProposal)
    }
}
