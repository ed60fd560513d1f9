/*
 * Builds one of three unrelated objects, chosen by classId, each from the same three stored
 * providers. The field names and generic types fit only the ObserveUserDataUseCase case. For the
 * other ids, each provider's value is cast to a different type, so callers must supply providers
 * whose objects match the chosen constructor. Every get() calls each provider once and returns a
 * new instance.
 */
package cyvatix.flights.booking.assisted.booking.usecase;

import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.SightseeingLayoverDetector;
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.amenities.hotel.HotelAmenitiesFilterInteractor;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.settings.SettingsRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;

public final class ObserveUserDataUseCase_Factory implements Factory {
    // Selects which object get() builds; this factory is shared by several unrelated types
    public final int classId;
    public final Provider<ProfileStorage> profileStorageProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;

    public ObserveUserDataUseCase_Factory(Provider provider, Provider provider2, Provider provider3, int classId) {
        this.classId = classId;
        this.profileStorageProvider = provider;
        this.profileRepositoryProvider = provider2;
        this.settingsRepositoryProvider = provider3;
    }

    @Override
    public Object get() {
        // With classId 0 this builds ObserveUserDataUseCase and with 1 SightseeingLayoverDetector.
        // Any other value, such as 2 or -1, falls to the default branch.
        switch (this.classId) {
            case 0:
                return new ObserveUserDataUseCase((ProfileStorage) this.profileStorageProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (SettingsRepository) this.settingsRepositoryProvider.get());
            case 1:
                // The cast through Object is checked at runtime, so a provider of the wrong type
                // throws ClassCastException here, at get(), not when the factory is constructed.
                return new SightseeingLayoverDetector((BlockingPlacesRepository) (Object) this.profileStorageProvider.get(), (SightseeingLayoverChecker) (Object) this.profileRepositoryProvider.get(), (TicketDataProvider) (Object) this.settingsRepositoryProvider.get());
            default:
                // The three providers map positionally to filters, string provider and search
                // repository.
                return new HotelAmenitiesFilterInteractor((Filters) (Object) this.profileStorageProvider.get(), (StringProvider) (Object) this.profileRepositoryProvider.get(), (SearchRepository) (Object) this.settingsRepositoryProvider.get());
        }
    }
}
