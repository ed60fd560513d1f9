package cyvatix.flights.search.engine.usecase.interaction

import cyvatix.flights.search.engine.repository.SearchRepository

internal class ObserveSearchCreatedUseCase(
    private val searchRepository: SearchRepository,
) {

}
