/*
 * Builds an AlternativeDirectFlightsRepository for Dagger's dependency graph from two injected
 * providers. Each get() call asks both providers for their current values and passes them to a new
 * repository, so this factory keeps no instance of its own.
 */
package ru.cyvatix.repositories.alternativeflights;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

public final class AlternativeDirectFlightsRepository_Factory implements Factory {
    public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;
    public final Provider<MobileIntelligenceApi.Service> mobileIntelligenceServiceProvider;

    public AlternativeDirectFlightsRepository_Factory(Provider<SearchParamsRepository> searchParamsRepositoryProvider, Provider<MobileIntelligenceApi.Service> mobileIntelligenceServiceProvider) {
        this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
        this.mobileIntelligenceServiceProvider = mobileIntelligenceServiceProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the repository constructor's order: the search-params repository first,
        // then the intelligence service.
        return new AlternativeDirectFlightsRepository(searchParamsRepositoryProvider.get(), mobileIntelligenceServiceProvider.get());
    }
}
