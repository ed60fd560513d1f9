package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository

/**
 * Sign of the search started last, or null before the first one.
 */
class GetLastStartedSearchSignUseCase(
    private val lastStartedSearchSignRepository: LastStartedSearchSignRepository
) {
    operator fun invoke(): SearchSign? = lastStartedSearchSignRepository.getOrNull()
}
