/*
 * Recycles one search by passing its sign to the search, raw result and filtered result
 * repositories, in that order; RecycleAllSearchesUseCase does the same for all signs.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository

/**
 * Forgets a search: the search itself, its raw result and its filtered result.
 */
class RecycleSearchUseCase(
    private val searchRepository: SearchRepository,
    private val searchResultRepository: SearchResultRepository,
    private val filteredSearchResultRepository: FilteredSearchResultRepository,
) {
    operator fun invoke(sign: SearchSign) {
        searchRepository.recycle(sign)
        // Each repository keys its data by the same sign, so this one sign reaches all three.
        searchResultRepository.recycle(sign)
        filteredSearchResultRepository.recycle(sign)
    }
}
