/*
 * Narrows the last started search's results to the tickets whose airports match the searched
 * segments, using one search sign for both the params and the result lookups.
 */
package cyvatix.flights.search.filters.domain.v2

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase

/**
 * Tickets of the last started search that use the searched airports, in result order.
 */
class FilterTicketsByAirportUseCase(
    private val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
    private val getSearchResult: GetSearchResultUseCase,
    private val getSearchParams: GetSearchParamsUseCase,
) {
    operator fun invoke(): List<Ticket> {
        // The sign is read once, so the segments and the tickets come from the same search.
        val sign = lastStartedSearchSignRepository.get()
        val searchSegments = getSearchParams(sign).segments
        // The filter keeps result order, and an empty result gives an empty list.
        return getSearchResult(sign).tickets.filter { it.usesSearchedAirports(searchSegments) }
    }
}
