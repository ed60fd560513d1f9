/*
 * Wires together the dependencies of the searching screen as a Dagger component and hands a fully
 * built presenter to SearchingFragment. A Builder collects three required inputs (a fragment
 * module, the application component and the searching dependencies), and the constructor stores
 * them before running initialize. initialize builds two lazily cached providers, for the
 * subscription and app-rate suggestion delegates, out of small Provider classes that forward to
 * the components. inject and getSearchingPresenter build a new SearchingPresenter graph on each
 * call, pulling most objects straight from AppComponent accessors and reusing only those two
 * cached delegates. Every value taken from AppComponent or SearchingDependencies passes through
 * Objects.requireNonNull, so a null from any accessor fails with a NullPointerException while the
 * presenter is being built rather than later inside the screen.
 */
package ru.cyvatix.screen.searching;

import cyvatix.common.preferences.AppPreferences;

import com.google.android.gms.internal.ads.zzebu;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.ixdelia.utils.AppBuildInfo;
import com.tencent.wxop.stat.EnableHotelsBadge;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.db.CyvatixDbManager_Factory;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.AppModule_ProvideRxSchedulersFactory;
import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.network.NetworkErrorStringComposer;
import ru.cyvatix.repositories.history.HistoryRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor;
import ru.cyvatix.screen.profile.RateAppStatistics;
import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestionProvider;
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor;
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionProviderDelegate;
import ru.cyvatix.screen.searching.suggestions.hotels.HotelsSuggestionProviderDelegate;
import ru.cyvatix.screen.searching.suggestions.pricechart.PriceChartSuggestionProviderDelegate;
import ru.cyvatix.screen.searching.suggestions.subscriptions.SubscriptionSuggestionProviderDelegate;
import ru.cyvatix.utils.AppCrashHandler;

public final class DaggerSearchingComponent implements SearchingComponent {

    /**
     * Kept for the component's lifetime; getSearchingPresenter, inject and appName read these on
     * every call, while initialize works only from the constructor parameters.
     */
    public final AppComponent appComponent;
    public final FragmentModule fragmentModule;
    public final SearchingDependencies searchingDependencies;

    /**
     * Set once by initialize. Apart from the two suggestion-delegate providers, none of these is
     * read after initialize returns; they exist to be passed into the two scoped factories.
     */
    public Provider<AppBuildInfo> appBuildInfoProvider;
    public Provider<AppCrashHandler> appCrashHandlerProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<AppRateSuggestionInteractor> appRateSuggestionInteractorProvider;
    public Provider<AppRateSuggestionProviderDelegate> appRateSuggestionProviderDelegateProvider;
    public Provider<DirectionSubscriptionsRepository> directionSubscriptionsRepositoryProvider;
    public Provider<RateAppStatistics> rateAppStatisticsProvider;
    public Provider<HistoryRepository> searchHistoryRepositoryProvider;
    public Provider<SearchParamsRepository> searchParamsRepositoryProvider;
    public Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;
    public Provider<SubscriptionAvailabilityInteractor> subscriptionAvailabilityInteractorProvider;
    public Provider<SubscriptionSuggestionProviderDelegate> subscriptionSuggestionProviderDelegateProvider;

    /**
     * Builder.build checks all three arguments for null before calling this. A direct call skips
     * those checks, and a null appComponent would then fail only later, when a forwarding provider
     * or getSearchingPresenter dereferences it.
     */
    public DaggerSearchingComponent(
        FragmentModule fragmentModuleParam,
        AppComponent appComponentParam,
        SearchingDependencies searchingDependenciesParam
    ) {
        appComponent = appComponentParam;
        searchingDependencies = searchingDependenciesParam;
        fragmentModule = fragmentModuleParam;
        initialize(fragmentModuleParam, appComponentParam, searchingDependenciesParam);
    }

    /**
     * Each factory keeps the Provider references it is given at construction, so every input
     * provider must be assigned before the factory that takes it; otherwise the factory would hold
     * null and fail on its first get(). Only the two delegate providers are wrapped in
     * DoubleCheck, which calls the inner factory once on the first get() and returns that same
     * object afterwards. As a result, one subscription delegate and one app-rate delegate are
     * shared by all presenters this component builds.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponentParam, final SearchingDependencies searchingDependenciesParam) {
        // These forwarding providers do not touch AppComponent yet; each get() calls the matching
        // accessor anew.
        this.searchHistoryRepositoryProvider = new SearchHistoryRepositoryProvider(appComponentParam);
        this.searchParamsRepositoryProvider = new SearchParamsRepositoryProvider(appComponentParam);
        this.directionSubscriptionsRepositoryProvider = new DirectionSubscriptionsRepositoryProvider(appComponentParam);
        this.appBuildInfoProvider = new AppBuildInfoProvider(appComponentParam);
        this.subscriptionAvailabilityInteractorProvider = (Provider) CyvatixDbManager_Factory
            .create(appBuildInfoProvider);
        // Merged factories: the last constructor argument selects which binding they create.
        this.subscriptionSuggestionProviderDelegateProvider =
            DoubleCheck.provider((Provider) new NearestLocationsProvider_Factory(searchHistoryRepositoryProvider,
                searchParamsRepositoryProvider,
                directionSubscriptionsRepositoryProvider,
                subscriptionAvailabilityInteractorProvider, 8));
        // The four inputs of the app-rate interactor factory, created before it for the capture
        // reason above.
        this.appPreferencesProvider = new AppPreferencesProvider(appComponentParam);
        this.statsPrefsRepositoryProvider = new StatsPrefsRepositoryProvider(appComponentParam);
        this.appCrashHandlerProvider = new AppCrashHandlerProvider(appComponentParam);
        // The only input in this method that is read from SearchingDependencies rather than
        // AppComponent.
        this.rateAppStatisticsProvider = new RateAppStatisticsProvider(searchingDependenciesParam);
        // Not wrapped in DoubleCheck; it is reached only through the cached app-rate delegate
        // provider built on the next statement.
        this.appRateSuggestionInteractorProvider = (Provider) new SubscriptionManageInteractor_Factory(
            appPreferencesProvider, statsPrefsRepositoryProvider, appCrashHandlerProvider, rateAppStatisticsProvider, 6);
        // The first get() happens in getSearchingPresenter; from then on, every presenter from
        // this component receives the same delegate instance.
        this.appRateSuggestionProviderDelegateProvider =
            DoubleCheck.provider(new AppModule_ProvideRxSchedulersFactory(appRateSuggestionInteractorProvider, 4));
    }

    /**
     * Builder's constructor is private, so this is the only way to obtain a Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the screen's injected fields and gives it this component's presenter.
     */
    @Override
    public void inject(SearchingFragment fragment) {
        // Read straight from AppComponent on each injection; a null result throws before the
        // presenter is set.
        fragment.planeImageCacher = Objects.requireNonNull(appComponent.planeImageCacher(), "Cannot return null from a non-@Nullable component method");
        // getSearchingPresenter builds a new graph every time, so injecting the same fragment
        // twice gives it a second, separate presenter.
        fragment.setPresenter(getSearchingPresenter());
    }

    @Override
    public String appName() {
        // Taken from SearchingDependencies rather than AppComponent, and read on every call with
        // nothing cached here.
        return Objects.requireNonNull(searchingDependencies.appName(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each setter rejects null at once with a NullPointerException, and the last call to a setter
     * wins. For example, builder().appComponent(a).searchingDependencies(d).build() fails with
     * IllegalStateException "ru.cyvatix.di.FragmentModule must be set" because the fragment module
     * was never given.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;
        private AppComponent appComponent;
        private SearchingDependencies searchingDependencies;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Objects.requireNonNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        /**
         * The same as appComponent(); the app's component is its application component.
         */
        public Builder applicationComponent(AppComponent appComponent) {
            // Both setters write the same field, so whichever of appComponent or
            // applicationComponent is called last decides the component used.
            return appComponent(appComponent);
        }

        public Builder searchingDependencies(SearchingDependencies searchingDependencies) {
            this.searchingDependencies = Objects.requireNonNull(searchingDependencies);
            return this;
        }

        /**
         * The checks run in a fixed order (fragment module, app component, searching
         * dependencies), so when several inputs are missing only the first one is reported.
         */
        public DaggerSearchingComponent build() {
            if (fragmentModule == null) throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            if (searchingDependencies == null) throw new IllegalStateException(SearchingDependencies.class.getCanonicalName() + " must be set");
            return new DaggerSearchingComponent(fragmentModule, appComponent, searchingDependencies);
        }
    }

    /**
     * Builds the whole presenter graph on every call. Nothing is cached except the subscription
     * and app-rate delegates taken from the DoubleCheck providers, so two calls give two
     * presenters, interactors and routers that share those two delegates. Arguments are positional
     * and must follow the SearchingPresenter, SearchingInteractor and SearchingRouter constructor
     * orders. Accessors such as searchParamsRepository() are called once per use, so whether those
     * uses share one object depends on AppComponent. fragmentModule is read only here, to give
     * SearchingRouter its main-activity provider.
     */
    @Override
    public SearchingPresenter getSearchingPresenter() {
        return new SearchingPresenter(
            Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
            new NetworkErrorStringComposer(Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method")),
            Objects.requireNonNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"),
            new SearchingInteractor(
                Objects.requireNonNull(appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method"),
                new zzebu(Objects.requireNonNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(appComponent.placesRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.alternativeDirectFlightsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.ticketSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.directionSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"),
                new WaitingSuggestionProvider(
                    new HotelsSuggestionProviderDelegate(
                        Objects.requireNonNull(appComponent.blockingPlacesRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(appComponent.firebaseRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method")
                    ),
                    new PriceChartSuggestionProviderDelegate(
                        Objects.requireNonNull(appComponent.searchHistoryRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(appComponent.searchSourceStore(), "Cannot return null from a non-@Nullable component method")
                    ),
                    subscriptionSuggestionProviderDelegateProvider.get(),
                    appRateSuggestionProviderDelegateProvider.get()
                ),
                Objects.requireNonNull(appComponent.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(searchingDependencies.hlSearchRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.getFilterPresetsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.searchInfo(), "Cannot return null from a non-@Nullable component method")
            ),
            new SearchingRouter(
                FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule),
                Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.authRouter(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method")
            ),
            Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method"),
            new ShouldUseBannerConfigUseCase(
                Objects.requireNonNull(appComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method")
            ),
            Objects.requireNonNull(appComponent.performanceTracker(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.firebaseRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method"),
            new SubscriptionAvailabilityInteractor(Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method")),
            new AppRateSuggestionInteractor(
                Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.appCrashHandler(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(searchingDependencies.rateAppStatistics(), "Cannot return null from a non-@Nullable component method")
            ),
            Objects.requireNonNull(searchingDependencies.rateAppRouter(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.presentationSupportContactsProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.firebaseAbTestsRepository(), "Cannot return null from a non-@Nullable component method"),
            new SearchingStringBuilder(
                Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.placesRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method")
            ),
            Objects.requireNonNull(appComponent.searchProgressUpdater(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.getBannerConfigurationUseCase(), "Cannot return null from a non-@Nullable component method"),
            new EnableHotelsBadge(Objects.requireNonNull(appComponent.tripsCounterRepository(), "Cannot return null from a non-@Nullable component method"))
        );
    }

    /**
     * Each forwarding Provider below holds a component reference and calls its accessor on every
     * get() without caching, and a null result throws NullPointerException. This one reads
     * SearchingDependencies; the other seven read AppComponent.
     */
    public static final class RateAppStatisticsProvider implements Provider<RateAppStatistics> {
        public final SearchingDependencies searchingDependencies;

        public RateAppStatisticsProvider(SearchingDependencies searchingDependencies) {
            this.searchingDependencies = searchingDependencies;
        }

        @Override
        public RateAppStatistics get() {
            return Objects.requireNonNull(searchingDependencies.rateAppStatistics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the app-rate interactor factory in initialize.
     */
    public static final class AppCrashHandlerProvider implements Provider<AppCrashHandler> {
        public final AppComponent appComponent;

        public AppCrashHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppCrashHandler get() {
            return Objects.requireNonNull(appComponent.appCrashHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the app-rate interactor factory in initialize.
     */
    public static final class StatsPrefsRepositoryProvider implements Provider<StatsPrefsRepository> {
        public final AppComponent appComponent;

        public StatsPrefsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public StatsPrefsRepository get() {
            return Objects.requireNonNull(appComponent.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the app-rate interactor factory in initialize.
     */
    public static final class AppPreferencesProvider implements Provider<AppPreferences> {
        public final AppComponent appComponent;

        public AppPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            return Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds CyvatixDbManager_Factory, whose result fills the subscription availability input in
     * initialize.
     */
    public static final class AppBuildInfoProvider implements Provider<AppBuildInfo> {
        public final AppComponent appComponent;

        public AppBuildInfoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppBuildInfo get() {
            return Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the subscription delegate factory in initialize.
     */
    public static final class DirectionSubscriptionsRepositoryProvider implements Provider<DirectionSubscriptionsRepository> {
        public final AppComponent appComponent;

        public DirectionSubscriptionsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DirectionSubscriptionsRepository get() {
            return Objects.requireNonNull(appComponent.directionSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the subscription delegate factory in initialize.
     */
    public static final class SearchParamsRepositoryProvider implements Provider<SearchParamsRepository> {
        public final AppComponent appComponent;

        public SearchParamsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchParamsRepository get() {
            return Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the subscription delegate factory; it uses the same searchHistoryRepository accessor
     * that PriceChartSuggestionProviderDelegate receives directly in getSearchingPresenter.
     */
    public static final class SearchHistoryRepositoryProvider implements Provider<HistoryRepository> {
        public final AppComponent appComponent;

        public SearchHistoryRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HistoryRepository get() {
            return Objects.requireNonNull(appComponent.searchHistoryRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
