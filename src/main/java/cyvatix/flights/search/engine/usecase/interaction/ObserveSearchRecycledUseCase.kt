/*
 * Hands out the search repository's stream of recycled signs unchanged; the repository property is
 * public, so callers can also reach it directly.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.SearchRepository
import io.reactivex.Observable

/**
 * Signs of searches as they are recycled.
 */
class ObserveSearchRecycledUseCase(
    val searchRepository: SearchRepository,
) {
    operator fun invoke(): Observable<SearchSign> = searchRepository.observeSearchRecycled()
}
