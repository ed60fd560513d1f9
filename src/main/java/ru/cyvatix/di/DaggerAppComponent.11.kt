package ru.cyvatix.di

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import cyvatix.common.badge.domain.repository.CounterRepository
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.scope.SearchScopeOwner
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.api.SocialNetworksLocator
import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.domain.repository.ProfileRepository
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import com.google.android.gms.internal.ads.zzbx
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.maps.JetMapsInitializer
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import javax.inject.Provider
import org.mockito.internal.configuration.ClassPathLoader
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.api.regula.RegulaService
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.remoteconfig.RemoteConfigInitializer
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository
import ru.cyvatix.repositories.profile.MailingRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV2Impl
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.profile.ProfileDataUpdater
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.router.RegionRouterImpl
import ru.cyvatix.screen.region.ui.RegionRouter
import ru.cyvatix.screen.searching.SearchProgressUpdater
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.searchsource.SearchSourceStore
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import ru.cyvatix.ui.launch.RouterRegistry

/**
 * Generated Dagger component for the app: provider-backed accessors for profile,
 * search, subscription and remote configuration dependencies, plus a few lookups
 * into external feature APIs.
 */
public class DaggerAppComponent private constructor(
    public val appModule: AppModule,
    public val application: Application,
    public val searchModule: SearchModule,
    public val statisticsTracker: StatisticsTracker,
    public val externalTicketFiltersDependencies: zzbx,
    public val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    public val ticketAdapterExternalDependencies: JetMapsInitializer,
    public val externalSocialNetworkDependencies: ClassPathLoader,
) : AppComponent {
  /**
   * Every provider below is lateinit, so each one has to be assigned before any accessor that
   * reads it runs. Otherwise Kotlin throws UninitializedPropertyAccessException on first use
   * rather than returning null.
   */
  public lateinit var provideAppPreferencesProvider: Provider<AppPreferences>

  public lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  public lateinit var provideAuthStorageProvider: Provider<ProfileStorage>

  public lateinit var provideLocaleRepositoryProvider: Provider<LocaleRepository>

  public lateinit var authRepositoryProvider: Provider<AuthRepository>

  public lateinit var provideStringProvider: Provider<StringProvider>

  public lateinit var provideSearchInfoProvider: Provider<SearchInfo>

  public lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

  public lateinit var searchParamsRepositoryV1ImplProvider: Provider<SearchParamsRepositoryV1Impl>

  public lateinit var searchParamsRepositoryV2ImplProvider: Provider<SearchParamsRepositoryV2Impl>

  public lateinit var sortingTypeRepositoryProvider: Provider<SortingTypeRepository>

  public lateinit var searchDataRepositoryProvider: Provider<SearchDataRepository>

  public lateinit var ticketSubscriptionsRepositoryProvider: Provider<TicketSubscriptionsRepository>

  public lateinit var searchStatisticsProvider: Provider<SearchStatistics>

  public lateinit var searchFormValidatorStateProvider: Provider<SearchFormValidatorState>

  public lateinit var searchParamsStorageProvider: Provider<SearchParamsStorage>

  public lateinit var subscriptionDatabaseProvider: Provider<SubscriptionsDBHandler>

  public lateinit var selectedPassengersRepositoryProvider: Provider<SelectedPassengersRepository>

  public lateinit var historyRepositoryProvider: Provider<HistoryRepository>

  public lateinit var provideResultsPersistentDataProvider: Provider<ResultsStatsPersistentData>

  public lateinit var searchMetricsRepositoryProvider: Provider<SearchMetricsRepository>

  public lateinit var profileRepositoryProvider: Provider<ProfileRepository>

  public lateinit var provideStatisticsMapperProvider: Provider<StatisticsMapper>

  public lateinit var searchProgressUpdaterProvider: Provider<SearchProgressUpdater>

  public lateinit var provideProfileServiceProvider: Provider<RetrofitProfileDataSource>

  public lateinit var provideFlagrRemoteConfigProvider: Provider<RemoteConfig>

  public lateinit var mailingRepositoryProvider: Provider<MailingRepository>

  public lateinit var profileDocumentsRepositoryProvider: Provider<ProfileDocumentsRepository>

  public lateinit var subscriptionTasksRepositoryProvider: Provider<SubscriptionTasksRepository>

  public lateinit var provideSubscriptionsUpdateRepositoryProvider: Provider<SubscriptionsUpdateRepository>

  public lateinit var commonSubscriptionsInteractorProvider: Provider<CommonSubscriptionsInteractor>

  public lateinit var provideRxSchedulersProvider: Provider<RxSchedulers>

  public lateinit var citizenshipRepositoryProvider: Provider<CitizenshipRepository>

  public lateinit var provideAppRouterProvider: Provider<AppRouter>

  public lateinit var routerRegistryProvider: Provider<RouterRegistry>

  public lateinit var searchDashboardProvider: Provider<SearchDashboard>

  public lateinit var searchSourceStoreProvider: Provider<SearchSourceStore>

  public lateinit var remoteConfigInitializerProvider: Provider<RemoteConfigInitializer>

  public lateinit var provideStatsPrefsRepositoryProvider: Provider<StatsPrefsRepository>

  public lateinit var provideRegulaServiceProvider: Provider<RegulaService>

  public lateinit var bindTripsCounterRepositoryProvider: Provider<CounterRepository>

  public lateinit var provideFlagrRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

  public lateinit var providePropertyTrackerProvider: Provider<PropertyTracker>

  /**
   * Like most accessors here, this returns whatever the provider yields. Whether repeated calls
   * share one instance depends on how that provider is scoped.
   */
  public override fun sharedPreferences(): SharedPreferences = provideSharedPreferencesProvider.get()

  public override fun profileStorage(): ProfileStorage = provideAuthStorageProvider.get()

  /**
   * A new ProfileDataUpdater is built per call, together with a fresh SettingsRepository from
   * settingsRepository() and whatever commonDocumentsInteractor() returns. Two callers never share
   * the updater itself.
   */
  public override fun profileDataUpdater(): ProfileDataUpdater =
      ProfileDataUpdater(commonDocumentsInteractor(), mailingRepositoryProvider.get(),
              profileRepositoryProvider.get(), provideAuthStorageProvider.get(),
              provideRxSchedulersProvider.get(), settingsRepository(),
              commonSubscriptionsInteractorProvider.get())

  /**
   * Each call builds a fresh UpdateUserProfileCitizenshipUseCase chain and a fresh
   * SettingsRepository. profileRepositoryProvider.get() runs twice, so the two arguments are the
   * same object only if that provider returns one.
   */
  public override fun profileInteractor(): ProfileInteractor =
      ProfileInteractor(UpdateUserProfileCitizenshipUseCase(UpdateUserCitizenshipUseCase(citizenshipRepositoryProvider.get()), authRepositoryProvider.get(), profileRepositoryProvider.get()), provideAppPreferencesProvider.get(), settingsRepository(), profileRepositoryProvider.get(), provideAuthStorageProvider.get(), provideLocaleRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get())

  /**
   * A new RegionRouterImpl wraps the AppRouter on each call.
   */
  public override fun regionRouter(): RegionRouter = RegionRouterImpl(provideAppRouterProvider.get())

  public override fun resultsStatsPersistentData(): ResultsStatsPersistentData =
      provideResultsPersistentDataProvider.get()

  public override fun routerRegistry(): RouterRegistry = routerRegistryProvider.get()

  public override fun searchDashboard(): SearchDashboard = searchDashboardProvider.get()

  public override fun searchSourceStore(): SearchSourceStore = searchSourceStoreProvider.get()

  public override fun remoteConfigInitializer(): RemoteConfigInitializer =
      remoteConfigInitializerProvider.get()

  public override fun statsPrefsRepository(): StatsPrefsRepository =
      provideStatsPrefsRepositoryProvider.get()

  public override fun regulaService(): RegulaService = provideRegulaServiceProvider.get()

  public override fun tripsCounterRepository(): CounterRepository =
      bindTripsCounterRepositoryProvider.get()

  public override fun subscriptionTasksRepository(): SubscriptionTasksRepository =
      subscriptionTasksRepositoryProvider.get()

  public override fun subscriptionsUpdateRepository(): SubscriptionsUpdateRepository =
      provideSubscriptionsUpdateRepositoryProvider.get()

  public override fun retrofitProfileDataSource(): RetrofitProfileDataSource =
      provideProfileServiceProvider.get()

  /**
   * No provider backs this, so every call returns a new ShortLayoverChecker.
   */
  public override fun shortLayoverChecker(): ShortLayoverChecker = ShortLayoverChecker()

  /**
   * This returns the instance passed to the constructor, so it is always the same object.
   */
  public override fun statisticsTracker(): StatisticsTracker = statisticsTracker

  public override fun remoteConfig(): RemoteConfig = provideFlagrRemoteConfigProvider.get()

  /**
   * A new SettingsRepository is built on every call. Any state it holds is per instance, though
   * the preferences and locale repository underneath come from the providers.
   */
  public override fun settingsRepository(): SettingsRepository =
      SettingsRepository(provideAppPreferencesProvider.get(),
              provideLocaleRepositoryProvider.get())

  public override fun searchHistoryRepository(): HistoryRepository =
      historyRepositoryProvider.get()

  public override fun stringProvider(): StringProvider = provideStringProvider.get()

  /**
   * Both the V1 and V2 implementations are obtained on every call, whichever one the module
   * factory returns, so both providers must be usable. Feature flags go to the factory as well.
   */
  public override fun searchParamsRepository(): SearchParamsRepository =
      SearchModule_ProvideSearchParamsRepositoryFactory.provideSearchParamsRepository(searchModule,
        searchParamsRepositoryV1ImplProvider.get(), searchParamsRepositoryV2ImplProvider.get(),
        provideFeatureFlagsRepositoryProvider.get())

  /**
   * The external dependency is read and checked on every call. A null here becomes an
   * IllegalStateException carrying the Dagger message instead of a null return.
   */
  public override fun searchResultRepository(): SearchResultRepository =
      checkNotNull(searchExternalFeatureDependencies.searchResultRepository) {
    "Cannot return null from a non-@Nullable component method"
  }

  public override fun sortTypeRepository(): SortingTypeRepository =
      sortingTypeRepositoryProvider.get()

  /**
   * This builds a new SearchResultsRepository per call. It draws from the same
   * searchDataRepositoryProvider and sortingTypeRepositoryProvider that back
   * searchDataRepository() and sortTypeRepository().
   */
  public override fun searchResultsRepository(): SearchResultsRepository =
      SearchResultsRepository(searchDataRepositoryProvider.get(), sortingTypeRepositoryProvider.get())

  public override fun ticketSubscriptionsRepository(): TicketSubscriptionsRepository =
      ticketSubscriptionsRepositoryProvider.get()

  public override fun statisticsMapper(): StatisticsMapper = provideStatisticsMapperProvider.get()

  public override fun searchStatistics(): SearchStatistics = searchStatisticsProvider.get()

  public override fun searchFormValidatorState(): SearchFormValidatorState =
      searchFormValidatorStateProvider.get()

  public override fun searchParamsStorage(): SearchParamsStorage = searchParamsStorageProvider.get()

  public override fun subscriptionsDBHandler(): SubscriptionsDBHandler =
      subscriptionDatabaseProvider.get()

  public override fun rxSchedulers(): RxSchedulers = provideRxSchedulersProvider.get()

  public override fun selectedPassengersRepository(): SelectedPassengersRepository =
      selectedPassengersRepositoryProvider.get()

  /**
   * This reads Application.resources at call time, so it reflects the application's current
   * resources and is not a snapshot.
   */
  public override fun resources(): Resources = application.resources

  /**
   * This is checked on every call, so a null factory on the external dependencies fails at call
   * time, not at construction.
   */
  public override fun ticketFragmentFactory(): TicketFragmentFactory =
      checkNotNull(ticketAdapterExternalDependencies.ticketFragmentFactory) {
    "Cannot return null from a non-@Nullable component method"
  }

  /**
   * TicketFiltersExternalApi.instance is read on each call, so whatever instance is current at
   * that moment supplies the use case. A null use case throws IllegalStateException.
   */
  public override fun saveFilterResultsUseCase(): SaveFilterResultsUseCase =
      checkNotNull(TicketFiltersExternalApi.instance.saveFilterResultsUseCase) {
    "Cannot return null from a non-@Nullable component method"
  }

  /**
   * This resolves through TicketFiltersExternalApi.instance per call, just like
   * saveFilterResultsUseCase().
   */
  public override fun swapMetropolisFiltersUseCase(): SwapMetropolisFiltersUseCase =
      checkNotNull(TicketFiltersExternalApi.instance.swapMetropolisFiltersUseCase) {
    "Cannot return null from a non-@Nullable component method"
  }

  public override fun searchDataRepository(): SearchDataRepository =
      searchDataRepositoryProvider.get()

  public override fun searchMetricsRepository(): SearchMetricsRepository =
      searchMetricsRepositoryProvider.get()

  public override fun profileRepository(): ProfileRepository = profileRepositoryProvider.get()

  public override fun searchInfo(): SearchInfo = provideSearchInfoProvider.get()

  public override fun searchProgressUpdater(): SearchProgressUpdater =
      searchProgressUpdaterProvider.get()

  public override fun profileDocumentsRepository(): ProfileDocumentsRepository =
      profileDocumentsRepositoryProvider.get()

  public override fun propertyTracker(): PropertyTracker = providePropertyTrackerProvider.get()

  /**
   * The locator comes from AuthFeatureApi.instance each time, and a null result throws
   * IllegalStateException.
   */
  public override fun socialNetworksLocator(): SocialNetworksLocator =
      checkNotNull(AuthFeatureApi.instance.socialNetworksLocator()) {
    "Cannot return null from a non-@Nullable component method"
  }

  /**
   * This accessor can fail in two ways, and both throw IllegalStateException. The first is when
   * SearchApi.impl is still null. The second is when impl exists but its searchConfig is null.
   * Only the message tells them apart.
   */
  public override fun searchConfig(): SearchConfig {
    // SearchApi.impl is read on every call and never cached here, so a call made before it is set
    // fails even if later calls succeed.
    val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
    return checkNotNull(impl.searchConfig) { "Cannot return null from a non-@Nullable component method" }
  }

  /**
   * This follows the same two-step check as searchConfig(), with the same two
   * IllegalStateException messages.
   */
  public override fun searchRepository(): SearchRepository {
    val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
    return checkNotNull(impl.searchRepository) { "Cannot return null from a non-@Nullable component method" }
  }

  /**
   * This follows the same two-step check as searchConfig(), with the same two
   * IllegalStateException messages.
   */
  public override fun searchScopeOwner(): SearchScopeOwner {
    val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
    return checkNotNull(impl.searchScopeOwner) { "Cannot return null from a non-@Nullable component method" }
  }

  public override fun remoteConfigRepository(): AsRemoteConfigRepository =
      provideFlagrRemoteConfigRepositoryProvider.get()
}
