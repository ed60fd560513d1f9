/*
 * Provides Dagger with one of five objects picked by an integer id: a CountryRepository built from
 * the Android AssetManager, or an UpdateFlag, TicketPriceIncreasedStatistics,
 * ObserveSortingTypeUseCase or GatesRepositoryImpl, each built from a single dependency. The id is
 * fixed at construction, and each get() call pulls that dependency from the provider and creates a
 * new object.
 */
package ru.cyvatix.repositories.countries;

import android.content.res.AssetManager;

import cyvatix.common.flagr.settings.domain.repository.FlagsRepository;
import cyvatix.common.flagr.settings.domain.usecase.UpdateFlag;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.ObserveSortingTypeUseCase;
import cyvatix.profile.findticket.data.repository.GatesRepositoryImpl;
import cyvatix.profile.findticket.data.service.PartnersInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory {
    // Several factories share this class; the id selects which object get() builds.
    public final int classId;
    /**
     * Declared as an AssetManager provider, yet only case 0 reads it as one; for other ids it
     * supplies whatever dependency the chosen case casts it to.
     */
    public final Provider<AssetManager> assetManagerProvider;

    public CountryRepository_Factory(Provider assetManagerProvider, int classId) {
        this.classId = classId;
        this.assetManagerProvider = assetManagerProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new CountryRepository(assetManagerProvider.get());
            case 1:
                return new UpdateFlag((FlagsRepository) ((Provider) assetManagerProvider).get());
            case 2:
                return new TicketPriceIncreasedStatistics((AssistedBookingStatistics) ((Provider) assetManagerProvider).get());
            case 3:
                return new ObserveSortingTypeUseCase((SortingTypeRepository) ((Provider) assetManagerProvider).get());
            default:
                return new GatesRepositoryImpl((PartnersInfoService) ((Provider) assetManagerProvider).get());
        }
    }
}
