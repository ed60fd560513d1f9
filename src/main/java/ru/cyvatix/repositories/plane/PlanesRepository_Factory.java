/*
 * Creates a PlanesRepository for index 0, or an AssembleInstructionUseCase for any other index,
 * each from the same two untyped providers. The first provider feeds the first constructor
 * argument and the second feeds the second, so the caller must match provider types to the chosen
 * index.
 */
package ru.cyvatix.repositories.plane;

import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository;
import cyvatix.profile.findticket.domain.repository.GatesRepository;
import cyvatix.profile.findticket.domain.usecase.AssembleInstructionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.planes.PlanesService;
import ru.cyvatix.repositories.plane.source.AircraftStorage;

public final class PlanesRepository_Factory implements Factory {
    public final Provider planesServiceProvider;
    public final Provider storageProvider;
    // Selects which object get() creates
    public final int classId;

    /**
     * Both branches store the providers identically, and nothing is fetched or type-checked until
     * get().
     */
    public PlanesRepository_Factory(Provider provider, Provider provider2, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.planesServiceProvider = provider;
                this.storageProvider = provider2;
                return;
            default:
                this.planesServiceProvider = provider;
                this.storageProvider = provider2;
                return;
        }
    }

    @Override
    public Object get() {
        // For example, classId 1 or 9 gives an AssembleInstructionUseCase and casts the first
        // provider's value to FinalInstructionRepository. A mismatched provider throws
        // ClassCastException at this point.
        switch (this.classId) {
            case 0:
                return new PlanesRepository((PlanesService) this.planesServiceProvider.get(), (AircraftStorage) this.storageProvider.get());
            default:
                return new AssembleInstructionUseCase((FinalInstructionRepository) this.planesServiceProvider.get(), (GatesRepository) this.storageProvider.get());
        }
    }
}
