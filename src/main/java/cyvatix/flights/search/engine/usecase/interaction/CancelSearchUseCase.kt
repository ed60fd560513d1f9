/*
 * Asks the search repository to cancel the search with this sign; its raw and filtered results are
 * left to the recycle use cases.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.SearchRepository

class CancelSearchUseCase(
    private val searchRepository: SearchRepository
) {
    operator fun invoke(sign: SearchSign) {
        searchRepository.cancel(sign)
    }
}
