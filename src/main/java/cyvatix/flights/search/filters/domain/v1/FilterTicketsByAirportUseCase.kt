/*
 * Returns, in their original order, the proposals of the stored search data that pass
 * isContainsIatas against the last search's segments.
 */
package cyvatix.flights.search.filters.domain.v1

import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class FilterTicketsByAirportUseCase(
    private val searchDataRepository: SearchDataRepository,
    private val searchParamsRepository: SearchParamsRepository
) {
    operator fun invoke(): List<Proposal> {
        // Falls back to a fresh SearchData when the repository holds none.
        val searchData = searchDataRepository.searchData ?: SearchData()
        val lastSearchParams = searchParamsRepository.get()
        // Builds a new list, so the stored proposals are left as they were.
        return mutableListOf<Proposal>().apply {
            searchData.proposals.forEach { proposal ->
                if (proposal.isContainsIatas(lastSearchParams.segments)) {
                    add(proposal)
                }
            }
        }
    }
}
