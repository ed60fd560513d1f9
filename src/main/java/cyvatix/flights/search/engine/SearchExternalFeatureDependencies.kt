/*
 * Forwards the search result repository from the globally registered SearchApi, failing with
 * IllegalStateException when none is registered.
 */
package cyvatix.flights.search.engine

import cyvatix.flights.search.engine.repository.SearchResultRepository

class SearchExternalFeatureDependencies {

    val searchResultRepository: SearchResultRepository
        get() = checkNotNull(SearchApi.impl) { "Search api hasn't been initialized" }.searchResultRepository
}
