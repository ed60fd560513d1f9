/*
 * Turns status updates for one search sign into a stream of full results. The result is re-read
 * through GetSearchResultUseCase whenever results arrive or the search finishes.
 */
package cyvatix.flights.search.engine.usecase.result

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase

import io.reactivex.Observable

class ObserveSearchResultUseCase(
    private val getSearchResult: GetSearchResultUseCase,
    private val observeSearchStatus: ObserveSearchStatusUseCase
) {
    /**
     * An Error status is thrown inside doOnNext, so the stream ends with onError carrying that
     * error's cause; other statuses act only as triggers.
     */
    operator fun invoke(sign: SearchSign): Observable<SearchResult> {
        return observeSearchStatus(sign)
            .doOnNext { if (it is SearchStatus.Error) throw it.error.cause }
            // No status stops the stream here; completion comes from upstream
            .takeUntil { false }
            .filter { it is SearchStatus.ResultReceived || it is SearchStatus.Finished }
            .map { getSearchResult(sign) }
    }
}
