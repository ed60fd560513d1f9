/*
 * Forwards a failure for one search sign into FilteredSearchResultRepository through postError,
 * adding no logic of its own.
 */
package cyvatix.flights.search.engine.usecase.filtered

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository

class PostErrorFilteredSearchResultUseCase(
    private val filteredSearchResultRepository: FilteredSearchResultRepository
){
    operator fun invoke(sign: SearchSign, throwable: Throwable) {
        filteredSearchResultRepository.postError(sign, throwable)
    }
}
