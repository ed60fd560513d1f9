/*
 * Dagger provider with three modes chosen by classId. The NetworkModule constructor sets classId
 * 0, which returns a new AppAccessRepository after null-checking the module. The Provider
 * constructor sets a caller-chosen classId and reads one dependency from the wrapped provider. It
 * wraps that dependency in a CancelAllSearchesUseCase for 1 or a LegacyGatesMapper for any other
 * value. Each get() builds a new object.
 */
package ru.cyvatix.di;

import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.interaction.CancelAllSearchesUseCase;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGateMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.api.AppAccessRepository;

public final class NetworkModule_ProvideAppAccessRepositoryFactory implements Factory {
    /**
     * Holds a NetworkModule when classId is 0 and a Provider otherwise; get() relies on that
     * pairing for its casts.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    public NetworkModule_ProvideAppAccessRepositoryFactory(NetworkModule networkModule) {
        this.classId = 0;
        this.module = networkModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                NetworkModule networkModule = (NetworkModule) this.module;
                Objects.requireNonNull(networkModule);
                return new AppAccessRepository();
            case 1:
                SearchRepository searchRepository = (SearchRepository) ((Provider) this.module).get();
                return new CancelAllSearchesUseCase(searchRepository);
            // Covers classId 2 and any other value besides 0 and 1.
            default:
                LegacyGateMapper legacyGateMapper = (LegacyGateMapper) ((Provider) this.module).get();
                return new LegacyGatesMapper(legacyGateMapper);
        }
    }

    /**
     * Passing 0 as i would cast this Provider to NetworkModule and fail.
     */
    public NetworkModule_ProvideAppAccessRepositoryFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }
}
