/*
 * Hands the sign to the filtered repository and returns its result as is, adding no filtering of
 * its own.
 */
package cyvatix.flights.search.engine.usecase.filtered

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository

/**
 * The latest filtered and sorted result of a search.
 */
class GetFilteredSearchResultUseCase(
    private val filteredSearchResultRepository: FilteredSearchResultRepository
) {
    /**
     * Each call reads the repository once; nothing here follows later changes.
     */
    operator fun invoke(sign: SearchSign): SearchResult = filteredSearchResultRepository.get(sign)
}
