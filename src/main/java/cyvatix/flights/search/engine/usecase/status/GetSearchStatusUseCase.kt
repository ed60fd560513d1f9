/*
 * Reads one search's status a single time; ObserveSearchStatusUseCase gives the current status and
 * every later one as a stream.
 */
package cyvatix.flights.search.engine.usecase.status

import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.SearchRepository

class GetSearchStatusUseCase(
    private val searchRepository: SearchRepository
) {
    operator fun invoke(sign: SearchSign): SearchStatus = searchRepository.getStatus(sign)
}
