/*
 * Reads a search's start params from the search repository; GetSearchParamsUseCase takes their
 * searchParams from here and fails when they are null.
 */
package cyvatix.flights.search.engine.usecase.params

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.SearchStartParams
import cyvatix.flights.search.engine.repository.SearchRepository

class GetSearchStartParamsUseCase(
    private val searchRepository: SearchRepository
) {
    operator fun invoke(sign: SearchSign): SearchStartParams = searchRepository.getStartParams(sign)
}
