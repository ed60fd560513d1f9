/*
 * Wires the room amenities filter screen from a parent FiltersComponent. Thin providers forward
 * the parent's filters, string provider, search repository and Rx schedulers. A
 * HistoryRepository_Factory fed by the first three acts as the interactor provider. A
 * NetworkModule_ProvidePromoServiceFactory fed by that interactor and the schedulers acts as the
 * presenter provider. Both are cached through DoubleCheck, so repeated requests within one
 * component see the same interactor and presenter. The parent must be supplied through the Builder
 * before build(). Its accessors are called lazily, from inside each forwarding provider's get.
 */
package com.calbelor.ui.screen.filters.amenities.room;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvidePromoServiceFactory;
import ru.cyvatix.repositories.history.HistoryRepository_Factory;

public final class DaggerRoomAmenitiesFilterComponent implements RoomAmenitiesFilterComponent {
    /**
     * Fields are set only in the constructor. The forwarding providers ask the parent each time,
     * while the interactor and presenter fields cache their first result.
     */
    public Provider<Filters> filtersProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<RoomAmenitiesFilterInteractor> roomAmenitiesFilterInteractorProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<RoomAmenitiesFilterPresenter> roomAmenitiesFilterPresenterProvider;

    @SuppressWarnings("unchecked")
    public DaggerRoomAmenitiesFilterComponent(FiltersComponent filtersComponent1, DaggerRoomAmenitiesFilterComponent$1 unused) {
        com_calbelor_ui_screen_filters_FiltersComponent_filters filters = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent1);
        this.filtersProvider = filters;
        com_calbelor_ui_screen_filters_FiltersComponent_stringProvider strings = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent1);
        this.stringProvider = strings;
        com_calbelor_ui_screen_filters_FiltersComponent_searchRepository searchRepository = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent1);
        this.searchRepositoryProvider = searchRepository;
        // Assigning through the raw Provider type skips generic checks. The field's declared
        // element type is enforced only where its values are used.
        Provider interactor = new HistoryRepository_Factory(filters, strings, searchRepository, 3);
        // DoubleCheck runs the delegate's get once and returns that result afterwards. The guard
        // leaves an already caching provider unwrapped.
        if (!(interactor instanceof DoubleCheck)) {
            interactor = DoubleCheck.provider(interactor);
        }
        this.roomAmenitiesFilterInteractorProvider = interactor;
        com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers schedulers = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent1);
        this.rxSchedulersProvider = schedulers;
        // This factory receives the cached interactor provider, so every presenter it could build
        // would share one interactor. With the wrapping below it builds at most one presenter.
        Provider presenter = new NetworkModule_ProvidePromoServiceFactory(interactor, schedulers, 3);
        // The first get on this field creates the presenter; later gets return the same instance
        // for this component's lifetime.
        this.roomAmenitiesFilterPresenterProvider = !(presenter instanceof DoubleCheck) ? DoubleCheck.provider(presenter)
                : presenter;
    }

    /**
     * Each get asks the parent for its schedulers again. A null result throws NullPointerException
     * with the message shown rather than reaching the presenter.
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
     * Forwards searchRepository() with the same null guard. Nothing is stored, so a parent that
     * returns different repositories would be seen directly.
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
     * The parent's stringProvider() first runs when the interactor is first built. A null fails at
     * that point.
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
     * Forwards filters(). Because the interactor is cached, this get runs when the interactor is
     * first built and not on later requests through the interactor field.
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
     * Usage is builder().filtersComponent(parent).build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FiltersComponent filtersComponent;

        private Builder() {
        }

        public Builder filtersComponent(FiltersComponent filtersComponent) {
            // A null parent throws at once here. A second call overwrites the first parent.
            this.filtersComponent = Objects.requireNonNull(filtersComponent);
            return this;
        }

        public RoomAmenitiesFilterComponent build() {
            // Throws NullPointerException with this message if no parent was set. Every build()
            // wires a new component whose caches are independent of other components.
            Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
            return new DaggerRoomAmenitiesFilterComponent(filtersComponent, null);
        }
    }
}
