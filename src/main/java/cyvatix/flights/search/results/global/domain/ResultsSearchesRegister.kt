package cyvatix.flights.search.results.global.domain

import cyvatix.flights.search.engine.model.SearchSign

interface ResultsSearchesRegister {

    /**
     * In ResultsSearchScopeObserver, registering a sign that is already registered throws.
     */
    fun register(sign: SearchSign)
}
