/*
 * Builds one of four unrelated objects behind a single javax.inject.Provider: a SearchInfo, a
 * CreateSearchUseCase, a LegacyProposalsMapper or an IsInternetAvailableUseCase. The constructor
 * fixes classId and stores either the SearchModule or an upstream Provider in module. get()
 * switches on classId and casts module back to match. For ids 1 and up it asks that upstream
 * Provider for the dependency on each call, so every get() returns a new instance.
 */
package ru.cyvatix.di;

import android.app.Application;

import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.interaction.CreateSearchUseCase;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalsMapper;
import cyvatix.library.connectivity.IsInternetAvailableUseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.search.SearchInfo;

/**
 * One class serves four bindings. classId picks what get() builds and what module is cast to.
 */
public final class SearchModule_ProvideSearchInfoFactory implements Factory {
    public final int classId;
    public final Object module;

    public SearchModule_ProvideSearchInfoFactory(SearchModule searchModule) {
        this.classId = 0;
        this.module = searchModule;
    }

    /**
     * Every case stores the provider the same way, so classId is not checked here. Passing 0 to
     * this constructor would make get() cast a Provider to SearchModule and throw
     * ClassCastException.
     */
    public SearchModule_ProvideSearchInfoFactory(Provider provider, int classId) {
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
            default:
                this.module = provider;
                return;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // The module is only checked for null; SearchInfo is built without it.
                Objects.requireNonNull((SearchModule) this.module);
                return new SearchInfo();
            case 1:
                return new CreateSearchUseCase((SearchRepository) ((Provider) this.module).get());
            case 2:
                return new LegacyProposalsMapper((LegacyProposalMapper) ((Provider) this.module).get());
            // Reached for 3 and any other id not listed above.
            default:
                return new IsInternetAvailableUseCase((Application) ((Provider) this.module).get());
        }
    }
}
