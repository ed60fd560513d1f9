/*
 * Builds one of three use cases on each get() call from a single shared provider, with the classId
 * fixed at construction choosing which constructor runs. The provider is read anew on every get()
 * and the new object is returned without caching, so two calls give two distinct instances. The
 * static creators set classId to 1 or 2, while classId 0 is reached only through the public
 * constructor.
 */
package cyvatix.profile.findticket.domain.usecase;

import cyvatix.flights.search.filters.data.FilterPresetsRepository;
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase;
import cyvatix.flights.search.ticket.adapter.internal.usecase.CreateTicketTravelRestrictionsUseCase;
import cyvatix.profile.findticket.data.repository.BookingsInfoRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;

public final class GetGateBookingsInfoUseCase_Factory implements Factory {
    // Selects which object get() builds from the shared provider
    public final int classId;
    public final Provider<BookingsInfoRepositoryImpl> bookingsInfoRepositoryProvider;

    public GetGateBookingsInfoUseCase_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.bookingsInfoRepositoryProvider = provider;
    }

    /**
     * Wraps a filter-presets provider, so get() then builds a ClearFilterPresetsUseCase.
     */
    public static GetGateBookingsInfoUseCase_Factory createForFilterPresets(Provider<FilterPresetsRepository> provider) {
        return new GetGateBookingsInfoUseCase_Factory(provider, 1);
    }

    public static GetGateBookingsInfoUseCase_Factory createForAbTests(Provider<AbTestRepository> provider) {
        return new GetGateBookingsInfoUseCase_Factory(provider, 2);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Any value other than 0 or 1, such as the 2 set by createForAbTests, falls to the default
        // branch.
        switch (this.classId) {
            case 0:
                return new GetGateBookingsInfoUseCase(this.bookingsInfoRepositoryProvider.get());
            case 1:
                // The field is declared for the bookings repository, so its value is cast to the
                // type this constructor takes, and the provider passed in must supply that type.
                return new ClearFilterPresetsUseCase((FilterPresetsRepository) (Object) this.bookingsInfoRepositoryProvider.get());
            default:
                return new CreateTicketTravelRestrictionsUseCase((AbTestRepository) (Object) this.bookingsInfoRepositoryProvider.get());
        }
    }
}
