/*
 * Singleton SearchApi backed by two Dagger components. The result component supplies the use cases
 * and the result repositories, and the service component supplies the config, the search
 * repository and the scope owner. Both lateinit fields must be assigned before any property is
 * read, or the read throws UninitializedPropertyAccessException. Each getter downcasts its
 * component to the generated class and calls get() on the matching provider, so every read goes
 * back through Dagger instead of a value cached here.
 */
package cyvatix.flights.search.engine.configuration

import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.configuration.internal.di.DaggerSearchResultComponent
import cyvatix.flights.search.engine.configuration.internal.di.SearchResultComponent
import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceComponent
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.scope.SearchScopeOwner
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase

object SearchApiImpl : SearchApi {

    /**
     * This must be a DaggerSearchResultComponent instance. Any other SearchResultComponent makes
     * the getters below throw ClassCastException.
     */
    lateinit var searchResultComponent: SearchResultComponent
    /**
     * This must be the generated SearchServiceComponentImpl nested in DaggerSearchResultComponent,
     * for the same cast reason.
     */
    lateinit var searchServiceComponent: SearchServiceComponent

    override val copySearchResultUseCase: CopySearchResultUseCase
        get() = (searchResultComponent as DaggerSearchResultComponent).bindCopySearchResultUseCaseProvider.get()

    override val copyTicketUseCase: CopyTicketUseCase
        get() = (searchResultComponent as DaggerSearchResultComponent).bindCopyTicketUseCaseProvider.get()

    override val filteredSearchResultRepository: FilteredSearchResultRepository
        get() = (searchResultComponent as DaggerSearchResultComponent).bindFilteredSearchResultRepositoryProvider.get()

    override val lastStartedSearchSignRepository: LastStartedSearchSignRepository
        get() = (searchResultComponent as DaggerSearchResultComponent).bindLastStartedSearchSignRepositoryProvider.get()

    /**
     * The config, the search repository and the scope owner come from the nested service component
     * class, so they use this separate cast.
     */
    override val searchConfig: SearchConfig
        get() = (searchServiceComponent as DaggerSearchResultComponent.SearchServiceComponentImpl).provideSearchConfigProvider.get()

    override val searchRepository: SearchRepository
        get() = (searchServiceComponent as DaggerSearchResultComponent.SearchServiceComponentImpl).bindSearchRepositoryProvider.get()

    override val searchResultRepository: SearchResultRepository
        get() = (searchResultComponent as DaggerSearchResultComponent).bindSearchResultRepositoryProvider.get()

    override val searchScopeOwner: SearchScopeOwner
        get() = (searchServiceComponent as DaggerSearchResultComponent.SearchServiceComponentImpl).bindSearchScopeOwnerProvider.get()
}
