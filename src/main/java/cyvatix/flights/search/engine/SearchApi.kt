/*
 * Exposes the search engine's use cases, repositories, config and scope owner as read-only
 * properties. Its companion object holds one mutable global instance that other code reads, so an
 * implementation must be stored there before any such lookup.
 */
package cyvatix.flights.search.engine

import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.scope.SearchScopeOwner
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase

interface SearchApi {

    val copySearchResultUseCase: CopySearchResultUseCase
    val copyTicketUseCase: CopyTicketUseCase
    val filteredSearchResultRepository: FilteredSearchResultRepository
    val lastStartedSearchSignRepository: LastStartedSearchSignRepository
    val searchConfig: SearchConfig
    val searchRepository: SearchRepository
    val searchResultRepository: SearchResultRepository
    val searchScopeOwner: SearchScopeOwner

    companion object {

        /**
         * Starts as null; readers such as SearchExternalFeatureDependencies throw
         * IllegalStateException until an instance is assigned.
         */
        var impl: SearchApi? = null
    }
}
