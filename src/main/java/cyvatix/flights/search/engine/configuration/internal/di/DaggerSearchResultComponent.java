/*
 * Builds the dependency graph for flight search results with javax.inject Providers and Dagger's
 * DoubleCheck. The outer component turns a PriceFilterCardModule and a SearchApiDependencies into
 * providers for the result repositories, the proposal selector and the ticket and result copy use
 * cases. SearchServiceComponentImpl layers the search service, processing, filtering, sorting,
 * notification and scope-owner providers on top, reading the outer fields directly. Providers
 * wrapped in DoubleCheck keep the first object they build, while bare factories get no caching
 * here. The nested static classes expose each SearchApiDependencies accessor as a Provider and
 * call it again on every get().
 */
package cyvatix.flights.search.engine.configuration.internal.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import cyvatix.common.browser.BrowserScriptsRepository_Factory;
import cyvatix.common.bulletlist.presentation.BulletListPresenter_Factory;
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.search.clientbadges.detectors.utils.SightseeingBadgeAvailabilityCriteria;
import cyvatix.flights.search.engine.UniqueStringGenerator;
import cyvatix.flights.search.engine.config.SearchConfig;
import cyvatix.flights.search.engine.configuration.SearchApiDependencies;
import cyvatix.flights.search.engine.configuration.config.SearchServiceConfigFactory;
import cyvatix.flights.search.engine.configuration.internal.SearchConfigFactory;
import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceComponent;
import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceModule;
import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchResultUseCase;
import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchScopeObserver;
import cyvatix.flights.search.engine.configuration.internal.domain.ShowSearchFinishedNotificationScopeObserver;
import cyvatix.flights.search.engine.configuration.internal.scope.SearchScopeOwnerImpl;
import cyvatix.flights.search.engine.data.datasource.SearchResultDataSource;
import cyvatix.flights.search.engine.data.internal.SearchFactory;
import cyvatix.flights.search.engine.data.internal.datasource.SearchResultDataSourceImpl_Factory;
import cyvatix.flights.search.engine.data.internal.repository.FilteredSearchResultRepositoryImpl;
import cyvatix.flights.search.engine.data.internal.repository.LastStartedSearchSignRepositoryImpl_Factory;
import cyvatix.flights.search.engine.data.internal.repository.SearchRepositoryImpl;
import cyvatix.flights.search.engine.data.internal.repository.SearchResultRepositoryImpl;
import cyvatix.flights.search.engine.processing.internal.processor.post.CalculateClientBadgesUseCase;
import cyvatix.flights.search.engine.processing.model.CopySearchResultUseCaseImpl;
import cyvatix.flights.search.engine.processing.model.CopyTicketUseCaseImpl;
import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase;
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector;
import cyvatix.flights.search.engine.processing.result.SearchResultFactory;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultPostProcessor;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultPreProcessor_Factory;
import cyvatix.flights.search.engine.processing.result.processor.SearchResultProcessor;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.repository.SearchResultRepository;
import cyvatix.flights.search.engine.scope.SearchScopeOwner;
import cyvatix.flights.search.engine.service.SearchStreamFactory;
import cyvatix.flights.search.engine.service.config.SearchServiceConfig;
import cyvatix.flights.search.engine.usecase.filtered.PostErrorFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.filtered.RecycleFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.filtered.SetFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchCreatedUseCase;
import cyvatix.flights.search.engine.usecase.interaction.ObserveSearchRecycledUseCase;
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase;
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.result.ObserveSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase;
import cyvatix.flights.search.filters.data.FiltersHistoryRepository;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase;
import cyvatix.flights.search.filters.domain.InitFiltersUseCase;
import cyvatix.flights.search.filters.domain.InitFiltersUseCase_Factory;
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase;
import cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper_Factory;
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository;
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepositoryImpl;
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.sorttickets.SortComparatorFactory_Factory;
import cyvatix.flights.search.sorttickets.SortTicketsUseCase;
import cyvatix.flights.search.sorttickets.SortTicketsUseCase_Factory;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;
import cyvatix.flights.search.sorttickets.domain.ObserveSortingTypeUseCase;
import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector;
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector_Factory;
import cyvatix.profile.auth.impl.interactor.IsTitleTintAvailableUseCase_Factory;
import cyvatix.profile.findticket.ui.FindTicketRouter_Factory;
import cyvatix.profile.home.documents.DocumentsRouter_Factory;
import cyvatix.profile.home.other.OtherRouter_Factory;
import cyvatix.profile.home.settings.safety.SafetyDataRouter_Factory;
import cyvatix.profile.old.screen.faq.FaqInteractor_Factory;
import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource_Factory;
import cyvatix.shared.launch.BuildLaunchIntentUseCase;
import cyvatix.shared.notifications.NotificationUtils;
import cyvatix.shared.notifications.NotificationUtils_Factory;

import com.google.android.gms.internal.ads.zzael;
import com.calbelor.analytics.di.BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.calbelor.analytics.filters.FiltersAnalytics_Factory;
import com.calbelor.api.di.NetworkKeysModule_ProvideHostFactory;
import com.calbelor.app.di.AppModule_AppVersionCodeFactory;
import com.calbelor.app.di.AppModule_AppVersionFactory;
import com.calbelor.core.filters.impl.FiltersPreferencesImpl_Factory;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardModule;
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Dns;
import okhttp3.Interceptor;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.di.AdsModule_ProvideMediaBannerWebPageLoaderFactory;
import ru.cyvatix.di.AppModule_ProvideEventBusFactory;
import ru.cyvatix.di.AppModule_ProvidePermissionsDelegateFactory;
import ru.cyvatix.di.AppModule_ProvideResourcesFactory;
import ru.cyvatix.di.AppModule_ProvideRxSchedulersFactory;
import ru.cyvatix.di.AppModule_ProvideUserIdentificationPrefsFactory;
import ru.cyvatix.di.CyvatixDatabaseModule_ProvideDatabaseFactory;
import ru.cyvatix.di.CyvatixSdkModule_ProvideCyvatixSDKFactory;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.di.MockModule_MockiInterceptorFactory;
import ru.cyvatix.di.NetworkModule_ProvideLegacyMinPricesServiceFactory;
import ru.cyvatix.di.StatisticsModule_ProvideResultsPersistentDataFactory;
import ru.cyvatix.network.NetworkErrorStringComposer_Factory;
import ru.cyvatix.repositories.countries.CountryRepository_Factory;
import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;
import ru.cyvatix.search.SearchDashboard_Factory;
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor_Factory;
import ru.cyvatix.sort.domain.SortFactory_Factory;
import ru.cyvatix.statistics.AsAppStatistics_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * A single instance holds one set of cached providers, and every SearchServiceComponentImpl
 * created from it shares them, so anything cached here lives as long as this object.
 */
public final class DaggerSearchResultComponent implements SearchResultComponent {
  /**
   * Feeds two places: searchResultRepositoryImplProvider in this class and
   * searchRepositoryImplProvider in the inner component. Because both read this one DoubleCheck,
   * they receive the same cached data-source object within one outer instance.
   */
  public Provider<SearchResultDataSource> bindCleanSearchResultDataSourceProvider;

  /**
   * Not wrapped in DoubleCheck, so a direct get() goes back through its factory each time. Readers
   * take bindSearchResultRepositoryProvider instead, which caches the result.
   */
  public Provider<SearchResultRepositoryImpl> searchResultRepositoryImplProvider;

  /**
   * Caching view of the implementation provider. The inner getSearchResultUseCaseProvider reads
   * this field, so every inner component of this instance gets the same repository.
   */
  public Provider<SearchResultRepository> bindSearchResultRepositoryProvider;

  /**
   * Wraps the same factory instance as bindCleanSearchResultDataSourceProvider, but in a separate
   * DoubleCheck with its own cache. Only the filtered repository chain uses it.
   */
  public Provider<SearchResultDataSource> bindFilteredSearchResultDataSourceProvider;

  public Provider<FilteredSearchResultRepositoryImpl> filteredSearchResultRepositoryImplProvider;

  /**
   * Cached filtered repository. The inner set, post-error and recycle use-case providers all take
   * it, so they operate on one shared repository per outer instance.
   */
  public Provider<FilteredSearchResultRepository> bindFilteredSearchResultRepositoryProvider;

  /**
   * Cached and consumed only by the inner filterAndSortSearchScopeObserverProvider.
   */
  public Provider<LastStartedSearchSignRepository> bindLastStartedSearchSignRepositoryProvider;

  /**
   * Reaches SearchApiDependencies.remoteConfigRepository() on each get(); only the gates-downgrade
   * repository factory reads it.
   */
  public Provider<AsRemoteConfigRepository> remoteConfigRepositoryProvider;

  public Provider<GatesDowngradeRepositoryImpl> gatesDowngradeRepositoryImplProvider;

  public Provider<GatesDowngradeRepository> provideGatesDowngradeRepositoryProvider;

  /**
   * Built from the cached gates repository but not cached itself; its only consumer is
   * getProposalSelectorUseCaseProvider.
   */
  public Provider<GetGatesDowngradeOptionsUseCase> getGatesDowngradeOptionsUseCaseProvider;

  public Provider<GetProposalSelectorUseCase> getProposalSelectorUseCaseProvider;

  /**
   * Cached selector built from priceFilterCardModuleParam plus the selector use case. It is read
   * both by copyTicketUseCaseImplProvider here and by searchResultPostProcessorProvider in the
   * inner component, so both get the same selector.
   */
  public Provider<ProposalSelector> provideProposalSelectorProvider;

  public Provider<CopyTicketUseCaseImpl> copyTicketUseCaseImplProvider;

  /**
   * Cached copy-ticket use case; it is the only input of copySearchResultUseCaseImplProvider.
   */
  public Provider<CopyTicketUseCase> bindCopyTicketUseCaseProvider;

  public Provider<CopySearchResultUseCaseImpl> copySearchResultUseCaseImplProvider;

  /**
   * Cached result-copy use case, handed to the inner filterAndSortSearchResultUseCaseProvider.
   */
  public Provider<CopySearchResultUseCase> bindCopySearchResultUseCaseProvider;

  /**
   * okhttp3.Dns taken from SearchApiDependencies. The inner provideSearchDnsProvider turns it into
   * the search engine's own Dns type.
   */
  public Provider<Dns> dnsProvider;

  public Provider<UserIdentificationPrefs> userIdentificationPrefsProvider;

  public Provider<ClientDeviceInfoHeaderBuilder> clientDeviceInfoHeaderBuilderProvider;

  /**
   * Unlike the other bridged providers, this one can hand out null, because its adapter skips the
   * non-null check.
   */
  public Provider<Interceptor> monitoringInterceptorProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<LocaleRepository> localeRepositoryProvider;

  public Provider<AbTestRepository> abTestRepositoryProvider;

  /**
   * Same declared type as remoteConfigRepositoryProvider but backed by a different accessor,
   * firebaseRemoteConfigRepository(). Only the sightseeing badge criteria provider uses it.
   */
  public Provider<AsRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  /**
   * Read by two inner providers, getSortingTypeUseCaseProvider and
   * observeSortingTypeUseCaseProvider, with a fresh accessor call on each get().
   */
  public Provider<SortingTypeRepository> sortingTypeRepositoryProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  /**
   * Shared input of the inner initFiltersUseCaseProvider and updateFiltersUseCaseProvider.
   */
  public Provider<CreateAndSaveFiltersUseCase> createAndSaveFiltersUseCaseProvider;

  public Provider<FiltersHistoryRepository> filtersHistoryRepositoryProvider;

  /**
   * Application, shared preferences, notification manager and launch-intent use case are only read
   * by the inner search-finished notification chain.
   */
  public Provider<Application> applicationProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<NotificationManager> notificationManagerProvider;

  public Provider<BuildLaunchIntentUseCase> buildLaunchIntentUseCaseProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerSearchResultComponent(PriceFilterCardModule priceFilterCardModuleParam, SearchApiDependencies searchApiDependenciesParam, Object unused) {
    this(priceFilterCardModuleParam, searchApiDependenciesParam);
  }

  /**
   * Performs all wiring eagerly but builds no objects; graph objects appear only when a get()
   * runs. A null searchApiDependenciesParam is stored without complaint and fails with a
   * NullPointerException on the first adapter get().
   */
  public DaggerSearchResultComponent(PriceFilterCardModule priceFilterCardModuleParam,
      SearchApiDependencies searchApiDependenciesParam) {

    initialize(priceFilterCardModuleParam, searchApiDependenciesParam);
  }

  /**
   * The raw (Provider) casts skip generic checks, so the compiler does not verify that a factory's
   * product matches the field's type parameter. A mismatch would only show up as a
   * ClassCastException where the value is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PriceFilterCardModule priceFilterCardModuleParam,
      final SearchApiDependencies searchApiDependenciesParam) {
    // Order matters throughout: each constructor receives the field's value at that moment. Moving
    // a line above the assignment of a field it reads would pass null into that factory.
    this.bindCleanSearchResultDataSourceProvider = DoubleCheck.provider((Provider) SearchResultDataSourceImpl_Factory.InstanceHolder.INSTANCE);
    // Receives the cached clean data-source provider, so every repository this factory produces
    // shares one data source.
    this.searchResultRepositoryImplProvider = (Provider) new AppModule_ProvidePermissionsDelegateFactory(bindCleanSearchResultDataSourceProvider);
    this.bindSearchResultRepositoryProvider = DoubleCheck.provider((Provider) searchResultRepositoryImplProvider);
    // A second DoubleCheck over SearchResultDataSourceImpl_Factory.InstanceHolder.INSTANCE. Its
    // cache is separate from the one at the previous data-source line.
    this.bindFilteredSearchResultDataSourceProvider = DoubleCheck.provider((Provider) SearchResultDataSourceImpl_Factory.InstanceHolder.INSTANCE);
    this.filteredSearchResultRepositoryImplProvider = (Provider) new AppModule_ProvideEventBusFactory(bindFilteredSearchResultDataSourceProvider, 2);
    this.bindFilteredSearchResultRepositoryProvider = DoubleCheck.provider((Provider) filteredSearchResultRepositoryImplProvider);
    // The singleton factory instance is wrapped so that one sign repository is kept per outer
    // component.
    this.bindLastStartedSearchSignRepositoryProvider = DoubleCheck.provider((Provider) LastStartedSearchSignRepositoryImpl_Factory.InstanceHolder.INSTANCE);
    this.remoteConfigRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_remoteConfigRepository(searchApiDependenciesParam);
    // Combines the bridged remote config with the mapper factory's singleton instance; the result
    // is cached on the next line.
    this.gatesDowngradeRepositoryImplProvider = (Provider) new NetworkModule_ProvideLegacyMinPricesServiceFactory(remoteConfigRepositoryProvider, DowngradeOptionsMapper_Factory.InstanceHolder.INSTANCE);
    this.provideGatesDowngradeRepositoryProvider = DoubleCheck.provider((Provider) gatesDowngradeRepositoryImplProvider);
    // Chain from gates repository to proposal selector. Only the two ends are cached, the gates
    // repository and the selector. The two use cases in between get no caching from this code.
    this.getGatesDowngradeOptionsUseCaseProvider = (Provider) new CyvatixDatabaseModule_ProvideDatabaseFactory(provideGatesDowngradeRepositoryProvider, 3);
    this.getProposalSelectorUseCaseProvider = (Provider) new BrowserScriptsRepository_Factory(getGatesDowngradeOptionsUseCaseProvider, 2);
    // Cached, so the module-based construction behind it runs at most once per outer instance, on
    // the first get().
    this.provideProposalSelectorProvider = DoubleCheck.provider((Provider) new AppModule_ProvideResourcesFactory(priceFilterCardModuleParam, getProposalSelectorUseCaseProvider));
    this.copyTicketUseCaseImplProvider = (Provider) new CyvatixDatabaseModule_ProvideDatabaseFactory(provideProposalSelectorProvider, 2);
    this.bindCopyTicketUseCaseProvider = DoubleCheck.provider((Provider) copyTicketUseCaseImplProvider);
    this.copySearchResultUseCaseImplProvider = (Provider) new AppModule_ProvideRxSchedulersFactory(bindCopyTicketUseCaseProvider, 1);
    // Example trace: the first bindCopySearchResultUseCaseProvider.get() forwards to
    // copySearchResultUseCaseImplProvider and stores the result. A second get() returns the stored
    // object and never reaches that factory or the copy-ticket and selector providers behind it.
    this.bindCopySearchResultUseCaseProvider = DoubleCheck.provider((Provider) copySearchResultUseCaseImplProvider);
    // The adapters from here on are not cached: every get() calls the matching
    // SearchApiDependencies method again, so the returned object is whatever that method gives at
    // that moment.
    this.dnsProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_dns(searchApiDependenciesParam);
    this.userIdentificationPrefsProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_userIdentificationPrefs(searchApiDependenciesParam);
    this.clientDeviceInfoHeaderBuilderProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_clientDeviceInfoHeaderBuilder(searchApiDependenciesParam);
    this.monitoringInterceptorProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_monitoringInterceptor(searchApiDependenciesParam);
    this.appPreferencesProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_appPreferences(searchApiDependenciesParam);
    this.localeRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_localeRepository(searchApiDependenciesParam);
    this.abTestRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_abTestRepository(searchApiDependenciesParam);
    // Kept apart from remoteConfigRepositoryProvider because it reads a different accessor.
    this.firebaseRemoteConfigRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_firebaseRemoteConfigRepository(searchApiDependenciesParam);
    this.sortingTypeRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_sortingTypeRepository(searchApiDependenciesParam);
    this.filtersRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_filtersRepository(searchApiDependenciesParam);
    this.createAndSaveFiltersUseCaseProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_createAndSaveFiltersUseCase(searchApiDependenciesParam);
    this.filtersHistoryRepositoryProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_filtersHistoryRepository(searchApiDependenciesParam);
    this.applicationProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_application(searchApiDependenciesParam);
    this.sharedPreferencesProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_sharedPreferences(searchApiDependenciesParam);
    this.notificationManagerProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_notificationManager(searchApiDependenciesParam);
    // Last assignment. The inner component may read any outer field, so all of them must be set
    // before an inner instance exists; the constructors guarantee this by calling initialize.
    this.buildLaunchIntentUseCaseProvider = new cyvatix_flights_search_engine_configuration_SearchApiDependencies_buildLaunchIntentUseCase(searchApiDependenciesParam);
  }

  /**
   * Non-static inner class: each instance is tied to one outer DaggerSearchResultComponent and
   * reads its providers through DaggerSearchResultComponent.this. Its own DoubleCheck fields cache
   * per inner instance, while outer-cached objects are shared by all inner instances.
   */
  public final class SearchServiceComponentImpl implements SearchServiceComponent {
    /**
     * Cached and used twice, by searchResultFactoryProvider and searchRepositoryImplProvider, so
     * both see one generator per inner instance.
     */
    public Provider<UniqueStringGenerator> provideSearchSignGeneratorProvider;

    /**
     * Engine-level Dns, distinct from okhttp3.Dns; it is derived from the outer dnsProvider and
     * the service module.
     */
    public Provider<cyvatix.flights.search.engine.service.config.Dns> provideSearchDnsProvider;

    public Provider<SearchServiceConfigFactory> searchServiceConfigFactoryProvider;

    /**
     * Cached config built from getTicketFunctionParam and the config factory;
     * provideSearchServiceFactoryProvider reads it.
     */
    public Provider<SearchServiceConfig> provideSearchServiceConfigProvider;

    public Provider<SearchStreamFactory> provideSearchServiceFactoryProvider;

    public Provider<SearchConfigFactory> searchConfigFactoryProvider;

    /**
     * Cached search config; searchFactoryProvider is its only reader.
     */
    public Provider<SearchConfig> provideSearchConfigProvider;

    /**
     * Not cached, yet read by four providers: processor, search factory, search repository chain
     * and scope observer. Any caching of its product is left to those consumers.
     */
    public Provider<SearchResultFactory> searchResultFactoryProvider;

    public Provider<ConvenientTransferDetector> convenientTransferDetectorProvider;

    public Provider<SightseeingBadgeAvailabilityCriteria> sightseeingBadgeAvailabilityCriteriaProvider;

    public Provider<CalculateClientBadgesUseCase> calculateClientBadgesUseCaseProvider;

    public Provider<SearchResultPostProcessor> searchResultPostProcessorProvider;

    /**
     * Assembled from the result factory, the pre-processor singleton instance and the
     * post-processor. The post-processor in turn holds the outer proposal selector and the badge
     * use case.
     */
    public Provider<SearchResultProcessor> searchResultProcessorProvider;

    public Provider<SearchFactory> searchFactoryProvider;

    public Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    /**
     * Cached search repository. Created, recycled, status and start-params providers all read it,
     * so they share one repository per inner instance.
     */
    public Provider<SearchRepository> bindSearchRepositoryProvider;

    public Provider<ObserveSearchCreatedUseCase> observeSearchCreatedUseCaseProvider;

    public Provider<ObserveSearchRecycledUseCase> observeSearchRecycledUseCaseProvider;

    public Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider;

    public Provider<ObserveSearchStatusUseCase> observeSearchStatusUseCaseProvider;

    /**
     * Combines the result getter, which reaches the outer result repository, with the status
     * observer built from this inner search repository.
     */
    public Provider<ObserveSearchResultUseCase> observeSearchResultUseCaseProvider;

    public Provider<GetSortingTypeUseCase> getSortingTypeUseCaseProvider;

    public Provider<SortTicketsUseCase> sortTicketsUseCaseProvider;

    public Provider<SetFilteredSearchResultUseCase> setFilteredSearchResultUseCaseProvider;

    public Provider<PostErrorFilteredSearchResultUseCase> postErrorFilteredSearchResultUseCaseProvider;

    public Provider<GetSearchStartParamsUseCase> getSearchStartParamsUseCaseProvider;

    public Provider<GetSearchParamsUseCase> getSearchParamsUseCaseProvider;

    public Provider<InitFiltersUseCase> initFiltersUseCaseProvider;

    public Provider<UpdateFiltersUseCase> updateFiltersUseCaseProvider;

    public Provider<ObserveSortingTypeUseCase> observeSortingTypeUseCaseProvider;

    /**
     * Not cached. It is built from ten providers covering results, sorting, filtered-result
     * writing, error posting, search params, copying, filters and sorting-type observation.
     */
    public Provider<FilterAndSortSearchResultUseCase> filterAndSortSearchResultUseCaseProvider;

    public Provider<RecycleFilteredSearchResultUseCase> recycleFilteredSearchResultUseCaseProvider;

    /**
     * Cached observer. Both it and bindSearchScopeOwnerProvider are scoped to this inner instance.
     */
    public Provider<FilterAndSortSearchScopeObserver> filterAndSortSearchScopeObserverProvider;

    public Provider<NotificationUtils> notificationUtilsProvider;

    public Provider<ShowSearchFinishedNotificationScopeObserver> showSearchFinishedNotificationScopeObserverProvider;

    public Provider<SearchScopeOwnerImpl> searchScopeOwnerImplProvider;

    /**
     * Cached scope owner, the top of the inner chain; obtaining it pulls in the two cached scope
     * observers.
     */
    public Provider<SearchScopeOwner> bindSearchScopeOwnerProvider;

    /**
     * The form TravelApp calls it in; the trailing argument is unused.
     */
    public SearchServiceComponentImpl(SearchServiceModule searchServiceModuleParam, zzael getTicketFunctionParam, Object unused) {
      this(searchServiceModuleParam, getTicketFunctionParam);
    }

    /**
     * Delegates to initialize at once. Because an inner instance needs an outer one, the outer
     * providers it reads are already assigned at this point.
     */
    public SearchServiceComponentImpl(SearchServiceModule searchServiceModuleParam,
        zzael getTicketFunctionParam) {

      initialize(searchServiceModuleParam, getTicketFunctionParam);
    }

    /**
     * Same ordering rule as the outer initialize: each provider must be assigned before the line
     * that passes it on, or the consumer captures null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchServiceModule searchServiceModuleParam,
        final zzael getTicketFunctionParam) {
      // The service module is the only input; the result is cached so the same generator is handed
      // to both of its consumers.
      this.provideSearchSignGeneratorProvider = DoubleCheck.provider((Provider) new AdsModule_ProvideMediaBannerWebPageLoaderFactory(searchServiceModuleParam));
      // Wraps the outer okhttp3 Dns adapter together with the module and caches the engine Dns.
      // This means the SearchApiDependencies dns() accessor is reached only through this first
      // build.
      this.provideSearchDnsProvider = DoubleCheck.provider((Provider) new AppModule_ProvideUserIdentificationPrefsFactory(searchServiceModuleParam, DaggerSearchResultComponent.this.dnsProvider));
      // Takes the cached engine Dns plus two outer adapters. Those adapters are not cached, so
      // each build of the config factory calls their accessors again.
      this.searchServiceConfigFactoryProvider = (Provider) new FindTicketRouter_Factory(provideSearchDnsProvider, DaggerSearchResultComponent.this.userIdentificationPrefsProvider, DaggerSearchResultComponent.this.clientDeviceInfoHeaderBuilderProvider, 1);
      // getTicketFunctionParam is passed in unchanged and only used here and for the search config
      // below.
      this.provideSearchServiceConfigProvider = DoubleCheck.provider((Provider) new AppModule_AppVersionFactory(getTicketFunctionParam, searchServiceConfigFactoryProvider));
      // Also receives the outer monitoring interceptor provider, whose adapter may return null.
      this.provideSearchServiceFactoryProvider = DoubleCheck.provider((Provider) new BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(searchServiceModuleParam, provideSearchServiceConfigProvider, DaggerSearchResultComponent.this.monitoringInterceptorProvider));
      // Four outer adapters feed the config factory; the user identification prefs adapter is also
      // read by the service config factory above.
      this.searchConfigFactoryProvider = (Provider) new SubscriptionManageInteractor_Factory(DaggerSearchResultComponent.this.appPreferencesProvider, DaggerSearchResultComponent.this.localeRepositoryProvider, DaggerSearchResultComponent.this.userIdentificationPrefsProvider, DaggerSearchResultComponent.this.abTestRepositoryProvider, 1);
      // Caches the search config, so the four adapters behind the factory are consulted at most
      // once for it via this path.
      this.provideSearchConfigProvider = DoubleCheck.provider((Provider) new AppModule_AppVersionCodeFactory(getTicketFunctionParam, searchConfigFactoryProvider));
      this.searchResultFactoryProvider = (Provider) new BulletListPresenter_Factory(provideSearchSignGeneratorProvider, 2);
      // Built from four singleton detector factory instances; convenientTransferDetectorProvider
      // itself is not cached.
      this.convenientTransferDetectorProvider = (Provider) new AsAppStatistics_Factory(OvernightTransferHintDetector_Factory.InstanceHolder.INSTANCE, AirportChangingHintDetector_Factory.InstanceHolder.INSTANCE, ShortTransferHintDetector_Factory.InstanceHolder.INSTANCE, LongTransferHintDetector_Factory.InstanceHolder.INSTANCE, 3);
      // firebaseRemoteConfigRepositoryProvider is the outer field, reached through the implicit
      // outer reference.
      this.sightseeingBadgeAvailabilityCriteriaProvider = (Provider) new FiltersPreferencesImpl_Factory(firebaseRemoteConfigRepositoryProvider, 2);
      // Adds the sightseeing detector singleton factory to the two providers above to form the
      // badge use case.
      this.calculateClientBadgesUseCaseProvider = (Provider) new NetworkKeysModule_ProvideHostFactory(convenientTransferDetectorProvider, sightseeingBadgeAvailabilityCriteriaProvider, SightseeingTransferHintDetector_Factory.InstanceHolder.INSTANCE, 1);
      // provideProposalSelectorProvider here is the outer cached selector, so post-processing and
      // ticket copying use the same selector object.
      this.searchResultPostProcessorProvider = (Provider) new DocumentsRouter_Factory(provideProposalSelectorProvider, calculateClientBadgesUseCaseProvider, 1);
      this.searchResultProcessorProvider = (Provider) new SafetyDataRouter_Factory(searchResultFactoryProvider, SearchResultPreProcessor_Factory.InstanceHolder.INSTANCE, searchResultPostProcessorProvider, 1);
      // Joins the cached stream factory and search config with the uncached result factory and
      // processor.
      this.searchFactoryProvider = (Provider) new BrowserRepository_Factory(provideSearchServiceFactoryProvider, provideSearchConfigProvider, searchResultFactoryProvider, searchResultProcessorProvider, 2);
      // Reads the outer clean data-source provider, the same cached one behind the outer result
      // repository, so searches and stored results meet on one data source.
      this.searchRepositoryImplProvider = (Provider) new FiltersAnalytics_Factory(provideSearchSignGeneratorProvider, bindCleanSearchResultDataSourceProvider, searchFactoryProvider, 1);
      this.bindSearchRepositoryProvider = DoubleCheck.provider((Provider) searchRepositoryImplProvider);
      this.observeSearchCreatedUseCaseProvider = (Provider) new CitizenshipPreferencesDataSource_Factory(bindSearchRepositoryProvider, 1);
      this.observeSearchRecycledUseCaseProvider = (Provider) new StatisticsModule_ProvideResultsPersistentDataFactory(bindSearchRepositoryProvider, 1);
      // The only inner provider built directly on the outer bindSearchResultRepositoryProvider.
      this.getSearchResultUseCaseProvider = (Provider) new FirstTicketsStatisticsInteractor_Factory(DaggerSearchResultComponent.this.bindSearchResultRepositoryProvider, 1);
      // Built through a static method instead of a constructor; like the others around it, it is
      // not cached.
      this.observeSearchStatusUseCaseProvider = (Provider) SortFactory_Factory.createObserveSearchStatusUseCase(bindSearchRepositoryProvider);
      this.observeSearchResultUseCaseProvider = (Provider) new OtherRouter_Factory(getSearchResultUseCaseProvider, observeSearchStatusUseCaseProvider, 1);
      this.getSortingTypeUseCaseProvider = (Provider) RemoveFlag_Factory.create(DaggerSearchResultComponent.this.sortingTypeRepositoryProvider);
      // Pairs the comparator factory singleton with the sorting-type use case; sorting type comes
      // from the outer repository adapter via a fresh accessor call.
      this.sortTicketsUseCaseProvider = (Provider) new SortTicketsUseCase_Factory(SortComparatorFactory_Factory.InstanceHolder.INSTANCE, getSortingTypeUseCaseProvider, 0);
      // Set and post-error providers both target the outer cached filtered repository, so writes
      // and errors land in the same place.
      this.setFilteredSearchResultUseCaseProvider = (Provider) new MockModule_MockiInterceptorFactory(DaggerSearchResultComponent.this.bindFilteredSearchResultRepositoryProvider, 1);
      this.postErrorFilteredSearchResultUseCaseProvider = (Provider) new CyvatixSdkModule_ProvideCyvatixSDKFactory(DaggerSearchResultComponent.this.bindFilteredSearchResultRepositoryProvider, 1);
      // Start params come from the cached inner search repository; getSearchParamsUseCaseProvider
      // is derived from this provider.
      this.getSearchStartParamsUseCaseProvider = (Provider) NetworkErrorStringComposer_Factory.create$1(bindSearchRepositoryProvider);
      this.getSearchParamsUseCaseProvider = (Provider) IsTitleTintAvailableUseCase_Factory.createForSearchParams(getSearchStartParamsUseCaseProvider);
      // No cast is needed because the factory's type already matches the field. It is not cached,
      // so this code keeps no shared instance for its two readers.
      this.initFiltersUseCaseProvider = new InitFiltersUseCase_Factory(DaggerSearchResultComponent.this.createAndSaveFiltersUseCaseProvider, DaggerSearchResultComponent.this.filtersHistoryRepositoryProvider, 0);
      // Receives initFiltersUseCaseProvider as a provider, not as an object, so when it asks for
      // one is up to the consumer.
      this.updateFiltersUseCaseProvider = (Provider) new FaqInteractor_Factory(DaggerSearchResultComponent.this.filtersRepositoryProvider, DaggerSearchResultComponent.this.createAndSaveFiltersUseCaseProvider, initFiltersUseCaseProvider, 1);
      this.observeSortingTypeUseCaseProvider = (Provider) new CountryRepository_Factory(DaggerSearchResultComponent.this.sortingTypeRepositoryProvider, 3);
      // Must follow every line that assigns one of its ten inputs, including the outer copy use
      // case and filters repository.
      this.filterAndSortSearchResultUseCaseProvider = (Provider) new SearchDashboard_Factory(observeSearchResultUseCaseProvider, sortTicketsUseCaseProvider, setFilteredSearchResultUseCaseProvider, postErrorFilteredSearchResultUseCaseProvider, getSearchParamsUseCaseProvider, DaggerSearchResultComponent.this.bindCopySearchResultUseCaseProvider, DaggerSearchResultComponent.this.filtersRepositoryProvider, updateFiltersUseCaseProvider, initFiltersUseCaseProvider, observeSortingTypeUseCaseProvider, 2);
      this.recycleFilteredSearchResultUseCaseProvider = (Provider) new FragmentModule_ProvideMainActivityProviderFactory(DaggerSearchResultComponent.this.bindFilteredSearchResultRepositoryProvider, 2);
      // Caches the observer. The outer sign repository is also cached, so every observer built in
      // this outer component shares it.
      this.filterAndSortSearchScopeObserverProvider = DoubleCheck.provider((Provider) new EmailIntentWrapper_Factory(filterAndSortSearchResultUseCaseProvider, setFilteredSearchResultUseCaseProvider, recycleFilteredSearchResultUseCaseProvider, DaggerSearchResultComponent.this.bindLastStartedSearchSignRepositoryProvider, searchResultFactoryProvider, 2));
      // Not cached; its two inputs are uncached outer adapters, so each build reads shared
      // preferences and notification manager anew.
      this.notificationUtilsProvider = new NotificationUtils_Factory(DaggerSearchResultComponent.this.sharedPreferencesProvider, DaggerSearchResultComponent.this.notificationManagerProvider, 0);
      // Cached, so the application, preferences, notification utilities and launch-intent inputs
      // are gathered once per inner instance, on the first get().
      this.showSearchFinishedNotificationScopeObserverProvider = DoubleCheck.provider((Provider) new SearchRouter_Factory(observeSearchStatusUseCaseProvider, DaggerSearchResultComponent.this.applicationProvider, DaggerSearchResultComponent.this.appPreferencesProvider, notificationUtilsProvider, DaggerSearchResultComponent.this.buildLaunchIntentUseCaseProvider, 3));
      this.searchScopeOwnerImplProvider = (Provider) new NearestLocationsProvider_Factory(observeSearchCreatedUseCaseProvider, observeSearchRecycledUseCaseProvider, filterAndSortSearchScopeObserverProvider, showSearchFinishedNotificationScopeObserverProvider, 2);
      // Last step, and it needs both cached observers assigned before it.
      this.bindSearchScopeOwnerProvider = DoubleCheck.provider((Provider) searchScopeOwnerImplProvider);
    }
  }

  /**
   * Bridges SearchApiDependencies.remoteConfigRepository() for the gates-downgrade repository. The
   * dependencies object is stored, not the repository, so the accessor runs on each get().
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_remoteConfigRepository implements Provider<AsRemoteConfigRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_remoteConfigRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public AsRemoteConfigRepository get() {
      // A null from the accessor raises NullPointerException with this message at the moment of
      // the get(), not when the component is constructed.
      return Objects.requireNonNull(searchApiDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Source of okhttp3.Dns; only the inner engine-Dns provider reads it, and that provider caches
   * its own result.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_dns implements Provider<Dns> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_dns(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public Dns get() {
      return Objects.requireNonNull(searchApiDependencies.dns(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read twice in the inner component, by the service config factory and the search config
   * factory.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_userIdentificationPrefs implements Provider<UserIdentificationPrefs> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_userIdentificationPrefs(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public UserIdentificationPrefs get() {
      return Objects.requireNonNull(searchApiDependencies.userIdentificationPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is the inner service config factory.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_clientDeviceInfoHeaderBuilder implements Provider<ClientDeviceInfoHeaderBuilder> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_clientDeviceInfoHeaderBuilder(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public ClientDeviceInfoHeaderBuilder get() {
      return Objects.requireNonNull(searchApiDependencies.clientDeviceInfoHeaderBuilder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The one adapter without requireNonNull: whatever monitoringInterceptor() returns, null
   * included, is passed on to the stream factory provider.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_monitoringInterceptor implements Provider<Interceptor> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_monitoringInterceptor(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public Interceptor get() {
      return searchApiDependencies.monitoringInterceptor();
    }
  }

  /**
   * Read by the inner search config factory and by the search-finished notification observer.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_appPreferences implements Provider<AppPreferences> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_appPreferences(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(searchApiDependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is the inner search config factory.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_localeRepository implements Provider<LocaleRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_localeRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public LocaleRepository get() {
      return Objects.requireNonNull(searchApiDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is the inner search config factory, alongside the preference, locale and
   * identification adapters.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_abTestRepository implements Provider<AbTestRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_abTestRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public AbTestRepository get() {
      return Objects.requireNonNull(searchApiDependencies.abTestRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs firebaseRemoteConfigRepositoryProvider; it calls a different accessor from the remote
   * config adapter above even though the type is the same.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_firebaseRemoteConfigRepository implements Provider<AsRemoteConfigRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_firebaseRemoteConfigRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public AsRemoteConfigRepository get() {
      return Objects.requireNonNull(searchApiDependencies.firebaseRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the sorting-type getter and the sorting-type observer providers.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_sortingTypeRepository implements Provider<SortingTypeRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_sortingTypeRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public SortingTypeRepository get() {
      return Objects.requireNonNull(searchApiDependencies.sortingTypeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the filters update provider and by the filter-and-sort use case provider.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_filtersRepository implements Provider<FiltersRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_filtersRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(searchApiDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the init-filters and update-filters providers.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_createAndSaveFiltersUseCase implements Provider<CreateAndSaveFiltersUseCase> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_createAndSaveFiltersUseCase(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public CreateAndSaveFiltersUseCase get() {
      return Objects.requireNonNull(searchApiDependencies.createAndSaveFiltersUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is the init-filters provider.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_filtersHistoryRepository implements Provider<FiltersHistoryRepository> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_filtersHistoryRepository(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public FiltersHistoryRepository get() {
      return Objects.requireNonNull(searchApiDependencies.filtersHistoryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is the search-finished notification observer.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_application implements Provider<Application> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_application(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(searchApiDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is NotificationUtils_Factory, together with the notification manager adapter.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_sharedPreferences implements Provider<SharedPreferences> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_sharedPreferences(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public SharedPreferences get() {
      return Objects.requireNonNull(searchApiDependencies.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_notificationManager implements Provider<NotificationManager> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_notificationManager(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public NotificationManager get() {
      return Objects.requireNonNull(searchApiDependencies.notificationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only consumer is the search-finished notification observer; like every adapter here, it keeps
   * no result between calls.
   */
  public static final class cyvatix_flights_search_engine_configuration_SearchApiDependencies_buildLaunchIntentUseCase implements Provider<BuildLaunchIntentUseCase> {
    public final SearchApiDependencies searchApiDependencies;

    public cyvatix_flights_search_engine_configuration_SearchApiDependencies_buildLaunchIntentUseCase(SearchApiDependencies searchApiDependencies) {
      this.searchApiDependencies = searchApiDependencies;
    }

    @Override
    public BuildLaunchIntentUseCase get() {
      return Objects.requireNonNull(searchApiDependencies.buildLaunchIntentUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
