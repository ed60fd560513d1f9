/*
 * Dagger provider that builds one of five objects by classId. The FragmentModule constructor sets
 * classId 0, which hands the module's fragment to a new FragmentBaseActivityProvider. The Provider
 * constructor sets a caller-chosen classId. get() then reads one dependency from the wrapped
 * provider and builds FareSelectorStatistics for 1, RecycleFilteredSearchResultUseCase for 2,
 * LegacyAirlinesMapper for 3, or TicketBaggageMapper for any other value. Every call creates a new
 * object.
 */
package ru.cyvatix.di;

import cyvatix.flights.booking.assisted.fareselector.statistics.FareSelectorStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.usecase.filtered.RecycleFilteredSearchResultUseCase;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlineMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider;
import ru.cyvatix.screen.ticket.statistics.mapper.BaggageMapper;
import ru.cyvatix.screen.ticket.statistics.mapper.TicketBaggageMapper;

public final class FragmentModule_ProvideMainActivityProviderFactory implements Factory {
    /**
     * A FragmentModule when classId is 0 and a Provider otherwise; get() casts on that basis.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public FragmentModule_ProvideMainActivityProviderFactory(FragmentModule fragmentModule) {
        this.classId = 0;
        this.module = fragmentModule;
    }

    /**
     * Reads the module's fragment field at call time, so a null module throws NullPointerException
     * here; static so it can be called without a factory.
     */
    public static BaseActivityProvider provideMainActivityProvider(FragmentModule fragmentModule) {
        return new FragmentBaseActivityProvider(fragmentModule.fragment);
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // Delegates to the static method so both paths build the provider the same way.
                return provideMainActivityProvider((FragmentModule) this.module);
            case 1:
                AssistedBookingStatistics assistedBookingStatistics = (AssistedBookingStatistics) ((Provider) this.module).get();
                return new FareSelectorStatistics(assistedBookingStatistics);
            case 2:
                FilteredSearchResultRepository filteredSearchResultRepository = (FilteredSearchResultRepository) ((Provider) this.module).get();
                return new RecycleFilteredSearchResultUseCase(filteredSearchResultRepository);
            case 3:
                LegacyAirlineMapper legacyAirlineMapper = (LegacyAirlineMapper) ((Provider) this.module).get();
                return new LegacyAirlinesMapper(legacyAirlineMapper);
            // Covers classId 4 and any other value outside 0 to 3.
            default:
                BaggageMapper baggageMapper = (BaggageMapper) ((Provider) this.module).get();
                return new TicketBaggageMapper(baggageMapper);
        }
    }

    /**
     * Passing 0 as i would cast this Provider to FragmentModule and fail.
     */
    public FragmentModule_ProvideMainActivityProviderFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }
}
