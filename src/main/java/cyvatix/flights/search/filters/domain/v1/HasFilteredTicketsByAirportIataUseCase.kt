/*
 * Reports whether any proposal in the stored search data passes isContainsIatas against the last
 * search's segments.
 */
package cyvatix.flights.search.filters.domain.v1

import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class HasFilteredTicketsByAirportIataUseCase(
    private val searchDataRepository: SearchDataRepository,
    private val searchParamsRepository: SearchParamsRepository,
) : cyvatix.flights.search.filters.domain.HasFilteredTicketsByAirportIataUseCase {
    override fun invoke(): Boolean {
        val segments = searchParamsRepository.get().segments
        // any stops at the first matching proposal; missing search data is replaced by a fresh
        // SearchData.
        return (searchDataRepository.searchData ?: SearchData()).proposals.any { it.isContainsIatas(segments) }
    }
}
