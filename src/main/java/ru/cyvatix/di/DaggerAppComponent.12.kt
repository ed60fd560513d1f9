package ru.cyvatix.di

import android.content.SharedPreferences
import androidx.work.WorkManager
import cyvatix.common.badge.domain.repository.CounterRepository
import cyvatix.common.di.android.fragment.DaggerFragmentFactory
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.booking.paymentsuccess.impl.data.OpenHotelSearchEventRepositoryImpl
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.results.global.GlobalResultsApi
import cyvatix.flights.search.results.global.domain.ResultsSearchesRegister
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.profile.auth.api.AuthExternalFeatureDependencies
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.shared.notifications.NotificationUtils
import cyvatix.shared.profile.domain.repository.ProfileRepository
import com.google.android.gms.internal.ads.zzbsv as ClearHotelsCounterUseCase
import com.google.android.gms.internal.ads.zzbx as TicketFiltersDependencies
import com.google.android.gms.internal.ads.zzciv as GlobalResultsDependencies
import com.google.android.gms.internal.ads.zzeg as GetTripsCounterUseCase
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.maps.JetMapsInitializer
import com.tencent.wxop.stat.ar as ClearTripsCounterUseCase
import com.tencent.wxop.stat.at as GetHotelsCounterUseCase
import java.util.Objects
import javax.inject.Provider
import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.api.autofill.AutofillApi
import ru.cyvatix.api.mobiletracking.InstallConversionTracker
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.contacts.ContactsFragment
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.screen.documents.SynchronizeDocumentWorker
import ru.cyvatix.screen.faq.view.FaqCategoryFragment
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.onboarding.OnboardingActivity
import ru.cyvatix.screen.restriction.AppAccessDelegate
import ru.cyvatix.screen.searchroot.SearchRootFragment
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.statistics.NavigationStatisticsInteractor
import ru.cyvatix.ui.AutofillGatesFragment
import ru.cyvatix.ui.SnackbarDelegate
import ru.cyvatix.ui.activity.MainActivity

// Dagger component that supplies the app's dependencies and injects them into screens and workers.
class DaggerAppComponent : AppComponent {

//URLSHORTENER
  lateinit var provideUrlShortenerProvider: Provider<UrlShortener>
  /**
   * Every lateinit field here must be assigned before any accessor or inject method runs; reading
   * one earlier throws UninitializedPropertyAccessException.
   */
  lateinit var provideUserIdentificationPrefsProvider: Provider<UserIdentificationPrefs>

  /**
   * Each call goes back to the provider, so whether callers share one instance depends on that
   * provider.
   */
  override fun urlShortener(): UrlShortener = provideUrlShortenerProvider.get()

  override fun userIdentificationPrefs(): UserIdentificationPrefs = provideUserIdentificationPrefsProvider.get()

  override fun workManager(): WorkManager = provideWorkManagerProvider.get()

  /**
   * Held as a plain instance rather than a Provider, so every injected screen receives this same
   * object.
   */
  lateinit var statisticsTracker: StatisticsTracker

  lateinit var installConversionTrackerProvider: Provider<InstallConversionTracker>
  lateinit var navigationStatisticsInteractorProvider: Provider<NavigationStatisticsInteractor>
  lateinit var provideNavigatorHolderProvider: Provider<NavigatorHolder>
  lateinit var openHotelSearchEventRepositoryImplProvider: Provider<OpenHotelSearchEventRepositoryImpl>
  lateinit var hotelsSearchInteractorProvider: Provider<HotelsSearchInteractor>
  lateinit var tabsProvider: MainTabsProvider
  lateinit var performanceTracker: PerformanceTracker
  lateinit var provideAppRouterProvider: Provider<AppRouter>
  lateinit var fragmentFactoryProvider: Provider<DaggerFragmentFactory>
  lateinit var authExternalFeatureDependencies: AuthExternalFeatureDependencies
  lateinit var provideAppAccessDelegateProvider: Provider<AppAccessDelegate>

  lateinit var bindTripsCounterRepositoryProvider: Provider<CounterRepository>
  lateinit var ticketAdapterExternalDependencies: JetMapsInitializer

  lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  lateinit var provideAppPreferencesProvider: Provider<AppPreferences>
  lateinit var provideDevSettingsProvider: Provider<DevSettings>

  lateinit var provideAppAccessRepositoryProvider: Provider<AppAccessRepository>
  lateinit var snackbarDelegateProvider: Provider<SnackbarDelegate>

  lateinit var externalTicketFiltersDependencies: TicketFiltersDependencies
  lateinit var searchExternalFeatureDependencies: SearchExternalFeatureDependencies

  // Autofill
  lateinit var provideAutofillServiceProvider: Provider<AutofillApi.Service>

  lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

  lateinit var provideAuthStorageProvider: Provider<ProfileStorage>
  lateinit var profileRepositoryProvider: Provider<ProfileRepository>

  lateinit var searchDashboardProvider: Provider<SearchDashboard>
  lateinit var provideFlagrRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

  lateinit var provideWorkManagerProvider: Provider<WorkManager>

  /**
   * Fields are assigned in this order; if any step throws, the fields after it stay unassigned on
   * the activity.
   */
  override fun inject(activity: MainActivity) {
    activity.appRouter = provideAppRouterProvider.get()
    activity.fragmentFactory = fragmentFactoryProvider.get()
    // requireNonNull throws NullPointerException with this message if authRouter() returns null,
    // which stops injection after appRouter and fragmentFactory are already set.
    val router: AuthRouter = Objects.requireNonNull(
      AuthFeatureApi.instance.authRouter(),
      "Cannot return null from a non-@Nullable component method",
    )
    activity.authRouter = router
    activity.navigatorHolder = provideNavigatorHolderProvider.get()
    activity.navigationStatisticsInteractor = navigationStatisticsInteractorProvider.get()
    activity.devSettings = provideDevSettingsProvider.get()
    // Resolved, but the value is not kept
    provideSharedPreferencesProvider.get()
    activity.snackbarDelegate = snackbarDelegateProvider.get()
    activity.appPreferences = provideAppPreferencesProvider.get()
    // Resolved, but the value is not kept
    provideFlagrRemoteConfigRepositoryProvider.get()
    activity.featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
    activity.hotelSearchEventRepository = openHotelSearchEventRepositoryImplProvider.get()
    // Assigned directly, not through a Provider, so all activities share the one tabsProvider
    // object.
    activity.mainTabsProvider = tabsProvider
    activity.hotelsSearchInteractor = hotelsSearchInteractorProvider.get()
    activity.performanceTracker = performanceTracker
    activity.appAccessDelegate = provideAppAccessDelegateProvider.get()
    activity.statisticsTracker = statisticsTracker
    activity.conversionTracker = installConversionTrackerProvider.get()
    // Each counter use case calls get() separately; the four share a repository only if that
    // provider returns the same instance each time.
    activity.getTripsCounterUseCase = GetTripsCounterUseCase(bindTripsCounterRepositoryProvider.get())
    activity.clearTripsCounterUseCase = ClearTripsCounterUseCase(bindTripsCounterRepositoryProvider.get())
    activity.getHotelsCounterUseCase = GetHotelsCounterUseCase(bindTripsCounterRepositoryProvider.get())
    activity.clearHotelsCounterUseCase = ClearHotelsCounterUseCase(bindTripsCounterRepositoryProvider.get())
    // Fails with NullPointerException when getTicketFragmentFactory() returns null, leaving
    // notificationUtils unassigned.
    val ticketFragmentFactory: TicketFragmentFactory = Objects.requireNonNull(
      ticketAdapterExternalDependencies.getTicketFragmentFactory(),
      "Cannot return null from a non-@Nullable component method",
    )
    activity.ticketFragmentFactory = ticketFragmentFactory
    // A new NotificationUtils is built on every injection, using a fresh get() on the shared
    // preferences provider.
    activity.notificationUtils =
      NotificationUtils(provideSharedPreferencesProvider.get(), notificationManager())
  }

  /**
   * faqRepository() is called on each injection, so every fragment gets whatever that method
   * yields at that moment.
   */
  override fun inject(fragment: FaqCategoryFragment) {
    fragment.faqRepository = faqRepository()
  }

  override fun inject(activity: BrowserActivity) {
    activity.appRouter = provideAppRouterProvider.get()
    activity.navigatorHolder = provideNavigatorHolderProvider.get()
    activity.featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
  }

  override fun inject(fragment: ContactsFragment) {
    fragment.profileStorage = provideAuthStorageProvider.get()
    fragment.profileRepository = profileRepositoryProvider.get()
    // settingsRepository() is called directly rather than through a stored provider.
    fragment.settingsRepository = settingsRepository()
    // Resolved, but the value is not kept
    profileInteractor()
  }

  override fun inject(activity: OnboardingActivity) {
    activity.appRouter = provideAppRouterProvider.get()
    activity.navigatorHolder = provideNavigatorHolderProvider.get()
    activity.prefs = provideAppPreferencesProvider.get()
    activity.appAccessRepository = provideAppAccessRepositoryProvider.get()
    activity.featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
    activity.snackbarDelegate = snackbarDelegateProvider.get()
  }

  override fun inject(fragment: AutofillGatesFragment) {
    fragment.autofillService = provideAutofillServiceProvider.get()
  }

  override fun inject(fragment: SearchRootFragment) {
    fragment.appRouter = provideAppRouterProvider.get()
    fragment.searchDashboard = searchDashboardProvider.get()
  }

  override fun inject(worker: SynchronizeDocumentWorker) {
    worker.commonDocumentsInteractor = commonDocumentsInteractor()
  }

  override fun inject(activity: DocumentCreationActivity) {
    activity.appRouter = provideAppRouterProvider.get()
    activity.navigatorHolder = provideNavigatorHolderProvider.get()
  }


  /**
   * Provider that resolves the repository only when get() is called, so it can be created before
   * the search api is ready.
   */
  class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchRepository(
    val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
  ) : Provider<SearchRepository> {
    override fun get(): SearchRepository {
      // Throws IllegalStateException if SearchApi.impl is still null, so get() must not run before
      // the search api is initialized.
      val instance: SearchApi = SearchApi.impl
        ?: error("Search api hasn't been initialized")
      // A null repository from an initialized api is reported as NullPointerException, unlike the
      // missing-api case above.
      return Objects.requireNonNull(
        instance.searchRepository,
        "Cannot return null from a non-@Nullable component method",
      )
    }
  }

  class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getFilteredSearchResultRepository(
    val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
  ) : Provider<FilteredSearchResultRepository> {
    override fun get(): FilteredSearchResultRepository {
      // Same rule as the search repository: get() before initialization throws
      // IllegalStateException.
      val instance: SearchApi = SearchApi.impl
        ?: error("Search api hasn't been initialized")
      return Objects.requireNonNull(
        instance.filteredSearchResultRepository,
        "Cannot return null from a non-@Nullable component method",
      )
    }
  }

  class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getLastStartedSearchSignRepository(
    val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
  ) : Provider<LastStartedSearchSignRepository> {
    override fun get(): LastStartedSearchSignRepository {
      // Same rule: SearchApi.impl must be set before the first get().
      val instance: SearchApi = SearchApi.impl
        ?: error("Search api hasn't been initialized")
      return Objects.requireNonNull(
        instance.lastStartedSearchSignRepository,
        "Cannot return null from a non-@Nullable component method",
      )
    }
  }

  class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchResultRepository(
    val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
  ) : Provider<SearchResultRepository> {
    /**
     * Reads from the dependencies object passed in at construction, not from SearchApi.impl, so it
     * works without the search api being initialized.
     */
    override fun get(): SearchResultRepository =
      Objects.requireNonNull(
        searchExternalFeatureDependencies.searchResultRepository,
        "Cannot return null from a non-@Nullable component method",
      )
  }

  class cyvatix_flights_search_results_global_di_GlobalResultsExternalDependencies_getResultsSearchesRegister(
    val globalResultsExternalDependencies: GlobalResultsDependencies,
  ) : Provider<ResultsSearchesRegister> {
    /**
     * Reads GlobalResultsApi.instance on every get(), so the value can change if that instance is
     * replaced.
     */
    override fun get(): ResultsSearchesRegister =
      Objects.requireNonNull(
        GlobalResultsApi.instance.resultsSearchesRegister,
        "Cannot return null from a non-@Nullable component method",
      )
  }

  class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersRepository(
    val externalTicketFiltersDependencies: TicketFiltersDependencies,
  ) : Provider<FiltersRepository> {
    /**
     * Read from the constructor argument on each get(); a null property throws
     * NullPointerException.
     */
    override fun get(): FiltersRepository =
      Objects.requireNonNull(
        externalTicketFiltersDependencies.filtersRepository,
        "Cannot return null from a non-@Nullable component method",
      )
  }

  class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getCreateAndSaveFiltersUseCase(
    val externalTicketFiltersDependencies: TicketFiltersDependencies,
  ) : Provider<CreateAndSaveFiltersUseCase> {
    /**
     * Taken from TicketFiltersExternalApi.instance at call time rather than from the constructor
     * argument.
     */
    override fun get(): CreateAndSaveFiltersUseCase =
      Objects.requireNonNull(
        TicketFiltersExternalApi.instance.createAndSaveFiltersUseCase,
        "Cannot return null from a non-@Nullable component method",
      )
  }

  class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersHistoryRepository(
    val externalTicketFiltersDependencies: TicketFiltersDependencies,
  ) : Provider<FiltersHistoryRepository> {
    /**
     * Also resolved through TicketFiltersExternalApi.instance at each get().
     */
    override fun get(): FiltersHistoryRepository =
      Objects.requireNonNull(
        TicketFiltersExternalApi.instance.filtersHistoryRepository,
        "Cannot return null from a non-@Nullable component method",
      )
  }

  class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFilterPresetsRepository(
    val externalTicketFiltersDependencies: TicketFiltersDependencies,
  ) : Provider<FilterPresetsRepository> {
    /**
     * Read from the constructor argument; a null value throws NullPointerException with the
     * message below.
     */
    override fun get(): FilterPresetsRepository =
      Objects.requireNonNull(
        externalTicketFiltersDependencies.filterPresetsRepository,
        "Cannot return null from a non-@Nullable component method",
      )
  }
}
