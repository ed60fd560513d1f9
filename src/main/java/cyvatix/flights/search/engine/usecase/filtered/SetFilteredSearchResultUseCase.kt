/*
 * Stores a filtered result under a search sign; RecycleSearchUseCase and
 * RecycleFilteredSearchResultUseCase later pass that same sign to the repository's recycle.
 */
package cyvatix.flights.search.engine.usecase.filtered

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository

class SetFilteredSearchResultUseCase(
    private val filteredSearchResultRepository: FilteredSearchResultRepository
) {
    operator fun invoke(sign: SearchSign, result: SearchResult) {
        filteredSearchResultRepository.set(sign, result)
    }
}
