/*
 * Produces one of five objects from a single Provider implementation. Id 0 gives a
 * ResultsStatsPersistentData from the StatisticsModule; the other ids give a use case or a
 * BlockingPlacesRepository wrapped around a repository taken from an upstream Provider. The
 * constructor fixes classId and module together, and get() switches on classId to decide both how
 * to cast module and what to construct. Each get() builds a fresh object, and for ids 1 and up it
 * calls the upstream get() once, so any reuse of the repository depends on that upstream Provider.
 */
package ru.cyvatix.di;

import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchRecycledUseCase;
import cyvatix.flights.search.results.banner.data.BannerRepository;
import cyvatix.flights.search.results.banner.domain.usecase.GetBannerUseCase;
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;
import cyvatix.shared.citizenship.domain.usecase.ObserveUserCitizenshipUseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.statistics.data.ResultsStatsPersistentData;

/**
 * Five bindings share this class. classId chooses the branch in get() and the type module is
 * cast to.
 */
public final class StatisticsModule_ProvideResultsPersistentDataFactory implements Factory {
    public final int classId;
    public final Object module;

    public StatisticsModule_ProvideResultsPersistentDataFactory(StatisticsModule statisticsModule) {
        this.classId = 0;
        this.module = statisticsModule;
    }

    /**
     * The switch does not validate classId, because every case stores the provider identically.
     * Passing 0 here would make get() cast the Provider to StatisticsModule and throw
     * ClassCastException.
     */
    public StatisticsModule_ProvideResultsPersistentDataFactory(Provider provider, int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.module = provider;
                return;
            case 2:
                this.module = provider;
                return;
            case 3:
                this.module = provider;
                return;
            case 4:
                this.module = provider;
                return;
            default:
                this.module = provider;
                return;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // The module is only null-checked; ResultsStatsPersistentData is built without it.
                Objects.requireNonNull((StatisticsModule) this.module);
                return new ResultsStatsPersistentData();
            case 1:
                return new ObserveSearchRecycledUseCase((SearchRepository) ((Provider) this.module).get());
            case 2:
                return new GetBannerUseCase((BannerRepository) ((Provider) this.module).get());
            case 3:
                return new ObserveUserCitizenshipUseCase((CitizenshipRepository) ((Provider) this.module).get());
            // Reached for 4 and for any id not listed above, such as 5 or -1.
            default:
                return new BlockingPlacesRepository((PlacesRepository) ((Provider) this.module).get());
        }
    }
}
