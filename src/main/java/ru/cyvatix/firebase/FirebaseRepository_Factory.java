/*
 * Builds one of seven objects, chosen by the classId passed to the constructor, each from a single
 * dependency pulled from the one stored Provider. Id 0 wraps SharedPreferences in a
 * FirebaseRepository; ids 1 to 5 and the default build interceptors, statistics, use cases or a
 * LocationSearchRepository. get() casts whatever the upstream Provider returns to the type its
 * branch needs. The caller must therefore pair each classId with the Provider of the matching
 * type, or the cast fails when get() runs.
 */
package ru.cyvatix.firebase;

import android.content.SharedPreferences;

import cyvatix.common.devsettings.host.interceptors.SearchHostInterceptor;
import cyvatix.common.places.service.api.PlacesService;
import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.booking.assisted.orderdetails.statistics.OrderDetailsStatistics;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository;
import cyvatix.flights.search.engine.usecase.interaction.SetLastStartedSearchSignUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateMediaBannerUseCase;
import cyvatix.shared.citizenship.domain.usecase.GetAvailableCitizenshipsUseCase;
import cyvatix.shared.citizenship.domain.usecase.SearchCitizenshipUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.screen.common.repository.LocationSearchRepository;

/**
 * Seven bindings share this class. classId chooses what get() builds, from 0 for
 * FirebaseRepository to 6 and above for LocationSearchRepository.
 */
public final class FirebaseRepository_Factory implements Factory {
    public final int classId;
    /**
     * Declared for SharedPreferences but shared by all seven bindings. Only classId 0 uses it that
     * way; the others treat it as a raw Provider of their own dependency type.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Every case assigns the provider the same way, so classId is not validated. Any id outside 0
     * to 5, including negative ones, reaches the LocationSearchRepository branch in get().
     */
    public FirebaseRepository_Factory(Provider provider, int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.sharedPreferencesProvider = provider;
                return;
            case 2:
                this.sharedPreferencesProvider = provider;
                return;
            case 3:
                this.sharedPreferencesProvider = provider;
                return;
            case 4:
                this.sharedPreferencesProvider = provider;
                return;
            case 5:
                this.sharedPreferencesProvider = provider;
                return;
            case 6:
                this.sharedPreferencesProvider = provider;
                return;
            default:
                this.sharedPreferencesProvider = provider;
                return;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // Each call reads SharedPreferences from the upstream Provider and returns a new
                // FirebaseRepository.
                return new FirebaseRepository((SharedPreferences) this.sharedPreferencesProvider.get());
            case 1:
                return new SearchHostInterceptor((DevSettings) ((Provider) this.sharedPreferencesProvider).get());
            case 2:
                return new OrderDetailsStatistics((AssistedBookingStatistics) ((Provider) this.sharedPreferencesProvider).get());
            case 3:
                // Here and in the default branch the Provider's result is cast directly. A value
                // of the wrong type throws ClassCastException at this cast, not at construction.
                return new SetLastStartedSearchSignUseCase((LastStartedSearchSignRepository) this.sharedPreferencesProvider.get());
            case 4:
                return new CreateMediaBannerUseCase((MediaBannerRepository) ((Provider) this.sharedPreferencesProvider).get());
            case 5:
                return new SearchCitizenshipUseCase((GetAvailableCitizenshipsUseCase) ((Provider) this.sharedPreferencesProvider).get());
            default:
                // Reached for 6 and any other id not listed above.
                return new LocationSearchRepository((PlacesService) this.sharedPreferencesProvider.get());
        }
    }
}
