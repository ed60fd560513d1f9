/*
 * Asks the search repository to cancel all searches; unlike RecycleAllSearchesUseCase it leaves
 * the result repositories alone.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.repository.SearchRepository

class CancelAllSearchesUseCase(
    private val searchRepository: SearchRepository
) {
    operator fun invoke() {
        searchRepository.cancelAll()
    }
}
