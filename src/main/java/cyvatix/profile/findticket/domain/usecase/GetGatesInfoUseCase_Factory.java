/*
 * Builds GetGatesInfoUseCase from the gates repository when classId is 0, and
 * GetFilterPresetsUseCase from the same provider cast to the presets repository for any other
 * value. Each get() reads a fresh value from the provider and returns a new object.
 */
package cyvatix.profile.findticket.domain.usecase;

import cyvatix.flights.search.filters.data.FilterPresetsRepository;
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase;
import cyvatix.profile.findticket.domain.repository.GatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGatesInfoUseCase_Factory implements Factory {
    // Selects which object get() builds from the shared provider
    public final int classId;
    public final Provider<GatesRepository> gatesRepositoryProvider;

    public GetGatesInfoUseCase_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.gatesRepositoryProvider = provider;
    }

    /**
     * Sets classId to 1 so get() takes the default branch, which any nonzero id would also reach.
     */
    public static GetGatesInfoUseCase_Factory createForFilterPresets(Provider<FilterPresetsRepository> provider) {
        return new GetGatesInfoUseCase_Factory(provider, 1);
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                return new GetGatesInfoUseCase(this.gatesRepositoryProvider.get());
            default:
                return new GetFilterPresetsUseCase((FilterPresetsRepository) this.gatesRepositoryProvider.get());
        }
    }
}
