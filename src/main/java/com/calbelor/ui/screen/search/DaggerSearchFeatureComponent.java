/*
 * Builds the hotel search screen's graph once, in initialize, during construction. First comes a
 * Provider wrapper for each SearchFeatureDependencies method, then the screen's own objects, each
 * chained to the providers it needs. presenter() and router() hand out the search presenter and
 * router. resultsListComponent() and resultsMapComponent() return small wrappers whose methods
 * read the same provider fields. The list and map screens therefore get objects tied to this
 * component's one router and one set of search params. A component is made only through builder(),
 * which requires the dependencies and creates a SearchScreenModule when none is given.
 */
package com.calbelor.ui.screen.search;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkModule_ProvideHttpCacheFactory;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchInitialData;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.calbelor.ui.screen.search.list.ResultsListComponent;
import com.calbelor.ui.screen.search.list.ResultsListPresenter;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor;
import com.calbelor.ui.screen.search.map.ResultsMapComponent;
import com.calbelor.ui.screen.search.map.ResultsMapPresenter;
import com.calbelor.ui.screen.search.map.ResultsMapRouter;
import com.calbelor.ui.screen.search.map.ResultsMapRouter_Factory;
import com.calbelor.ui.screen.search.map.interactor.ResultsClusterer;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import io.reactivex.Maybe;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideMrButlerFactory;
import ru.cyvatix.search.SearchDashboard_Factory;
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatistics_Factory;

/**
 * Dagger component of the hotel search screen. Everything it builds is scoped to the component
 * (one router, presenter, list and map graph per search screen); the rest is read from
 * SearchFeatureDependencies on every get(). The shared factories pick what they build by their
 * trailing id argument.
 */
public final class DaggerSearchFeatureComponent implements SearchFeatureComponent {
  public final SearchFeatureDependencies searchFeatureDependencies;

  /**
   * initialize reads this module for the initial data and params factories.
   */
  public final SearchScreenModule searchScreenModule;
  /**
   * These are dependency wrappers, and none of them caches: each get() calls the dependencies
   * again. Where caching happens at all, it is in the DoubleCheck providers that consume these
   * wrappers.
   */
  public Provider<AppAnalyticsData> appAnalyticsDataProvider;
  public Provider<AppPreferences> appPreferencesProvider;
  public Provider<AppRouter> appRouterProvider;
  public Provider<BuildInfo> buildInfoProvider;
  public Provider<CalbelorApi> calbelorApiProvider;
  public Provider<CurrencySignFormatter> currencySignFormatterProvider;
  public Provider<DeveloperPreferences> developerPreferencesProvider;
  public Provider<DeviceInfo> deviceInfoProvider;
  public Provider<SearchFeatureExternalNavigator> externalNavigatorProvider;
  public Provider<FavoritesAnalytics> favoritesAnalyticsProvider;
  public Provider<FavoritesRepository> favoritesRepositoryProvider;
  public Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider;
  public Provider<FiltersRepository> filtersRepositoryProvider;
  public Provider<LocationProvider> locationProviderProvider;
  public Provider<MrButler> mrButlerProvider;
  public Provider<PriceFormatter> priceFormatterProvider;
  public Provider<ProfilePreferences> profilePreferencesProvider;
  public Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;
  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;
  public Provider<RxSchedulers> rxSchedulersProvider;
  public Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;
  public Provider<SearchPreferences> searchPreferencesProvider;
  public Provider<SearchProgressBarInteractor> searchProgressBarInteractorProvider;
  public Provider<SearchRepository> searchRepositoryProvider;
  public Provider<StringProvider> stringProviderProvider;
  public Provider<ValueProvider> valueProviderProvider;

  /**
   * DoubleCheck caches this after the first get(). The initial data is therefore taken from the
   * search repository once, and later searches do not change it for this component.
   */
  public Provider<SearchInitialData> searchInitialDataProvider;

  /**
   * Derived from the cached initial data and cached in turn, so every consumer here sees one
   * SearchParams object, the POI zone interactor included.
   */
  public Provider<SearchParams> searchParamsProvider;

  /**
   * One router is shared by the search presenter, the list presenter, the map router, the map
   * presenter and router().
   */
  public Provider<SearchRouter> searchRouterProvider;

  /**
   * Backs presenter(). It is built on the first call from thirteen providers, among them the
   * router and the initial data.
   */
  public Provider<SearchPresenter> searchPresenterProvider;

  /**
   * In this component, the list interactor is the one that consumes this.
   */
  public Provider<ResultsProcessor> resultsProcessorProvider;

  /**
   * Consumed by the list presenter and built from the cached processor.
   */
  public Provider<ResultsListInteractor> resultsListInteractorProvider;

  /**
   * Backs ResultsListComponentImpl, so every list component hands out the same presenter.
   */
  public Provider<ResultsListPresenter> resultsListPresenterProvider;

  /**
   * Its lambda reads valueProviderProvider at the first get(). After that, the map interactor
   * reuses the one clusterer.
   */
  public Provider<ResultsClusterer> resultsClustererProvider;

  /**
   * One instance is shared by the map router and the map interactor, so both work with the same
   * POI zone interactor.
   */
  public Provider<PoiZoneSelectorInteractor> poiZoneSelectorInteractorProvider;

  /**
   * Consumed by the map presenter.
   */
  public Provider<UserLocationInteractor> userLocationInteractorProvider;

  /**
   * Consumed by the map presenter. It takes the shared search router and POI zone interactor
   * providers.
   */
  public Provider<ResultsMapRouter> resultsMapRouterProvider;

  /**
   * Consumed by the map presenter as its first input.
   */
  public Provider<ResultsMapInteractor> resultsMapInteractorProvider;

  /**
   * Backs ResultsMapComponentImpl.presenter(). It is built from the map interactor, both routers
   * and the location interactor provider.
   */
  public Provider<ResultsMapPresenter> resultsMapPresenterProvider;

  /**
   * The fields are set before initialize runs, but initialize reads the parameters, not the
   * fields.
   */
  private DaggerSearchFeatureComponent(SearchScreenModule searchScreenModuleParam,
      SearchFeatureDependencies searchFeatureDependenciesParam) {
    this.searchScreenModule = searchScreenModuleParam;
    this.searchFeatureDependencies = searchFeatureDependenciesParam;
    // This runs once per component, so every provider field is assigned before any public method
    // can be called.
    initialize(searchScreenModuleParam, searchFeatureDependenciesParam);
  }

  /**
   * The only way to create the component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw (Provider) casts make these assignments unchecked. If a factory yielded a different
   * type than its field declares, the ClassCastException would appear where a typed caller uses
   * the object, not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchScreenModule searchScreenModuleParam,
      final SearchFeatureDependencies searchFeatureDependenciesParam) {
    // The wrappers only store the dependencies object; nothing is requested from it until a get().
    // They are assigned first because the later factories receive these provider fields as
    // constructor arguments.
    this.appAnalyticsDataProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_appAnalyticsData(searchFeatureDependenciesParam);
    this.appPreferencesProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_appPreferences(searchFeatureDependenciesParam);
    this.appRouterProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_appRouter(searchFeatureDependenciesParam);
    this.buildInfoProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_buildInfo(searchFeatureDependenciesParam);
    this.calbelorApiProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_calbelorApi(searchFeatureDependenciesParam);
    this.currencySignFormatterProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_currencySignFormatter(searchFeatureDependenciesParam);
    this.developerPreferencesProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_developerPreferences(searchFeatureDependenciesParam);
    this.deviceInfoProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_deviceInfo(searchFeatureDependenciesParam);
    this.externalNavigatorProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_externalNavigator(searchFeatureDependenciesParam);
    this.favoritesAnalyticsProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesAnalytics(searchFeatureDependenciesParam);
    this.favoritesRepositoryProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesRepository(searchFeatureDependenciesParam);
    this.filtersAnalyticsInteractorProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersAnalyticsInteractor(searchFeatureDependenciesParam);
    this.filtersRepositoryProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersRepository(searchFeatureDependenciesParam);
    this.locationProviderProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_locationProvider(searchFeatureDependenciesParam);
    this.mrButlerProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_mrButler(searchFeatureDependenciesParam);
    this.priceFormatterProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_priceFormatter(searchFeatureDependenciesParam);
    this.profilePreferencesProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_profilePreferences(searchFeatureDependenciesParam);
    this.rateUsConditionsTrackerProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_rateUsConditionsTracker(searchFeatureDependenciesParam);
    this.remoteConfigRepositoryProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_remoteConfigRepository(searchFeatureDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_rxSchedulers(searchFeatureDependenciesParam);
    this.searchAnalyticsInteractorProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchAnalyticsInteractor(searchFeatureDependenciesParam);
    this.searchPreferencesProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchPreferences(searchFeatureDependenciesParam);
    this.searchProgressBarInteractorProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchProgressBarInteractor(searchFeatureDependenciesParam);
    this.searchRepositoryProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_searchRepository(searchFeatureDependenciesParam);
    this.stringProviderProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_stringProvider(searchFeatureDependenciesParam);
    this.valueProviderProvider = new com_calbelor_ui_screen_search_SearchFeatureDependencies_valueProvider(searchFeatureDependenciesParam);
    // The search this screen shows: its initial data is read from the running search once, and
    // its params from that initial data (kind 3 of both shared factories).
    this.searchInitialDataProvider = DoubleCheck.provider(
        (Provider) new AppModule_ProvideMrButlerFactory(searchScreenModuleParam, searchRepositoryProvider));
    // Must be assigned after searchInitialDataProvider, because that field's current value is
    // captured here as an argument. Reordering the two would pass null.
    this.searchParamsProvider = DoubleCheck.provider(
        (Provider) new NetworkModule_ProvideHttpCacheFactory(searchScreenModuleParam, searchInitialDataProvider));
    // Built on the first get() from router(), presenter() or any consumer. It takes the cached
    // params provider together with four dependency wrappers.
    this.searchRouterProvider = DoubleCheck.provider(
        (Provider) new SearchRouter_Factory(appRouterProvider, deviceInfoProvider, externalNavigatorProvider,
            searchParamsProvider, stringProviderProvider, 0));
    // Takes the router provider too, so presenter() and router() work with the same router
    // instance.
    this.searchPresenterProvider = DoubleCheck.provider(
        (Provider) new SearchPresenter_Factory(appAnalyticsDataProvider, buildInfoProvider, deviceInfoProvider,
            filtersAnalyticsInteractorProvider, filtersRepositoryProvider, searchProgressBarInteractorProvider,
            rateUsConditionsTrackerProvider, remoteConfigRepositoryProvider, rxSchedulersProvider,
            searchAnalyticsInteractorProvider, searchInitialDataProvider, searchRepositoryProvider,
            searchRouterProvider, 0));
    // Results list: kind 9 of SearchStatistics_Factory, kind 13 of DeeplinkResolverRouter_Factory
    // and kind 3 of SearchStatisticsInteractor_Factory.
    this.resultsProcessorProvider = DoubleCheck.provider(
        (Provider) new SearchStatistics_Factory(buildInfoProvider, deviceInfoProvider, searchParamsProvider,
            favoritesRepositoryProvider, profilePreferencesProvider, searchRepositoryProvider,
            filtersRepositoryProvider, stringProviderProvider, 9));
    // Receives this component's one cached results processor.
    this.resultsListInteractorProvider = DoubleCheck.provider(
        (Provider) new DeeplinkResolverRouter_Factory(deviceInfoProvider, filtersRepositoryProvider,
            favoritesRepositoryProvider, rxSchedulersProvider, profilePreferencesProvider,
            resultsProcessorProvider, 13));
    // Gets the list interactor and the same search router the search presenter uses, plus ten
    // dependency wrappers.
    this.resultsListPresenterProvider = DoubleCheck.provider(
        (Provider) new SearchStatisticsInteractor_Factory(resultsListInteractorProvider,
            searchAnalyticsInteractorProvider, searchRepositoryProvider, filtersRepositoryProvider,
            favoritesRepositoryProvider, externalNavigatorProvider, appPreferencesProvider,
            developerPreferencesProvider, rxSchedulersProvider, searchRouterProvider,
            appAnalyticsDataProvider, favoritesAnalyticsProvider, 3));
    // Results map: kinds 9 (interactor) and 8 (presenter) of SearchDashboard_Factory.
    this.resultsClustererProvider = DoubleCheck.provider(
        (Provider<ResultsClusterer>) () -> new ResultsClusterer(valueProviderProvider.get()));
    // The lambda reads the api and string providers on the first get(). Maybe.fromCallable defers
    // reading the search params until the Maybe is subscribed. Each subscription reads the cached
    // params again.
    this.poiZoneSelectorInteractorProvider = DoubleCheck.provider(
        (Provider<PoiZoneSelectorInteractor>) () -> new PoiZoneSelectorInteractor(calbelorApiProvider.get(),
            Maybe.fromCallable(searchParamsProvider::get), stringProviderProvider.get()));
    // Takes the permission helper and location provider wrappers directly. This field is not
    // wrapped in DoubleCheck, so each get() goes to the factory again.
    this.userLocationInteractorProvider =
        (Provider) new UserLocationInteractor_Factory(mrButlerProvider, locationProviderProvider, 0);
    // Takes sixteen providers, among them the shared POI zone interactor and the cached params.
    this.resultsMapRouterProvider = DoubleCheck.provider(
        new ResultsMapRouter_Factory(appAnalyticsDataProvider, appRouterProvider, buildInfoProvider,
            deviceInfoProvider, favoritesAnalyticsProvider, favoritesRepositoryProvider,
            filtersRepositoryProvider, poiZoneSelectorInteractorProvider, profilePreferencesProvider,
            searchRouterProvider, rxSchedulersProvider, searchAnalyticsInteractorProvider,
            searchParamsProvider, searchRepositoryProvider, searchRouterProvider, stringProviderProvider));
    // Must follow the clusterer and POI zone providers, whose current values are passed in. The
    // map presenter below takes this interactor.
    this.resultsMapInteractorProvider = DoubleCheck.provider(
        (Provider) new SearchDashboard_Factory(searchRepositoryProvider, filtersRepositoryProvider,
            searchParamsProvider, stringProviderProvider, resultsClustererProvider, profilePreferencesProvider,
            favoritesRepositoryProvider, priceFormatterProvider, currencySignFormatterProvider,
            poiZoneSelectorInteractorProvider, 9));
    // Last in the chain, because it needs the map interactor, map router and location interactor
    // providers assigned above.
    this.resultsMapPresenterProvider = DoubleCheck.provider(
        (Provider) new SearchDashboard_Factory(resultsMapInteractorProvider, buildInfoProvider,
            rxSchedulersProvider, searchPreferencesProvider, appRouterProvider, searchRouterProvider,
            resultsMapRouterProvider, searchParamsProvider, deviceInfoProvider,
            userLocationInteractorProvider, 8));
  }

  /**
   * Every call returns the one presenter cached in searchPresenterProvider.
   */
  @Override
  public SearchPresenter presenter() {
    return searchPresenterProvider.get();
  }

  /**
   * This is the same router instance the presenters use.
   */
  @Override
  public SearchRouter router() {
    return searchRouterProvider.get();
  }

  /**
   * Each call makes a new wrapper, but its presenter is the cached one, so two list components
   * return the same presenter.
   */
  @Override
  public ResultsListComponent resultsListComponent() {
    return new ResultsListComponentImpl();
  }

  /**
   * Each call makes a new wrapper, backed by the shared map presenter provider.
   */
  @Override
  public ResultsMapComponent resultsMapComponent() {
    return new ResultsMapComponentImpl();
  }

  /**
   * Collects the component's two inputs. Each build() call makes a separate component with its own
   * cached graph.
   */
  public static final class Builder {
    /**
     * Optional: build() creates a new SearchScreenModule when none is set.
     */
    private SearchScreenModule searchScreenModule;

    /**
     * Required: build() throws IllegalStateException without it.
     */
    private SearchFeatureDependencies searchFeatureDependencies;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException rather than falling back to the default
     * module.
     */
    public Builder searchScreenModule(SearchScreenModule searchScreenModule) {
      this.searchScreenModule = Objects.requireNonNull(searchScreenModule);
      return this;
    }

    public Builder searchFeatureDependencies(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = Objects.requireNonNull(searchFeatureDependencies);
      return this;
    }

    /**
     * The module is defaulted before the dependencies are checked, so a builder missing both
     * reports only the dependencies.
     */
    public SearchFeatureComponent build() {
      if (searchScreenModule == null) {
        this.searchScreenModule = new SearchScreenModule();
      }
      if (searchFeatureDependencies == null) {
        throw new IllegalStateException(SearchFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      // Every call returns a fresh component; nothing is cached across builds.
      return new DaggerSearchFeatureComponent(searchScreenModule, searchFeatureDependencies);
    }
  }

  /**
   * An inner class tied to its outer component. resultsListComponent() can create it despite the
   * private constructor.
   */
  public final class ResultsListComponentImpl implements ResultsListComponent {
    private ResultsListComponentImpl() {
    }

    /**
     * Returns the presenter cached in the outer component, the same one for every wrapper.
     */
    @Override
    public ResultsListPresenter getResultsListPresenter() {
      return resultsListPresenterProvider.get();
    }
  }

  /**
   * Like the list wrapper, this is a view onto the outer component's providers with no state of
   * its own.
   */
  public final class ResultsMapComponentImpl implements ResultsMapComponent {
    private ResultsMapComponentImpl() {
    }

    @Override
    public ResultsMapPresenter presenter() {
      // Returns the outer component's cached map presenter.
      return resultsMapPresenterProvider.get();
    }

    /**
     * Not cached here: every call asks the dependencies through the wrapper, which rejects null.
     */
    @Override
    public ValueProvider valueProvider() {
      return valueProviderProvider.get();
    }
  }

  /**
   * Wraps one dependency method. get() calls that method again each time and throws
   * NullPointerException with the message below when it returns null, so a missing dependency
   * fails when a consumer asks for it. In this component it feeds the search presenter, the list
   * presenter and the map router.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_appAnalyticsData implements Provider<AppAnalyticsData> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_appAnalyticsData(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public AppAnalyticsData get() {
      return Objects.requireNonNull(searchFeatureDependencies.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used here by the list presenter alone.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_appPreferences implements Provider<AppPreferences> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_appPreferences(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(searchFeatureDependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the search router, the map router and the map presenter.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_appRouter implements Provider<AppRouter> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_appRouter(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(searchFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the search presenter, the results processor, the map router and the map presenter.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_buildInfo implements Provider<BuildInfo> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_buildInfo(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(searchFeatureDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the POI zone interactor's lambda, once, on that interactor's first get().
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_calbelorApi implements Provider<CalbelorApi> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_calbelorApi(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public CalbelorApi get() {
      return Objects.requireNonNull(searchFeatureDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the map interactor, next to the price formatter.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_currencySignFormatter implements Provider<CurrencySignFormatter> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_currencySignFormatter(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public CurrencySignFormatter get() {
      return Objects.requireNonNull(searchFeatureDependencies.currencySignFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Another input that only the list presenter takes.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_developerPreferences implements Provider<DeveloperPreferences> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_developerPreferences(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      return Objects.requireNonNull(searchFeatureDependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by six consumers: the search router and presenter, the results processor, the list
   * interactor, the map router and the map presenter.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_deviceInfo implements Provider<DeviceInfo> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_deviceInfo(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(searchFeatureDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the search router and the list presenter.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_externalNavigator implements Provider<SearchFeatureExternalNavigator> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_externalNavigator(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchFeatureExternalNavigator get() {
      return Objects.requireNonNull(searchFeatureDependencies.externalNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the list presenter and the map router.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesAnalytics implements Provider<FavoritesAnalytics> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesAnalytics(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FavoritesAnalytics get() {
      return Objects.requireNonNull(searchFeatureDependencies.favoritesAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the results processor, the list interactor and presenter, the map router and the map
   * interactor.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesRepository implements Provider<FavoritesRepository> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_favoritesRepository(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Objects.requireNonNull(searchFeatureDependencies.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The search presenter is its one consumer here.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersAnalyticsInteractor implements Provider<FiltersAnalyticsInteractor> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersAnalyticsInteractor(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FiltersAnalyticsInteractor get() {
      return Objects.requireNonNull(searchFeatureDependencies.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by six consumers: the search presenter, results processor, list interactor, list
   * presenter, map router and map interactor.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersRepository implements Provider<FiltersRepository> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_filtersRepository(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(searchFeatureDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken with mrButlerProvider by the location interactor factory, whose result is not cached
   * here.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_locationProvider implements Provider<LocationProvider> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_locationProvider(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public LocationProvider get() {
      return Objects.requireNonNull(searchFeatureDependencies.locationProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Paired with the location provider as an input of the location interactor.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_mrButler implements Provider<MrButler> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_mrButler(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public MrButler get() {
      return Objects.requireNonNull(searchFeatureDependencies.mrButler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the map interactor, together with the currency sign formatter.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_priceFormatter implements Provider<PriceFormatter> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_priceFormatter(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public PriceFormatter get() {
      return Objects.requireNonNull(searchFeatureDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the results processor, the list interactor, the map router and the map interactor.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_profilePreferences implements Provider<ProfilePreferences> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_profilePreferences(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(searchFeatureDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the search presenter only.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_rateUsConditionsTracker implements Provider<RateUsConditionsTracker> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_rateUsConditionsTracker(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public RateUsConditionsTracker get() {
      return Objects.requireNonNull(searchFeatureDependencies.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Another input used by the search presenter alone.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_remoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_remoteConfigRepository(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      return Objects.requireNonNull(searchFeatureDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the search presenter, list interactor, list presenter, map router and map presenter.
   * The POI zone interactor is given none.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_rxSchedulers(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(searchFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the search presenter, the list presenter and the map router.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchAnalyticsInteractor implements Provider<SearchAnalyticsInteractor> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchAnalyticsInteractor(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchAnalyticsInteractor get() {
      return Objects.requireNonNull(searchFeatureDependencies.searchAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the map presenter takes this.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchPreferences implements Provider<SearchPreferences> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchPreferences(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchPreferences get() {
      return Objects.requireNonNull(searchFeatureDependencies.searchPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One more search presenter input, with no other consumer here.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchProgressBarInteractor implements Provider<SearchProgressBarInteractor> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchProgressBarInteractor(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchProgressBarInteractor get() {
      return Objects.requireNonNull(searchFeatureDependencies.searchProgressBarInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The initial data factory reads it, and that cached result fixes the screen's search. Five
   * other consumers take it as well.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_searchRepository implements Provider<SearchRepository> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_searchRepository(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(searchFeatureDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken by the search router, results processor, map router and map interactor. The POI zone
   * interactor reads it through its lambda.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_stringProvider implements Provider<StringProvider> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_stringProvider(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(searchFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the clusterer's lambda and by ResultsMapComponentImpl.valueProvider() on every call.
   */
  public static final class com_calbelor_ui_screen_search_SearchFeatureDependencies_valueProvider implements Provider<ValueProvider> {
    private final SearchFeatureDependencies searchFeatureDependencies;

    public com_calbelor_ui_screen_search_SearchFeatureDependencies_valueProvider(SearchFeatureDependencies searchFeatureDependencies) {
      this.searchFeatureDependencies = searchFeatureDependencies;
    }

    @Override
    public ValueProvider get() {
      return Objects.requireNonNull(searchFeatureDependencies.valueProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
