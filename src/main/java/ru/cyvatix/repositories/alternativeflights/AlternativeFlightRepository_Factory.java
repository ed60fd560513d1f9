/*
 * Supplies Dagger with new AlternativeFlightRepository instances that combine the minimum-price
 * service, the mobile intelligence service and the search-params repository. The three providers
 * are held for the factory's lifetime and are read only when get() runs, which builds a fresh
 * repository each time.
 */
package ru.cyvatix.repositories.alternativeflights;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.minprices.MinPricesService;
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

public final class AlternativeFlightRepository_Factory implements Factory {
    public final Provider<MinPricesService> minPriceApiProvider;
    public final Provider<MobileIntelligenceApi.Service> intelligenceApiProvider;
    public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;

    public AlternativeFlightRepository_Factory(Provider<MinPricesService> minPriceApiProvider, Provider<MobileIntelligenceApi.Service> intelligenceApiProvider, Provider<SearchParamsRepository> searchParamsRepositoryProvider) {
        this.minPriceApiProvider = minPriceApiProvider;
        this.intelligenceApiProvider = intelligenceApiProvider;
        this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
    }

    @Override
    public Object get() {
        // Every provider is queried on each call, so whether dependencies are reused depends on
        // how each provider is scoped.
        return new AlternativeFlightRepository(minPriceApiProvider.get(), intelligenceApiProvider.get(), searchParamsRepositoryProvider.get());
    }
}
