/*
 * Streams the sign of each newly created search, passed through unchanged from SearchRepository.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.SearchRepository
import io.reactivex.Observable

internal class ObserveSearchCreatedUseCase(
    val searchRepository: SearchRepository,
) {
    operator fun invoke(): Observable<SearchSign> = searchRepository.observeSearchCreated()
}
