/*
 * Builds the object graph for the hotel amenities filter screen on top of a parent
 * FiltersComponent. Four small providers forward the parent's filters, string provider, search
 * repository and Rx schedulers. The first three feed an ObserveUserDataUseCase_Factory that serves
 * as the interactor provider. That interactor and the schedulers feed a
 * NetworkModule_ProvidePlanesServiceFactory that serves as the presenter provider. Both factories
 * are wrapped in DoubleCheck, so each yields one cached instance per component. Wiring calls no
 * accessor of the parent; the parent is asked only when some provider's get runs.
 */
package com.calbelor.ui.screen.filters.amenities.hotel;

import cyvatix.flights.booking.assisted.booking.usecase.ObserveUserDataUseCase_Factory;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvidePlanesServiceFactory;

public final class DaggerHotelAmenitiesFilterComponent implements HotelAmenitiesFilterComponent {
    /**
     * The constructor assigns each field once. filtersProvider, stringProvider,
     * searchRepositoryProvider and rxSchedulersProvider reach the parent again on every get. The
     * interactor and presenter fields hold caching DoubleCheck wrappers.
     */
    public Provider<Filters> filtersProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<HotelAmenitiesFilterInteractor> hotelAmenitiesFilterInteractorProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<HotelAmenitiesFilterPresenter> hotelAmenitiesFilterPresenterProvider;

    @SuppressWarnings("unchecked")
    public DaggerHotelAmenitiesFilterComponent(FiltersComponent filtersComponent1, DaggerHotelAmenitiesFilterComponent$1 unused) {
        com_calbelor_ui_screen_filters_FiltersComponent_filters filters = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent1);
        this.filtersProvider = filters;
        com_calbelor_ui_screen_filters_FiltersComponent_stringProvider strings = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent1);
        this.stringProvider = strings;
        com_calbelor_ui_screen_filters_FiltersComponent_searchRepository searchRepository = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent1);
        this.searchRepositoryProvider = searchRepository;
        // The raw Provider type lets the factory go into a typed field with no check. A type
        // mismatch would show only when a value read from the field is used.
        Provider interactor = new ObserveUserDataUseCase_Factory(filters, strings, searchRepository, 2);
        // After wrapping, later get calls return the object from the first call. This means the
        // presenter and any other holder of this field share one interactor. The instanceof test
        // avoids wrapping a provider that already caches.
        if (!(interactor instanceof DoubleCheck)) {
            interactor = DoubleCheck.provider(interactor);
        }
        this.hotelAmenitiesFilterInteractorProvider = interactor;
        com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers schedulers = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent1);
        this.rxSchedulersProvider = schedulers;
        Provider presenter = new NetworkModule_ProvidePlanesServiceFactory(interactor, schedulers, 2);
        // The presenter factory gets the cached interactor provider, not the bare factory. It is
        // then cached itself: the first get builds the presenter and every later get returns that
        // same object.
        this.hotelAmenitiesFilterPresenterProvider = !(presenter instanceof DoubleCheck) ? DoubleCheck.provider(presenter)
                : presenter;
    }

    /**
     * Calls rxSchedulers() on the parent on every get, with no caching. A null result becomes a
     * NullPointerException with the message below, instead of a null handed to the presenter.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            RxSchedulers schedulers = filtersComponent.rxSchedulers();
            Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
            return schedulers;
        }
    }

    /**
     * Uses the same forwarding pattern for the search repository. Whether repeated gets see one
     * repository depends only on the parent.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            SearchRepository repository = filtersComponent.searchRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Only this wrapper is stored, so the parent's stringProvider() first runs when the interactor
     * is built, not when the component is.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            StringProvider provider = filtersComponent.stringProvider();
            Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
            return provider;
        }
    }

    /**
     * A null from filters() throws here. The exception surfaces from the first get on the
     * interactor or presenter provider.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            Filters filters = filtersComponent.filters();
            Objects.requireNonNull(filters, "Cannot return null from a non-@Nullable component method");
            return filters;
        }
    }

    /**
     * Callers chain filtersComponent(parent) and then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FiltersComponent filtersComponent;

        private Builder() {
        }

        public Builder filtersComponent(FiltersComponent filtersComponent) {
            // Rejects null at once, so a missing parent fails at the call site. Calling it again
            // replaces the stored parent.
            this.filtersComponent = Objects.requireNonNull(filtersComponent);
            return this;
        }

        public HotelAmenitiesFilterComponent build() {
            // Calling build() before filtersComponent(...) throws NullPointerException with this
            // message. Each build() returns a separate component with its own cached interactor
            // and presenter.
            Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
            return new DaggerHotelAmenitiesFilterComponent(filtersComponent, null);
        }
    }
}
