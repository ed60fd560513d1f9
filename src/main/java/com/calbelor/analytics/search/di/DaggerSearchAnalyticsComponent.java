/*
 * Wires the search analytics objects for one component instance. initialize() builds a graph of
 * providers: some read values from the supplied SearchAnalyticsDependencies, and others construct
 * objects from those values. The three accessor methods read from that graph. Providers wrapped by
 * DoubleCheck.provider build their object on the first get() and return the same instance
 * afterwards, so SearchAnalyticsData, SearchAnalytics and the interactor each exist once per
 * component. Values from the dependencies are fetched again on every get() and must not be null.
 */
package com.calbelor.analytics.search.di;

import android.app.Application;
import android.content.res.Resources;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.SearchAnalyticsData_Factory;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsPreferences;
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory;
import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.sdk.SearchRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.cyvatix.search.SearchResultsHandler_Factory;

public final class DaggerSearchAnalyticsComponent implements SearchAnalyticsComponent {
    /**
     * initialize() sets each of these fields once, in an order that matters because factories are
     * handed the provider objects held in these fields at the moment they are built.
     */
    public Provider<AnalyticsPreferences> analyticsPreferencesProvider;
    public Provider<AppAnalytics> appAnalyticsProvider;
    public Provider<AppAnalyticsData> appAnalyticsDataProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<Application> applicationProvider;
    public Provider<Resources> resourcesProvider;
    public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;
    public Provider<SearchAnalytics> searchAnalyticsProvider;
    public Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;
    public Provider<SearchAnalyticsPreferences> searchAnalyticsPreferencesProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;

    /**
     * The form TravelApp calls it in; the trailing argument is unused.
     */
    public DaggerSearchAnalyticsComponent(SearchAnalyticsDependencies searchAnalyticsDependencies, Object unused) {
      // Delegates to the one-argument constructor, so both forms build an identical graph.
      this(searchAnalyticsDependencies);
    }

    public DaggerSearchAnalyticsComponent(SearchAnalyticsDependencies searchAnalyticsDependencies) {
        // The adapter classes shown here only store their argument, and nothing in this
        // constructor calls get(), so no dependency method runs yet.
        initialize(searchAnalyticsDependencies);
    }

    private void initialize(SearchAnalyticsDependencies searchAnalyticsDependencies) {
        // Memoized per component: the first get() builds the data object and later calls return
        // it. The same provider is handed to both the SearchAnalytics and interactor factories
        // below.
        this.searchAnalyticsDataProvider = DoubleCheck.provider(SearchAnalyticsData_Factory.InstanceHolder.INSTANCE);
        // Each adapter forwards to the dependencies object on every get(). The adapters must be
        // assigned before the factories that take them, because a factory receives the field's
        // value at that moment, not the field itself.
        this.statisticsTrackerProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_statisticsTracker(searchAnalyticsDependencies);
        this.appAnalyticsDataProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalyticsData(searchAnalyticsDependencies);
        this.applicationProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_application(searchAnalyticsDependencies);
        // Not memoized: every get() asks the Application adapter again and builds a new
        // SearchAnalyticsPreferences through case 0 of the shared factory.
        this.searchAnalyticsPreferencesProvider = new SearchAnalyticsPreferences_Factory(this.applicationProvider, 0);
        // Needs the four providers assigned above. Because of the DoubleCheck wrapper, any caller
        // of get() on this provider receives the same SearchAnalytics, including the interactor
        // factory below.
        this.searchAnalyticsProvider = DoubleCheck.provider((Provider) new SearchAnalytics_Factory(this.statisticsTrackerProvider, this.appAnalyticsDataProvider, this.searchAnalyticsDataProvider, this.searchAnalyticsPreferencesProvider, 0));
        this.searchRepositoryProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_searchRepository(searchAnalyticsDependencies);
        this.appPreferencesProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appPreferences(searchAnalyticsDependencies);
        this.appAnalyticsProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalytics(searchAnalyticsDependencies);
        this.analyticsPreferencesProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_analyticsPreferences(searchAnalyticsDependencies);
        this.resourcesProvider = new com_calbelor_analytics_search_di_SearchAnalyticsDependencies_resources(searchAnalyticsDependencies);
        // Assigned last because it takes nine providers, including the memoized
        // searchAnalyticsProvider and searchAnalyticsDataProvider, so it is handed the same
        // analytics and data providers the accessors read; selector 1 is passed along with them.
        this.searchAnalyticsInteractorProvider = DoubleCheck.provider(new SearchResultsHandler_Factory(this.searchRepositoryProvider, this.appPreferencesProvider, this.searchAnalyticsProvider, this.searchAnalyticsDataProvider, this.appAnalyticsProvider, this.appAnalyticsDataProvider, this.analyticsPreferencesProvider, this.searchAnalyticsPreferencesProvider, this.resourcesProvider, 1));
    }

    @Override
    public SearchAnalytics searchAnalitics() {
        // The first call builds the object lazily; repeat calls return the cached one.
        return this.searchAnalyticsProvider.get();
    }

    @Override
    public SearchAnalyticsData searchAnaliticsData() {
        // Returns the per-component instance that is also handed, through the same provider, to
        // the factories in initialize().
        return this.searchAnalyticsDataProvider.get();
    }

    @Override
    public SearchAnalyticsInteractor searchAnaliticsInteractor() {
        // Held by DoubleCheck, so this is the single interactor for this component.
        return this.searchAnalyticsInteractorProvider.get();
    }

    /**
     * Adapts one dependency method into a Provider. No value is cached, so a dependency that
     * returns different objects over time is seen fresh on each get().
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_statisticsTracker implements Provider<StatisticsTracker> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_statisticsTracker(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public StatisticsTracker get() {
            StatisticsTracker statisticsTracker = this.searchAnalyticsDependencies.statisticsTracker();
            if (statisticsTracker != null) {
                return statisticsTracker;
            }
            // A null from the dependencies fails here with NullPointerException instead of being
            // returned. For example, a statisticsTracker() that returns null makes this get()
            // throw.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through for appAnalyticsData(); its provider goes to both the SearchAnalytics and
     * interactor factories.
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalyticsData implements Provider<AppAnalyticsData> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalyticsData(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public AppAnalyticsData get() {
            AppAnalyticsData appAnalyticsData = this.searchAnalyticsDependencies.appAnalyticsData();
            if (appAnalyticsData != null) {
                return appAnalyticsData;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Source of the Application that case 0 of SearchAnalyticsPreferences_Factory hands to the
     * SearchAnalyticsPreferences constructor; it is looked up again for each new preferences
     * object.
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_application implements Provider<Application> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_application(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public Application get() {
            Application application = this.searchAnalyticsDependencies.application();
            if (application != null) {
                return application;
            }
            // A missing Application throws here rather than reaching the preferences constructor.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Pass-through for searchRepository(); its provider is handed only to the interactor factory.
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_searchRepository implements Provider<SearchRepository> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_searchRepository(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public SearchRepository get() {
            SearchRepository searchRepository = this.searchAnalyticsDependencies.searchRepository();
            if (searchRepository != null) {
                return searchRepository;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like the searchRepository adapter, it is used only by the interactor factory and keeps
     * nothing between calls.
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appPreferences implements Provider<AppPreferences> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appPreferences(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public AppPreferences get() {
            AppPreferences appPreferences = this.searchAnalyticsDependencies.appPreferences();
            if (appPreferences != null) {
                return appPreferences;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its provider is used only by the interactor factory.
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalytics implements Provider<AppAnalytics> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_appAnalytics(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public AppAnalytics get() {
            AppAnalytics appAnalytics = this.searchAnalyticsDependencies.appAnalytics();
            if (appAnalytics != null) {
                return appAnalytics;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its provider is used only by the interactor factory.
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_analyticsPreferences(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public AnalyticsPreferences get() {
            AnalyticsPreferences analyticsPreferences = this.searchAnalyticsDependencies.analyticsPreferences();
            if (analyticsPreferences != null) {
                return analyticsPreferences;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its provider is used only by the interactor factory, and like every adapter it calls the
     * dependency method again on each get().
     */
    public static final class com_calbelor_analytics_search_di_SearchAnalyticsDependencies_resources implements Provider<Resources> {
        public final SearchAnalyticsDependencies searchAnalyticsDependencies;

        public com_calbelor_analytics_search_di_SearchAnalyticsDependencies_resources(SearchAnalyticsDependencies searchAnalyticsDependencies) {
            this.searchAnalyticsDependencies = searchAnalyticsDependencies;
        }

        @Override
        public Resources get() {
            Resources resources = this.searchAnalyticsDependencies.resources();
            if (resources != null) {
                return resources;
            }
            // Every adapter throws this same message, so the stack trace, not the message, shows
            // which dependency returned null.
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }
}
