package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.SearchStartParams
import cyvatix.flights.search.engine.repository.SearchRepository

/**
 * Creates a search without starting it and returns its sign.
 */
class CreateSearchUseCase(
    private val searchRepository: SearchRepository
) {
    operator fun invoke(startParams: SearchStartParams): SearchSign = searchRepository.create(startParams)
}
