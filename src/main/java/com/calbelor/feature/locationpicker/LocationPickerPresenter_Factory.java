/*
 * One Dagger factory class shared by four unrelated bindings, with classId choosing which object
 * get() produces. Selector 0 builds the location picker presenter, 1 the airline filters
 * interactor, 2 the agencies data provider, and any other value a list of interceptors. The two
 * fields change meaning with the selector, and get() casts them to whatever the chosen case needs.
 * Nothing is cached here, so each get() builds a new object.
 */
package com.calbelor.feature.locationpicker;

import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.presentation.airlines.picker.AirlineFiltersPickerInteractorV2;

import dagger.internal.Factory;

import io.reactivex.SingleEmitter;

import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;

import ru.cyvatix.di.NetworkModule;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.agencies.provider.AgenciesDataProviderV1Impl;
import ru.cyvatix.source.DeviceDataProvider;

public final class LocationPickerPresenter_Factory implements Factory {
    // Selects which of the shared bindings this factory builds.
    public final int classId;

    /**
     * Holds the first dependency of the selected case: the initial data, filters repository,
     * search data repository, or interceptor.
     */
    public final Provider initialDataProvider;

    /**
     * Typed Object because cases 0 to 2 store a Provider here while the default case stores the
     * NetworkModule instance itself.
     */
    public final Object resultEmitterProvider;

    /**
     * Used for selectors 0 to 2. Any other classId reaches the default branch, which expects a
     * NetworkModule rather than a Provider in resultEmitterProvider.
     */
    public LocationPickerPresenter_Factory(Provider initialDataProvider,
                                           Provider resultEmitterProvider, int classId) {
        this.classId = classId;
        this.initialDataProvider = initialDataProvider;
        this.resultEmitterProvider = resultEmitterProvider;
    }

    /**
     * Fixes the selector at 3, so get() always takes the default branch with the module stored
     * directly.
     */
    public LocationPickerPresenter_Factory(NetworkModule resultEmitterProvider, Provider initialDataProvider) {
        this.classId = 3;
        this.resultEmitterProvider = resultEmitterProvider;
        this.initialDataProvider = initialDataProvider;
    }

    @Override
    public Object get() {
        // Every branch calls its providers anew on each get(); any reuse of the result depends on
        // the caller, such as the DoubleCheck wrapper in the component.
        switch (classId) {
            case 0: {
                LocationPickerInitialData initialData = (LocationPickerInitialData) initialDataProvider.get();
                SingleEmitter resultEmitter = (SingleEmitter) ((Provider) resultEmitterProvider).get();
                return new LocationPickerPresenter(initialData, resultEmitter);
            }
            case 1: {
                FiltersRepository filtersRepository = (FiltersRepository) initialDataProvider.get();
                DeviceDataProvider deviceDataProvider = (DeviceDataProvider) ((Provider) resultEmitterProvider).get();
                return new AirlineFiltersPickerInteractorV2(filtersRepository, deviceDataProvider);
            }
            case 2: {
                SearchDataRepository searchDataRepository = (SearchDataRepository) initialDataProvider.get();
                SearchParamsRepository searchParamsRepository =
                        (SearchParamsRepository) ((Provider) resultEmitterProvider).get();
                return new AgenciesDataProviderV1Impl(searchDataRepository, searchParamsRepository);
            }
            default: {
                NetworkModule networkModule = (NetworkModule) resultEmitterProvider;
                Interceptor interceptor = (Interceptor) initialDataProvider.get();
                Objects.requireNonNull(networkModule);
                // listOfNotNull drops a null interceptor. A null interceptor yields an empty list,
                // and a present one yields a one-element list.
                List interceptors = CollectionsKt.listOfNotNull(interceptor);
                // Enforces the non-null contract of a @Provides result, so a null never reaches
                // the injected list.
                Objects.requireNonNull(interceptors, "Cannot return null from a non-@Nullable @Provides method");
                return interceptors;
            }
        }
    }
}
