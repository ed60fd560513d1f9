/*
 * Dagger provider that yields one of six objects by classId. The MockModule constructor sets
 * classId 0, which returns a new StubInterceptor after a null check of the module. The Provider
 * constructor takes a caller-chosen classId and reads one dependency from the wrapped provider. It
 * builds SetFilteredSearchResultUseCase for 1, LegacyAirportsMapper for 2,
 * GetCityInfoByIataUseCase for 3, SettingsStatsInteractor for 4, or GetOfferSelectionRuleUseCase
 * for any other value. No instance is cached.
 */
package ru.cyvatix.di;

import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.usecase.filtered.SetFilteredSearchResultUseCase;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper;
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetCityInfoByIataUseCase;
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.search.GetOfferSelectionRuleUseCase;
import ru.cyvatix.statistics.AsAppStatistics;

public final class MockModule_MockiInterceptorFactory implements Factory {
    /**
     * A MockModule in mode 0 and a Provider in every other mode; get() casts according to classId.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    public MockModule_MockiInterceptorFactory(MockModule mockModule) {
        this.classId = 0;
        this.module = mockModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                MockModule mockModule = (MockModule) this.module;
                // The module is only null-checked; the interceptor does not take it.
                Objects.requireNonNull(mockModule);
                return new StubInterceptor();
            case 1:
                FilteredSearchResultRepository filteredSearchResultRepository = (FilteredSearchResultRepository) ((Provider) this.module).get();
                return new SetFilteredSearchResultUseCase(filteredSearchResultRepository);
            case 2:
                LegacyAirportMapper legacyAirportMapper = (LegacyAirportMapper) ((Provider) this.module).get();
                return new LegacyAirportsMapper(legacyAirportMapper);
            case 3:
                PlacesRepository placesRepository = (PlacesRepository) ((Provider) this.module).get();
                return new GetCityInfoByIataUseCase(placesRepository);
            case 4:
                AsAppStatistics asAppStatistics = (AsAppStatistics) ((Provider) this.module).get();
                return new SettingsStatsInteractor(asAppStatistics);
            // Reached for classId 5 and any value not matched above.
            default:
                GetGatesDowngradeOptionsUseCase getGatesDowngradeOptionsUseCase = (GetGatesDowngradeOptionsUseCase) ((Provider) this.module).get();
                return new GetOfferSelectionRuleUseCase(getGatesDowngradeOptionsUseCase);
        }
    }

    /**
     * The value of i should be 1 or more; 0 would cast this Provider to MockModule and throw.
     */
    public MockModule_MockiInterceptorFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }
}
