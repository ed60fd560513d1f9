package cyvatix.flights.search.engine.usecase.params

import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.shared.searchparams.SearchParams

/**
 * Route, passengers and class a search was started with.
 */
class GetSearchParamsUseCase(
    private val getSearchStartParams: GetSearchStartParamsUseCase
) {
    operator fun invoke(sign: SearchSign): SearchParams =
        checkNotNull(getSearchStartParams(sign).searchParams) { "Search has no search params" }
}
