/*
 * Chooses between two bindings with classId. The SearchModule constructor sets 0, and get() hands
 * the three provided values to provideSearchParamsRepository, which returns the V2 or V1
 * repository implementation depending on the SEARCH_V2 feature flag. The TicketAdapterV1Module
 * constructor sets 1, and get() returns a ticket data provider. It wraps the search result
 * provider in PrefetchedSearchResultTicketDataProvider when the module carries an initial legacy
 * ticket. The provider fields take different meanings for each id, so each branch casts them to
 * its own types.
 */
package ru.cyvatix.di

import cyvatix.flights.search.ticket.adapter.v1.dataprovider.CachedTicketDataSource
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.PrefetchedSearchResultTicketDataProvider
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SearchResultTicketDataProvider
import cyvatix.flights.search.ticket.adapter.v1.di.TicketAdapterV1Module

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV2Impl
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

class SearchModule_ProvideSearchParamsRepositoryFactory : Factory<Any> {
    @JvmField val classId: Int
    @JvmField val module: Any
    @JvmField val v1ImplProvider: Provider<*>
    @JvmField val v2ImplProvider: Provider<*>
    @JvmField val featureFlagsRepositoryProvider: Provider<*>

    constructor(
        module: TicketAdapterV1Module,
        v1ImplProvider: Provider<*>,
        v2ImplProvider: Provider<*>,
        featureFlagsRepositoryProvider: Provider<*>
    ) {
        classId = 1
        this.module = module
        this.v1ImplProvider = v1ImplProvider
        this.v2ImplProvider = v2ImplProvider
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider
    }

    override fun get(): Any {
        return when (classId) {
            // Arguments are evaluated before the call, so both the V1 and V2 providers are invoked
            // on every get() before the flag decides which instance is returned.
            0 -> provideSearchParamsRepository(
                module as SearchModule,
                v1ImplProvider.get() as SearchParamsRepositoryV1Impl,
                v2ImplProvider.get() as SearchParamsRepositoryV2Impl,
                featureFlagsRepositoryProvider.get() as FeatureFlagsRepository
            )
            else -> {
                // The three providers are all called before the ticket is checked, whichever path
                // is taken below.
                val ticketAdapterModule = module as TicketAdapterV1Module
                val cachedTicketDataSource = v1ImplProvider.get() as CachedTicketDataSource
                val searchResultTicketDataProvider = v2ImplProvider.get() as SearchResultTicketDataProvider
                val blockingPlacesRepository = featureFlagsRepositoryProvider.get() as BlockingPlacesRepository
                // Read on each get() call, so whatever the module holds at that moment decides the
                // result.
                val initialLegacyTicket = ticketAdapterModule.initialLegacyTicket
                // When the ticket is non-null, the prefetched wrapper combines it with the three
                // dependencies. When it is null, the plain SearchResultTicketDataProvider is
                // returned as is.
                if (initialLegacyTicket != null) {
                    PrefetchedSearchResultTicketDataProvider(
                        initialLegacyTicket,
                        searchResultTicketDataProvider,
                        blockingPlacesRepository,
                        cachedTicketDataSource
                    )
                } else {
                    searchResultTicketDataProvider
                }
            }
        }
    }

    constructor(
        module: SearchModule,
        v1ImplProvider: Provider<*>,
        v2ImplProvider: Provider<*>,
        featureFlagsRepositoryProvider: Provider<*>
    ) {
        classId = 0
        this.module = module
        this.v1ImplProvider = v1ImplProvider
        this.v2ImplProvider = v2ImplProvider
        this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider
    }

    companion object {
        @JvmStatic
        fun provideSearchParamsRepository(
            module: SearchModule,
            v1Impl: SearchParamsRepositoryV1Impl,
            v2Impl: SearchParamsRepositoryV2Impl,
            featureFlagsRepository: FeatureFlagsRepository
        ): SearchParamsRepository {
            // With SEARCH_V2 enabled the caller receives v2Impl, and with it disabled the caller
            // receives v1Impl. The flag is checked on each call, so each get() follows the flag's
            // current value.
            return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
        }
    }
}
