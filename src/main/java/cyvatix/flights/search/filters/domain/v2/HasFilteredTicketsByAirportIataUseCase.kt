/*
 * Reports whether any ticket of the last started search starts and ends at the airports searched
 * for.
 */
package cyvatix.flights.search.filters.domain.v2

import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase

class HasFilteredTicketsByAirportIataUseCase(
    private val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
    private val getSearchResult: GetSearchResultUseCase,
    private val getSearchParams: GetSearchParamsUseCase,
) : cyvatix.flights.search.filters.domain.HasFilteredTicketsByAirportIataUseCase {
    override fun invoke(): Boolean {
        // The sign is read once, so params and results both come from the same search.
        val sign = lastStartedSearchSignRepository.get()
        val searchSegments = getSearchParams(sign).segments
        // usesSearchedAirports pairs ticket and search segments by index and checks only as many
        // as the shorter list holds; any stops at the first match.
        return getSearchResult(sign).tickets.any { it.usesSearchedAirports(searchSegments) }
    }
}
