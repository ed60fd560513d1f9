package cyvatix.flights.search.results.global

import cyvatix.flights.search.engine.scope.SearchScopeObserver
import cyvatix.flights.search.results.global.domain.ResultsSearchesRegister

/**
 * The app-wide part of the results feature: it follows every search (loading its banner) once the
 * search is registered for results. The instance is set when the app starts.
 */
interface GlobalResultsApi {
    val resultsSearchScopeObserver: SearchScopeObserver
    val resultsSearchesRegister: ResultsSearchesRegister

    companion object {
        lateinit var instance: GlobalResultsApi
    }
}
