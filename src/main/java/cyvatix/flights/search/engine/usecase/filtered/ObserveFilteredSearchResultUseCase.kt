/*
 * Exposes the filtered search result stream for one search sign, taken straight from
 * FilteredSearchResultRepository.
 */
package cyvatix.flights.search.engine.usecase.filtered

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import io.reactivex.Observable

internal class ObserveFilteredSearchResultUseCase(
    val filteredSearchResultRepository: FilteredSearchResultRepository
) {
    /**
     * Each call returns whatever Observable the repository gives for this sign.
     */
    operator fun invoke(sign: SearchSign): Observable<SearchResult> = filteredSearchResultRepository.observe(sign)
}
