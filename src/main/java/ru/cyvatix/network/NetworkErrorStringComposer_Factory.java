/*
 * A Dagger Factory whose get builds a new object on every call from the one stored provider, with
 * classId picking the product as noted below. The field is typed for DeviceDataProvider, but
 * branches 1 and default cast the provider to the dependency they need.
 */
package ru.cyvatix.network;

import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource;
import cyvatix.shared.country.data.repository.CountriesRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.source.DeviceDataProvider;

// Shared factory: classId selects which object is built (0 - NetworkErrorStringComposer,
// 1 - GetSearchStartParamsUseCase, otherwise CountriesRepositoryImpl).
public final class NetworkErrorStringComposer_Factory implements Factory {
    public final int classId;
    public final Provider<DeviceDataProvider> dataProvider;

    public NetworkErrorStringComposer_Factory(Provider dataProvider, int classId) {
        this.classId = classId;
        this.dataProvider = dataProvider;
    }

    /**
     * Fixes classId at 1, so get builds from a SearchRepository provider; other ids reach the
     * factory only through the constructor.
     */
    public static NetworkErrorStringComposer_Factory create$1(Provider<SearchRepository> provider) {
        return new NetworkErrorStringComposer_Factory(provider, 1);
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new NetworkErrorStringComposer(dataProvider.get());
            case 1:
                return new GetSearchStartParamsUseCase((SearchRepository) ((Provider) dataProvider).get());
            default:
                // Any classId other than 0 or 1 lands here, so the provider must yield a
                // CountriesRetrofitDataSource or the cast throws ClassCastException.
                return new CountriesRepositoryImpl((CountriesRetrofitDataSource) ((Provider) dataProvider).get());
        }
    }
}
