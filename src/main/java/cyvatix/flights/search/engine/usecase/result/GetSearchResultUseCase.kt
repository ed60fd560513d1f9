package cyvatix.flights.search.engine.usecase.result

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.repository.SearchResultRepository

/**
 * The latest raw (not filtered) result of a search.
 */
class GetSearchResultUseCase(
    private val searchResultRepository: SearchResultRepository
) {
    operator fun invoke(sign: SearchSign): SearchResult = searchResultRepository.get(sign)
}
