package cyvatix.flights.search.engine.usecase.status

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.SearchRepository
import io.reactivex.Observable

/**
 * Current status of a search followed by every later one; completes when the search is recycled.
 */
class ObserveSearchStatusUseCase(
    private val searchRepository: SearchRepository
) {
    operator fun invoke(sign: SearchSign): Observable<SearchStatus> = searchRepository.observeStatus(sign)
}
