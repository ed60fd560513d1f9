/*
 * Starts a search for the results side in three steps: it creates the search, registers its sign,
 * and then starts it.
 */
package cyvatix.flights.search.results.global.domain

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.SearchStartParams
import cyvatix.flights.search.engine.usecase.interaction.CreateSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.StartSearchUseCase

class StartResultsSearchUseCase(
    private val createSearch: CreateSearchUseCase,
    private val startSearch: StartSearchUseCase,
    private val resultsSearchesRegister: ResultsSearchesRegister
) {

    /**
     * The sign is registered before the search starts, so the results side sees its start.
     */
    operator fun invoke(startParams: SearchStartParams): SearchSign {
        val sign = createSearch(startParams)
        // When the register is ResultsSearchScopeObserver, a sign that is already registered fails
        // its require check with IllegalArgumentException, so the search is never started.
        resultsSearchesRegister.register(sign)
        startSearch(sign)
        return sign
    }
}
