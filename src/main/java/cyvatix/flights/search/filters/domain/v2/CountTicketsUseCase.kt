/*
 * Counts tickets of the last started search, either all of them or only those using the searched
 * airports.
 */
package cyvatix.flights.search.filters.domain.v2

import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase

/**
 * Counts the tickets of the last started search.
 */
class CountTicketsUseCase(
    private val lastStartedSearchSignRepository: LastStartedSearchSignRepository,
    private val getSearchResult: GetSearchResultUseCase,
    private val filterTicketsByAirport: FilterTicketsByAirportUseCase,
) : cyvatix.flights.search.filters.domain.CountTicketsUseCase {
    override fun invoke(filterByAirports: Boolean): Int =
        if (filterByAirports) {
            // Builds the filtered list through FilterTicketsByAirportUseCase and takes its size.
            filterTicketsByAirport().size
        } else {
            // Looks up results by the sign stored for the last started search and counts their
            // tickets.
            getSearchResult(lastStartedSearchSignRepository.get()).tickets.size
        }
}
