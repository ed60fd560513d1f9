/*
 * Records a sign as the last started search; GetLastStartedSearchSignUseCase reads it back through
 * getOrNull on the same repository.
 */
package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository

class SetLastStartedSearchSignUseCase(
    private val lastStartedSearchSignRepository: LastStartedSearchSignRepository
) {
    operator fun invoke(sign: SearchSign) {
        lastStartedSearchSignRepository.set(sign)
    }
}
