/*
 * Dagger provider with two modes fixed by the constructor used. The AppModule constructor sets
 * classId 0, which returns a new PermissionsActivityDelegate. The Provider constructor sets
 * classId 1, which wraps the provider's SearchResultDataSource in a new
 * SearchResultRepositoryImpl. Each get() creates a new object.
 */
package ru.cyvatix.di;

import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource;
import cyvatix.flights.search.engine.data.internal.repository.SearchResultRepositoryImpl;

import com.ixdelia.permissions.PermissionsActivityDelegate;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionsDelegateFactory implements Factory {
    /**
     * An AppModule in mode 0 and a Provider in mode 1; get() casts according to classId.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public AppModule_ProvidePermissionsDelegateFactory(AppModule appModule) {
        this.classId = 0;
        this.module = appModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                AppModule appModule = (AppModule) this.module;
                Objects.requireNonNull(appModule);
                return new PermissionsActivityDelegate();
            // Only classId 1 reaches here, because the Provider constructor always sets 1.
            default:
                SearchResultDataSource searchResultDataSource = (SearchResultDataSource) ((Provider) this.module).get();
                return new SearchResultRepositoryImpl(searchResultDataSource);
        }
    }

    /**
     * Unlike the sibling factories, this constructor takes no index, so the mode is always 1.
     */
    public AppModule_ProvidePermissionsDelegateFactory(Provider provider) {
        this.classId = 1;
        this.module = provider;
    }
}
