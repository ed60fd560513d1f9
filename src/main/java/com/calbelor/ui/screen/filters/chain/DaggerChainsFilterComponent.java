/*
 * Assembles the chains filter screen's objects on top of a parent FiltersComponent. Six thin
 * providers forward the parent's filters, search repository, interactor, string provider, Rx
 * schedulers and router. The first four feed a SearchAnalytics_Factory used as the chains
 * interactor provider. That factory, the schedulers and the router feed a
 * ChainsFilterPresenter_Factory with classId 0, whose get builds a ChainsFilterPresenter. Only the
 * presenter provider is wrapped in DoubleCheck. The Builder must receive the parent before
 * build(), and no parent accessor runs until some provider's get does.
 */
package com.calbelor.ui.screen.filters.chain;

import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerChainsFilterComponent implements ChainsFilterComponent {
    public Provider<Filters> filtersProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    /**
     * Holds the parent's FiltersInteractor provider. It is an input to this screen's own
     * interactor, which lives in chainsFilterInteractorProvider.
     */
    public Provider<FiltersInteractor> interactorProvider;
    public Provider<StringProvider> stringProvider;
    /**
     * This provider is not cached: each get on this field reaches the SearchAnalytics_Factory
     * directly.
     */
    public Provider<ChainsFilterInteractor> chainsFilterInteractorProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<FiltersRouter> routerProvider;
    /**
     * Cached through DoubleCheck, so the presenter stays the same for the component's lifetime.
     * The interactor it was built with was requested only once.
     */
    public Provider<ChainsFilterPresenter> chainsFilterPresenterProvider;

    @SuppressWarnings("unchecked")
    public DaggerChainsFilterComponent(FiltersComponent filtersComponent1, DaggerChainsFilterComponent$1 unused) {
        com_calbelor_ui_screen_filters_FiltersComponent_filters filters = new com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponent1);
        this.filtersProvider = filters;
        com_calbelor_ui_screen_filters_FiltersComponent_searchRepository searchRepository = new com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponent1);
        this.searchRepositoryProvider = searchRepository;
        com_calbelor_ui_screen_filters_FiltersComponent_interactor filtersInteractor = new com_calbelor_ui_screen_filters_FiltersComponent_interactor(filtersComponent1);
        this.interactorProvider = filtersInteractor;
        com_calbelor_ui_screen_filters_FiltersComponent_stringProvider strings = new com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponent1);
        this.stringProvider = strings;
        SearchAnalytics_Factory chainsFilterInteractor = new SearchAnalytics_Factory(filters, searchRepository, filtersInteractor, strings, 4);
        // The cast through raw Provider is unchecked. The field's element type is enforced only
        // where a value read from it is used.
        this.chainsFilterInteractorProvider = (Provider<ChainsFilterInteractor>) (Provider) chainsFilterInteractor;
        com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers schedulers = new com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponent1);
        this.rxSchedulersProvider = schedulers;
        com_calbelor_ui_screen_filters_FiltersComponent_router router = new com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponent1);
        this.routerProvider = router;
        // classId 0 selects the ChainsFilterPresenter branch. The presenter receives the uncached
        // interactor factory, the schedulers and the router, in that order.
        Provider presenter = new ChainsFilterPresenter_Factory(chainsFilterInteractor, schedulers, router, 0);
        // The guard prevents wrapping an already caching provider twice. Once wrapped, the first
        // get builds the presenter and asks the interactor factory once, and later gets return
        // that same presenter.
        this.chainsFilterPresenterProvider = !(presenter instanceof DoubleCheck) ? DoubleCheck.provider(presenter) : presenter;
    }

    /**
     * Forwards router() on every get. The parent is first consulted here when the presenter is
     * first built.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            FiltersRouter router = filtersComponent.router();
            Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
            return router;
        }
    }

    /**
     * A null from rxSchedulers() throws NullPointerException with the message below instead of
     * reaching the presenter.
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
     * Forwards stringProvider() without caching. The value is fetched whenever the interactor
     * factory asks for it.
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
     * Exposes the parent's FiltersInteractor to this screen. A null from the parent fails at the
     * moment it is requested.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_interactor implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_interactor(FiltersComponent filtersComponent) {
            this.filtersComponent = filtersComponent;
        }

        @Override
        public Object get() {
            FiltersInteractor interactor = filtersComponent.interactor();
            Objects.requireNonNull(interactor, "Cannot return null from a non-@Nullable component method");
            return interactor;
        }
    }

    /**
     * Forwards searchRepository() each time. Whether repeated gets share one repository depends on
     * the parent.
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
     * Forwards filters() with the same null guard as its siblings.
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
            // Throws at once on null. Calling it again replaces the stored parent.
            this.filtersComponent = Objects.requireNonNull(filtersComponent);
            return this;
        }

        public ChainsFilterComponent build() {
            // Throws NullPointerException with this message if build() comes before
            // filtersComponent(...). Each successful build() makes a component with its own cached
            // presenter.
            Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
            return new DaggerChainsFilterComponent(filtersComponent, null);
        }
    }
}
