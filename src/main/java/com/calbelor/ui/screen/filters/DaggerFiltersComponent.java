/*
 * Builds a filters object graph from two inputs: FiltersDependencies supplies every external
 * object, and FiltersModule turns the repository into Filters and Sort. The constructor chains
 * Provider objects. The repository adapter feeds the Filters and Sort factories, and those,
 * together with the build, device, search and string adapters, feed the interactor factory. The
 * interactor provider is wrapped in DoubleCheck, and so is the router's. interactor() and router()
 * read those cached providers, while the other accessors query the dependencies on each call and
 * throw NullPointerException when a result is null.
 */
package com.calbelor.ui.screen.filters;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFiltersComponent implements FiltersComponent {
    /**
     * Adapter providers are assigned once in the constructor; each get() re-reads
     * filtersDependencies instead of keeping a value.
     */
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<FiltersRepository> filtersRepositoryProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<AppRouter> appRouterProvider;
    public Provider<StringProvider> stringProvider;
    /**
     * Module factory providers for Sort and Filters, both built on filtersRepositoryProvider.
     */
    public Provider<Sort> provideSortProvider;
    public Provider<Filters> provideFiltersProvider;
    /**
     * The constructor wraps this in DoubleCheck, so interactor() and presenter() receive the same
     * FiltersInteractor for the life of this component.
     */
    public Provider<FiltersInteractor> filtersInteractorProvider;
    /**
     * Also wrapped in DoubleCheck, so router() and presenter() share one FiltersRouter.
     */
    public Provider<FiltersRouter> filtersRouterProvider;

    /**
     * The module whose static factory methods build Filters and Sort from the repository in
     * filters() and sort().
     */
    public final FiltersComponent.FiltersModule filtersModule;
    /**
     * The source of every external object; most accessors below forward to it on each call.
     */
    public final FiltersDependencies filtersDependencies;

    /**
     * Adapts deviceInfo() into a Provider that factories can take as an argument; get() calls the
     * dependencies again each time, so nothing is cached here.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersDependencies_deviceInfo implements Provider {
        public final FiltersDependencies filtersDependencies;
        public com_calbelor_ui_screen_filters_FiltersDependencies_deviceInfo(final FiltersDependencies filtersDependencies) {
            this.filtersDependencies = filtersDependencies;
        }

        @Override
        public Object get() {
            DeviceInfo deviceInfo = this.filtersDependencies.deviceInfo();
            // A null from the dependencies fails fast with NullPointerException here, rather than
            // surfacing later inside a factory or presenter.
            Objects.requireNonNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
            return deviceInfo;
        }
    }

    /**
     * The same adapter shape for appRouter(), passed only to the FiltersRouter factory in the
     * constructor.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersDependencies_appRouter implements Provider {
        public final FiltersDependencies filtersDependencies;
        public com_calbelor_ui_screen_filters_FiltersDependencies_appRouter(final FiltersDependencies filtersDependencies) {
            this.filtersDependencies = filtersDependencies;
        }

        @Override
        public Object get() {
            AppRouter router = this.filtersDependencies.appRouter();
            Objects.requireNonNull(router, "Cannot return null from a non-@Nullable component method");
            return router;
        }
    }

    /**
     * The adapter for searchRepository(), fed into the interactor factory; a null result throws
     * like the others.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersDependencies_searchRepository implements Provider {
        public final FiltersDependencies filtersDependencies;
        public com_calbelor_ui_screen_filters_FiltersDependencies_searchRepository(final FiltersDependencies filtersDependencies) {
            this.filtersDependencies = filtersDependencies;
        }

        @Override
        public Object get() {
            SearchRepository repository = this.filtersDependencies.searchRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * The adapter for stringProvider(), shared by the interactor factory and the FiltersRouter
     * factory.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersDependencies_stringProvider implements Provider {
        public final FiltersDependencies filtersDependencies;
        public com_calbelor_ui_screen_filters_FiltersDependencies_stringProvider(final FiltersDependencies filtersDependencies) {
            this.filtersDependencies = filtersDependencies;
        }

        @Override
        public Object get() {
            StringProvider stringProvider = this.filtersDependencies.stringProvider();
            Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
            return stringProvider;
        }
    }

    /**
     * The adapter for buildInfo(), used only as the interactor factory's first argument.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersDependencies_buildInfo implements Provider {
        public final FiltersDependencies filtersDependencies;
        public com_calbelor_ui_screen_filters_FiltersDependencies_buildInfo(final FiltersDependencies filtersDependencies) {
            this.filtersDependencies = filtersDependencies;
        }

        @Override
        public Object get() {
            BuildInfo buildInfo = this.filtersDependencies.buildInfo();
            Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
            return buildInfo;
        }
    }

    /**
     * The adapter for filtersRepository(); one instance feeds the Filters factory, the Sort
     * factory and the interactor factory.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersDependencies_filtersRepository implements Provider {
        public final FiltersDependencies filtersDependencies;
        public com_calbelor_ui_screen_filters_FiltersDependencies_filtersRepository(final FiltersDependencies filtersDependencies) {
            this.filtersDependencies = filtersDependencies;
        }

        @Override
        public Object get() {
            FiltersRepository repository = this.filtersDependencies.filtersRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * A plain pass-through; the only addition is the null check.
     */
    @Override
    public DistanceFormatter distanceFormatter() {
        DistanceFormatter distanceFormatter = this.filtersDependencies.distanceFormatter();
        Objects.requireNonNull(distanceFormatter, "Cannot return null from a non-@Nullable component method");
        return distanceFormatter;
    }

    /**
     * Calls the module's static provideFilters with a freshly fetched repository instead of going
     * through provideFiltersProvider, so each call repeats the lookup.
     */
    @Override
    public Filters filters() {
        FiltersRepository filtersRepository = this.filtersDependencies.filtersRepository();
        Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method");
        return FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(this.filtersModule, filtersRepository);
    }

    @Override
    public FiltersAnalyticsData filtersAnalyticsData() {
        FiltersAnalyticsData data = this.filtersDependencies.filtersAnalyticsData();
        Objects.requireNonNull(data, "Cannot return null from a non-@Nullable component method");
        return data;
    }

    /**
     * Returns the interactor held by DoubleCheck, so repeated calls yield one instance.
     */
    @Override
    public FiltersInteractor interactor() {
        return this.filtersInteractorProvider.get();
    }

    /**
     * Builds a new FiltersPresenter on each call, but the router and interactor come from the
     * DoubleCheck providers and so are shared; the analytics interactor and schedulers are fetched
     * and null-checked on every call.
     */
    @Override
    public FiltersPresenter presenter() {
        FiltersRouter router = this.filtersRouterProvider.get();
        FiltersInteractor interactor = this.filtersInteractorProvider.get();
        FiltersAnalyticsInteractor analyticsInteractor = this.filtersDependencies.filtersAnalyticsInteractor();
        Objects.requireNonNull(analyticsInteractor, "Cannot return null from a non-@Nullable component method");
        RxSchedulers rxSchedulers = this.filtersDependencies.rxSchedulers();
        Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
        return new FiltersPresenter(router, interactor, analyticsInteractor, rxSchedulers);
    }

    @Override
    public ProfilePreferences profilePreferences() {
        ProfilePreferences preferences = this.filtersDependencies.profilePreferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }

    @Override
    public FiltersRouter router() {
        return this.filtersRouterProvider.get();
    }

    @Override
    public RxSchedulers rxSchedulers() {
        RxSchedulers rxSchedulers = this.filtersDependencies.rxSchedulers();
        Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
        return rxSchedulers;
    }

    @Override
    public SearchRepository searchRepository() {
        SearchRepository searchRepository = this.filtersDependencies.searchRepository();
        Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
        return searchRepository;
    }

    /**
     * Mirrors filters(): it calls provideSort directly with a newly fetched repository and
     * bypasses provideSortProvider.
     */
    @Override
    public Sort sort() {
        FiltersRepository filtersRepository = this.filtersDependencies.filtersRepository();
        Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method");
        return FiltersComponent_FiltersModule_ProvideSortFactory.provideSort(this.filtersModule, filtersRepository);
    }

    @Override
    public StringProvider stringProvider() {
        StringProvider stringProvider = this.filtersDependencies.stringProvider();
        Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
        return stringProvider;
    }

    /**
     * Order matters here: each field is assigned before a later line passes it to a factory,
     * because the factory takes the provider object itself rather than a value.
     */
    public DaggerFiltersComponent(final FiltersComponent.FiltersModule filtersModule, final FiltersDependencies filtersDependencies, final DaggerFiltersComponent$1 marker) {
        this.filtersDependencies = filtersDependencies;
        this.filtersModule = filtersModule;
        this.buildInfoProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_buildInfo(filtersDependencies);
        this.deviceInfoProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_deviceInfo(filtersDependencies);
        // Built before the Filters and Sort factories below, since both take it.
        this.filtersRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_filtersRepository(filtersDependencies);
        this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModule, this.filtersRepositoryProvider);
        this.searchRepositoryProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_searchRepository(filtersDependencies);
        this.provideSortProvider = new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModule, this.filtersRepositoryProvider);
        this.stringProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_stringProvider(filtersDependencies);
        // Needs all seven providers already set; after wrapping, its result becomes the interactor
        // provider.
        Provider produceProvider = RateUsPresenter_Factory.createForFiltersInteractor(buildInfoProvider, deviceInfoProvider, provideFiltersProvider, filtersRepositoryProvider, searchRepositoryProvider, provideSortProvider, stringProvider);
        Object reserved = new Object();
        // Wrapping only when the provider is not already a DoubleCheck avoids nesting caches;
        // either way, later get() calls return the first instance built.
        this.filtersInteractorProvider = !(produceProvider instanceof DoubleCheck) ? DoubleCheck.provider(produceProvider) : produceProvider;
        this.appRouterProvider = new com_calbelor_ui_screen_filters_FiltersDependencies_appRouter(filtersDependencies);
        // The router factory takes the appRouter and string adapters plus 0, so it must follow
        // both assignments above.
        Provider routerProvider = new FiltersRouter_Factory(this.appRouterProvider, this.stringProvider, 0);
        // The same single-wrap rule applies, so every router request after the first reuses one
        // instance.
        this.filtersRouterProvider = !(routerProvider instanceof DoubleCheck) ? DoubleCheck.provider(routerProvider) : routerProvider;
    }
}
