/*
 * Recycles every search by calling recycleAll on the search, raw result and filtered result
 * repositories, in that order.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository

/**
 * Forgets every search with its raw and filtered results.
 */
class RecycleAllSearchesUseCase(
    private val searchRepository: SearchRepository,
    private val searchResultRepository: SearchResultRepository,
    private val filteredSearchResultRepository: FilteredSearchResultRepository,
) {
    operator fun invoke() {
        searchRepository.recycleAll()
        // Raw and filtered results live in separate repositories, so each one needs its own
        // recycleAll call.
        searchResultRepository.recycleAll()
        filteredSearchResultRepository.recycleAll()
    }
}
