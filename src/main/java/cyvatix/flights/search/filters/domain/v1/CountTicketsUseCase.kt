/*
 * Counts tickets in the old engine's stored search data, either all proposals or only those using
 * the searched airports.
 */
package cyvatix.flights.search.filters.domain.v1

import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.repositories.searching.SearchDataRepository

/**
 * Counts the tickets of the old engine's search data.
 */
class CountTicketsUseCase(
    private val searchDataRepository: SearchDataRepository,
    private val filterTicketsByAirport: FilterTicketsByAirportUseCase,
) : cyvatix.flights.search.filters.domain.CountTicketsUseCase {
    override fun invoke(filterByAirports: Boolean): Int =
        if (filterByAirports) {
            // Delegates to FilterTicketsByAirportUseCase, which builds the full filtered list just
            // to count it.
            filterTicketsByAirport().size
        } else {
            (searchDataRepository.searchData ?: SearchData()).proposals.size
        }
}
