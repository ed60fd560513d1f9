package ru.cyvatix.di

import cyvatix.common.badge.data.CounterRepositoryImpl
import cyvatix.common.badge.domain.repository.CounterRepository
import cyvatix.common.browser.BrowserPresenter_Factory
import cyvatix.common.browser.BrowserScriptsRepository_Factory
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PassengerPriceCalculator_Factory
import cyvatix.explore.direction.offers.view.DirectionOffersRouter_Factory
import cyvatix.explore.statistics.ExploreStatistics
import cyvatix.explore.statistics.ExploreStatistics_Factory
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.usecase.interaction.CancelAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.CancelSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.CreateSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.presets.AddFilterPresetUseCase
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepositoryImpl
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker_Factory
import cyvatix.flights.search.results.global.domain.ResultsSearchesRegister
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase_Factory
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase_Factory
import cyvatix.profile.ProfileDeepLinkRouter_Factory
import cyvatix.profile.home.auth.authorized.AuthorizedRouter_Factory
import cyvatix.profile.home.settings.safety.SafetyDataViewModel_Factory
import cyvatix.profile.home.support.SupportRouter_Factory
import cyvatix.profile.old.screen.faq.FaqInteractor_Factory
import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource
import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource_Factory
import cyvatix.shared.citizenship.data.datasource.CitizenshipsCacheDataSource
import cyvatix.shared.citizenship.data.repository.CitizenshipRepositoryImpl
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource
import cyvatix.shared.notifications.NotificationUtils
import cyvatix.shared.notifications.NotificationUtils_Factory
import com.google.android.gms.internal.ads.zzciv
import com.calbelor.analytics.filters.FiltersAnalytics_Factory
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory
import com.calbelor.analytics.search.SearchAnalytics_Factory
import com.calbelor.api.di.NetworkModule_ProvideHttpCacheFactory
import com.calbelor.app.di.AppModule_AppVersionFactory
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory
import com.calbelor.ui.screen.filters.FiltersRouter_Factory
import com.calbelor.ui.screen.filters.chain.ChainsFilterPresenter_Factory
import com.calbelor.ui.screen.filters.stars.StarRatingFilterPresenter_Factory
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory
import com.calbelor.ui.screen.search.SearchPresenter_Factory
import com.calbelor.ui.screen.search.SearchRouter_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketReplaceParamsProvider
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.ads.brandticket.BrandTicketUtmParamsProvider
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.api.LicenseUrlProvider_Factory
import ru.cyvatix.api.authorization.UnauthorizedInterceptor_Factory
import ru.cyvatix.api.mobiletracking.InstallConversionTracker
import ru.cyvatix.api.mobiletracking.InstallConversionTracker_Factory
import ru.cyvatix.api.mobiletracking.stats.AppInstallStatsInteractor
import ru.cyvatix.api.mobiletracking.stats.AppInstallStatsInteractor_Factory
import ru.cyvatix.api.scripts.GateScriptsService
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.firebase.FirebaseRepository_Factory
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory
import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.bookings.BookingsRepository
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.history.HistoryRepository_Factory
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository_Factory
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader_Factory
import ru.cyvatix.repositories.pricecalendar.mapper.PriceChartDataMapper_Factory
import ru.cyvatix.repositories.profile.MailingRepository
import ru.cyvatix.repositories.scripts.GateScriptsTimeRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository_Factory
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState_Factory
import ru.cyvatix.screen.results.ResultsRouter_Factory
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor_Factory
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory
import ru.cyvatix.search.SearchDashboard_Factory
import ru.cyvatix.search.SearchManager_Factory
import ru.cyvatix.search.SearchResultsHandler_Factory
import ru.cyvatix.search.badges.BadgesInteractor_Factory
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor_Factory
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory
import ru.cyvatix.search.stats.SearchStatistics_Factory
import ru.cyvatix.sort.domain.SortFactory_Factory
import ru.cyvatix.ui.launch.RouterRegistry_Factory
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory
import cyvatix.common.badge.data.CounterRepositoryImpl as CounterRepositoryImplType
import ru.cyvatix.db.bookings.BookingDao

/**
 * Holds one Provider per binding in lateinit fields. Reading a lateinit field before it is
 * assigned throws UninitializedPropertyAccessException, so the order of assignments below is a
 * contract, not style. A binding is only shared across consumers when its provider is wrapped in
 * DoubleCheck.
 */
class DaggerAppComponent : AppComponent {
  lateinit var addFilterPresetUseCaseProvider: Provider<AddFilterPresetUseCase>
  lateinit var allSubscriptionsCommonRepositoryProvider: Provider<AllSubscriptionsCommonRepository>
  lateinit var allSubscriptionsDirectionsRepositoryProvider: Provider<AllSubscriptionsDirectionsRepository>
  lateinit var allSubscriptionsFlexibleRepositoryProvider: Provider<AllSubscriptionsFlexibleRepository>
  lateinit var allSubscriptionsInteractorProvider: Provider<AllSubscriptionsInteractor>
  lateinit var allSubscriptionsTicketsRepositoryProvider: Provider<AllSubscriptionsTicketsRepository>
  lateinit var alternativeDirectFlightsRepositoryProvider: Provider<AlternativeDirectFlightsRepository>
  lateinit var alternativeFlightRepositoryProvider: Provider<AlternativeFlightRepository>
  lateinit var appInstallStatsInteractorProvider: Provider<AppInstallStatsInteractor>
  /**
   * Shares its factory with counterRepositoryImplProvider, but only this field holds the
   * DoubleCheck wrapper. So only requests made through this field get the one cached instance.
   */
  lateinit var bindTripsCounterRepositoryProvider: Provider<CounterRepository>
  /**
   * Read by the bookings repository factory in initialize3 but never assigned there, so it must be
   * set before that method runs.
   */
  lateinit var bookingDaoProvider: Provider<BookingDao>
  lateinit var bookingsRepositoryProvider: Provider<BookingsRepository>
  lateinit var brandTicketBuyInfoFactoryProvider: Provider<BrandTicketBuyInfoFactory>
  lateinit var brandTicketReplaceParamsProvider: Provider<BrandTicketReplaceParamsProvider>
  lateinit var brandTicketRepositoryProvider: Provider<BrandTicketRepository>
  lateinit var brandTicketUtmParamsProvider: Provider<BrandTicketUtmParamsProvider>
  lateinit var buildLaunchIntentUseCaseImplProvider: Provider<BuildLaunchIntentUseCaseImpl>
  lateinit var buyRepositoryProvider: Provider<BuyRepository>
  lateinit var cancelAllSearchesUseCaseProvider: Provider<CancelAllSearchesUseCase>
  lateinit var cancelSearchUseCaseProvider: Provider<CancelSearchUseCase>
  lateinit var citizenshipPreferencesDataSourceProvider: Provider<CitizenshipPreferencesDataSource>
  /**
   * Holds the bare factory. The cached instance lives behind citizenshipRepositoryProvider, and
   * the two are not interchangeable when one shared object is needed.
   */
  lateinit var citizenshipRepositoryImplProvider: Provider<CitizenshipRepositoryImpl>
  lateinit var citizenshipRepositoryProvider: Provider<CitizenshipRepository>
  lateinit var citizenshipsCacheDataSourceProvider: Provider<CitizenshipsCacheDataSource>
  lateinit var clearFilterPresetsUseCaseProvider: Provider<ClearFilterPresetsUseCase>
  lateinit var commonSubscriptionsInteractorProvider: Provider<CommonSubscriptionsInteractor>
  lateinit var convenientLayoverCheckerProvider: Provider<ConvenientLayoverChecker>
  lateinit var countTicketsRestrictionsDistributionUseCaseProvider: Provider<CountTicketsRestrictionsDistributionUseCase>
  /**
   * Holds the bare factory, with no DoubleCheck. Each get() through this field goes straight to
   * the factory and does not return the instance cached behind bindTripsCounterRepositoryProvider.
   */
  lateinit var counterRepositoryImplProvider: Provider<CounterRepositoryImplType>
  lateinit var countriesDataSourceProvider: Provider<CountriesRetrofitDataSource>
  lateinit var createSearchUseCaseProvider: Provider<CreateSearchUseCase>
  lateinit var currencyPriceConverterProvider: Provider<CurrencyPriceConverter>
  lateinit var documentsRepositoryProvider: Provider<DocumentsRepository>
  lateinit var emergencyInformerInteractorProvider: Provider<EmergencyInformerInteractor>
  lateinit var exploreStatisticsProvider: Provider<ExploreStatistics>
  lateinit var firebaseRepositoryProvider: Provider<FirebaseRepository>
  lateinit var firstTicketsStatisticsInteractorProvider: Provider<FirstTicketsStatisticsInteractor>
  lateinit var flexibleSubscriptionsRepositoryProvider: Provider<FlexibleSubscriptionsRepository>
  lateinit var gateScripsServiceProvider: Provider<GateScriptsService>
  lateinit var gateScriptsTimeRepositoryProvider: Provider<GateScriptsTimeRepository>
  /**
   * Holds the bare factory. Only provideGatesDowngradeRepositoryProvider2 adds the DoubleCheck
   * wrapper.
   */
  lateinit var gatesDowngradeRepositoryImplProvider2: Provider<GatesDowngradeRepositoryImpl>
  lateinit var getFilteredSearchResultRepositoryProvider: Provider<FilteredSearchResultRepository>
  lateinit var getFiltersRepositoryProvider: Provider<FiltersRepository>
  lateinit var getLastStartedSearchSignUseCaseProvider: Provider<GetLastStartedSearchSignUseCase>
  lateinit var getResultsSearchesRegisterProvider: Provider<ResultsSearchesRegister>
  lateinit var getSearchResultRepositoryProvider: Provider<SearchResultRepository>
  lateinit var getSearchStatusUseCaseProvider: Provider<GetSearchStatusUseCase>
  lateinit var historyRepositoryProvider: Provider<HistoryRepository>
  lateinit var hotelsSearchInteractorProvider: Provider<HotelsSearchInteractor>
  lateinit var initFiltersUseCaseProvider: Provider<InitFiltersUseCase>
  lateinit var installConversionTrackerProvider: Provider<InstallConversionTracker>
  lateinit var licenseUrlProvider: Provider<LicenseUrlProvider>
  lateinit var mailingRepositoryProvider: Provider<MailingRepository>
  lateinit var notificationUtilsProvider: Provider<NotificationUtils>
  lateinit var observeSearchStatusUseCaseProvider: Provider<ObserveSearchStatusUseCase>
  lateinit var passengerPriceCalculatorProvider: Provider<PassengerPriceCalculator>

  // Generated factories are wired through raw providers; this narrows them to the field types.
  @Suppress("UNCHECKED_CAST")
  private fun <T> castProvider(provider: Provider<*>): Provider<T> = provider as Provider<T>

  /**
   * Assigns the next batch of providers. A statement may read only fields that were assigned
   * earlier in this method or before it was called. Fields read here but never assigned here must
   * already hold providers, or the first read throws. Examples are
   * emergencyInformerInteractorProvider, brandTicketRepositoryProvider,
   * alternativeFlightRepositoryProvider, currencyPriceConverterProvider,
   * getFiltersRepositoryProvider, initFiltersUseCaseProvider, addFilterPresetUseCaseProvider,
   * clearFilterPresetsUseCaseProvider, convenientLayoverCheckerProvider,
   * hotelsSearchInteractorProvider, firebaseRepositoryProvider and bookingDaoProvider. Each
   * argument such as this.x is read at the moment the factory is built, so the factory keeps that
   * Provider object. Reassigning the field afterwards does not reach factories that were already
   * built.
   */
  fun initialize3(
    appModule: AppModule,
    networkModule: NetworkModule,
    statisticsModule: StatisticsModule,
    subscriptionsModule: SubscriptionsModule,
    countriesModule: CountriesModule,
    dependencies: SearchExternalFeatureDependencies,
    globalResultsDependencies: zzciv
  ) {
    // Left unwrapped, so no caching is added here. Every get() on this provider is answered by the
    // factory itself. It must be assigned before the price chart loader factory below, which reads
    // it.
    this.passengerPriceCalculatorProvider = PassengerPriceCalculator_Factory.create(this.provideAppPreferencesProvider)

    // Scoped bindings are wrapped in DoubleCheck unless they already are one.
    val badgesInteractorFactory = BadgesInteractor_Factory(this.provideLegacyMinPricesServiceProvider, this.provideMinPricesServiceProvider, PriceChartDataMapper_Factory.InstanceHolder.INSTANCE, this.provideFeatureFlagsRepositoryProvider, 5)
    val uninitialized = DoubleCheck.UNINITIALIZED
    // DoubleCheck runs the delegate's get() once under a lock, caches the result and returns that
    // same object on every later call. Wrapping an existing DoubleCheck again would only add a
    // second lock around the same cache, which is why the runtime type is checked first.
    this.priceChartRepositoryProvider = castProvider(if ((badgesInteractorFactory as Any) is DoubleCheck<*>) badgesInteractorFactory else DoubleCheck(badgesInteractorFactory))

    // Reads passengerPriceCalculatorProvider and priceChartRepositoryProvider, so both assignments
    // above must come first. Moving this line up throws on the lateinit read.
    val priceChartLoaderFactory = PriceChartLoader_Factory(this.passengerPriceCalculatorProvider, this.priceChartRepositoryProvider, 0)
    this.priceChartLoaderProvider = castProvider(if ((priceChartLoaderFactory as Any) is DoubleCheck<*>) priceChartLoaderFactory else DoubleCheck(priceChartLoaderFactory))

    // Unwrapped, so consumers that call get() more than once are not promised a shared object by
    // this component. It reads priceChartLoaderProvider, which must already be assigned by the
    // line above. It is consumed by the SearchManager factory further down.
    this.searchStartHandlerProvider = castProvider(SearchDashboard_Factory(this.buildInfoProvider, this.emergencyInformerInteractorProvider, this.brandTicketRepositoryProvider, this.provideMediaBannerRepositoryProvider, this.alternativeFlightRepositoryProvider, this.alternativeDirectFlightsRepositoryProvider, this.provideMobileIntelligenceRepositoryProvider, this.priceChartLoaderProvider, this.provideSearchParamsRepositoryProvider, this.blockingPlacesRepositoryProvider, 12))

    val historyRepositoryFactory = HistoryRepository_Factory(this.provideHistoryServiceProvider, this.provideAuthStorageProvider, this.cyvatixDbManagerProvider, 0)
    // Must be assigned before the SearchManager factory, which takes historyRepositoryProvider as
    // an argument.
    this.historyRepositoryProvider = castProvider(if ((historyRepositoryFactory as Any) is DoubleCheck<*>) historyRepositoryFactory else DoubleCheck(historyRepositoryFactory))
    // Unwrapped, so each get() goes to the factory. It must be assigned before the SearchManager
    // factory reads it.
    this.unauthorizedInterceptorProvider = UnauthorizedInterceptor_Factory.create(this.provideAuthStorageProvider)

    val statisticsMapperFactory = StatisticsModule_ProvideStatisticsMapperFactory(statisticsModule, this.provideLocaleRepositoryProvider)
    // Must precede the SearchStatistics factory, which reads provideStatisticsMapperProvider.
    this.provideStatisticsMapperProvider = castProvider(if ((statisticsMapperFactory as Any) is DoubleCheck<*>) statisticsMapperFactory else DoubleCheck(statisticsMapperFactory))

    val searchStatisticsFactory = SearchStatistics_Factory(this.deviceDataProvider, this.provideStatisticsMapperProvider, this.statisticsTrackerProvider, this.searchMetricsRepositoryProvider, this.provideAbTestsRepositoryProvider, this.provideFlagrAbTestRepositoryProvider, this.currenciesRepositoryProvider, this.currencyPriceConverterProvider, 0)
    // Wrapped, so the search statistics interactor and the first-tickets statistics interactor
    // share one SearchStatistics object.
    this.searchStatisticsProvider = castProvider(if ((searchStatisticsFactory as Any) is DoubleCheck<*>) searchStatisticsFactory else DoubleCheck(searchStatisticsFactory))

    // Must be assigned before the next line, which passes it to the search statistics interactor.
    this.countTicketsRestrictionsDistributionUseCaseProvider = castProvider(StarRatingFilterPresenter_Factory.`create$2`(DetectIfTicketUncertainUseCase_Factory.InstanceHolder.INSTANCE, DetectIfTicketUnreliableUseCase_Factory.InstanceHolder.INSTANCE))
    // Depends on searchStatisticsProvider and countTicketsRestrictionsDistributionUseCaseProvider
    // from the two statements above. It is itself unwrapped, and it must precede the SearchManager
    // factory.
    this.searchStatisticsInteractorProvider = SearchStatisticsInteractor_Factory.create(this.badgesInteractorProvider, this.brandTicketRepositoryProvider, this.deviceDataProvider, this.planesRepositoryProvider, this.provideResultsPersistentDataProvider, this.searchDataRepositoryProvider, this.searchMetricsRepositoryProvider, this.searchStatisticsProvider, this.sortFactoryProvider, this.provideStatsPrefsRepositoryProvider, this.subscriptionDatabaseProvider, this.countTicketsRestrictionsDistributionUseCaseProvider)

    // appModule is handed to the factory here, so the module instance passed into initialize3 is
    // the one it uses.
    this.provideNotificationManagerProvider = castProvider(NetworkModule_ProvideHttpCacheFactory(appModule, this.applicationProvider))
    // Reads provideNotificationManagerProvider, assigned just above. The SearchResultsHandler
    // factory below needs both this and the next provider.
    this.notificationUtilsProvider = NotificationUtils_Factory(this.provideSharedPreferencesProvider, this.provideNotificationManagerProvider, 0)
    this.buildLaunchIntentUseCaseImplProvider = BuildLaunchIntentUseCaseImpl_Factory(this.applicationProvider, 0)

    // Needs priceChartLoaderProvider, notificationUtilsProvider and
    // buildLaunchIntentUseCaseImplProvider to be assigned already.
    val searchResultsHandlerFactory = SearchResultsHandler_Factory(this.buildInfoProvider, this.applicationProvider, this.provideAppPreferencesProvider, this.asAppStatisticsProvider, this.searchDataRepositoryProvider, this.provideSearchParamsRepositoryProvider, this.priceChartLoaderProvider, this.notificationUtilsProvider, this.buildLaunchIntentUseCaseImplProvider, 0)
    this.searchResultsHandlerProvider = castProvider(if ((searchResultsHandlerFactory as Any) is DoubleCheck<*>) searchResultsHandlerFactory else DoubleCheck(searchResultsHandlerFactory))

    val sightseeingCriteriaFactory = NetworkModule_ProvideNotificationServiceFactory(this.searchDataRepositoryProvider, this.searchMetricsRepositoryProvider, this.provideRemoteConfigRepositoryProvider, 5)
    // Must be assigned before the ticket badge marker line, which takes
    // sightseeingBadgeAvailabilityCriteriaProvider.
    this.sightseeingBadgeAvailabilityCriteriaProvider = castProvider(if ((sightseeingCriteriaFactory as Any) is DoubleCheck<*>) sightseeingCriteriaFactory else DoubleCheck(sightseeingCriteriaFactory))

    // Unwrapped. It must be assigned before the SearchManager factory, which consumes
    // ticketBadgeMarkerProvider.
    this.ticketBadgeMarkerProvider = castProvider(ResultsRouter_Factory(this.blockingPlacesRepositoryProvider, this.provideRemoteConfigRepositoryProvider, this.convenientLayoverCheckerProvider, this.sightseeingLayoverCheckerProvider, this.sightseeingBadgeAvailabilityCriteriaProvider, this.buildInfoProvider, this.provideAbTestsRepositoryProvider, this.provideSearchParamsRepositoryProvider, this.searchMetricsRepositoryProvider, this.clientBadgesRepositoryProvider, this.createSightseeingBadgeUseCaseProvider, 3))
    // Reads the wrapped searchStatisticsProvider, so it shares that statistics object with the
    // search statistics interactor.
    this.firstTicketsStatisticsInteractorProvider = FirstTicketsStatisticsInteractor_Factory(this.searchStatisticsProvider, 0)

    // This is the widest fan-in in the method. Every provider it reads must already be assigned.
    // That includes several set above: searchStartHandlerProvider, historyRepositoryProvider,
    // unauthorizedInterceptorProvider, searchStatisticsInteractorProvider,
    // searchResultsHandlerProvider, ticketBadgeMarkerProvider and
    // firstTicketsStatisticsInteractorProvider. New dependencies of SearchManager have to be
    // assigned above this line.
    val searchManagerFactory = SearchManager_Factory(this.provideCyvatixSDKProvider, this.provideSharedPreferencesProvider, this.provideDevSettingsProvider, this.searchDataRepositoryProvider, this.searchMetricsRepositoryProvider, this.getFiltersRepositoryProvider, this.initFiltersUseCaseProvider, this.updateFiltersUseCaseProvider, this.addFilterPresetUseCaseProvider, this.clearFilterPresetsUseCaseProvider, this.searchParamsStorageProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.searchStartHandlerProvider, this.historyRepositoryProvider, this.jwtHeaderInterceptorProvider, this.unauthorizedInterceptorProvider, this.appsflyerHeaderInterceptorProvider, this.provideAsDnsProvider, this.provideOkHttpErrorInterceptorProvider, this.provideCommonInterceptorsProvider, this.provideCommonNetworkInterceptorsProvider, this.provideStatsPrefsRepositoryProvider, this.currencyRatesRepositoryProvider, this.provideEventBusProvider, this.provideSearchInfoProvider, this.provideSearchParamsRepositoryProvider, this.searchStatisticsInteractorProvider, this.searchResultsHandlerProvider, this.provideAppRouterProvider, this.ticketBadgeMarkerProvider, this.badgesInteractorProvider, this.badgesRepositoryProvider, this.buildInfoProvider, this.provideHostConfigProvider, this.performanceTrackerProvider, this.provideRxSchedulersProvider, this.searchSourceStoreProvider, this.provideFlagrAbTestRepositoryProvider, this.getOfferSelectionRuleUseCaseProvider, this.firstTicketsStatisticsInteractorProvider, this.searchParamsRepositoryV1ImplProvider, 0)
    // Wrapped, so the search dashboard built below holds a provider that always yields the same
    // SearchManager.
    this.searchManagerProvider = castProvider(if ((searchManagerFactory as Any) is DoubleCheck<*>) searchManagerFactory else DoubleCheck(searchManagerFactory))

    // The search use cases from here to setLastStartedSearchSignUseCaseProvider are left
    // unwrapped, so each get() is answered by its factory. Most of them read
    // getSearchRepositoryProvider, which this method never assigns and which must be set
    // beforehand.
    this.cancelAllSearchesUseCaseProvider = castProvider(NetworkModule_ProvideAppAccessRepositoryFactory(this.getSearchRepositoryProvider, 1))
    this.createSearchUseCaseProvider = castProvider(SearchModule_ProvideSearchInfoFactory(this.getSearchRepositoryProvider, 1))
    this.startSearchUseCaseProvider = castProvider(GetHotelCitySearchParametersUseCase_Factory(this.getSearchRepositoryProvider, 1))
    // Taken from the globalResultsDependencies argument rather than built by a factory. It must be
    // assigned before the next line, which reads it.
    this.getResultsSearchesRegisterProvider = cyvatix_flights_search_results_global_di_GlobalResultsExternalDependencies_getResultsSearchesRegister(globalResultsDependencies)
    // Reads createSearchUseCaseProvider, startSearchUseCaseProvider and
    // getResultsSearchesRegisterProvider, so the three lines above must run first.
    this.startResultsSearchUseCaseProvider = castProvider(NetworkModule_ProvideUrlShortenerFactory(this.createSearchUseCaseProvider, this.startSearchUseCaseProvider, this.getResultsSearchesRegisterProvider))
    this.cancelSearchUseCaseProvider = castProvider(PlacesQueryModule_ProvideFusedLocationProviderFactory(this.getSearchRepositoryProvider, 2))
    this.observeSearchStatusUseCaseProvider = castProvider(SortFactory_Factory.`create$2`(this.getSearchRepositoryProvider))
    this.getSearchStatusUseCaseProvider = castProvider(BuildLaunchIntentUseCaseImpl_Factory.`create$1`(this.getSearchRepositoryProvider))
    // This and the next provider come from the dependencies argument. Both must be assigned before
    // the two recycle use cases, which read them.
    this.getSearchResultRepositoryProvider = cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchResultRepository(dependencies)
    this.getFilteredSearchResultRepositoryProvider = cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getFilteredSearchResultRepository(dependencies)
    this.recycleSearchUseCaseProvider = castProvider(SupportRouter_Factory(this.getSearchRepositoryProvider, this.getSearchResultRepositoryProvider, this.getFilteredSearchResultRepositoryProvider, 1))
    this.recycleAllSearchesUseCaseProvider = castProvider(SafetyDataViewModel_Factory(this.getSearchRepositoryProvider, this.getSearchResultRepositoryProvider, this.getFilteredSearchResultRepositoryProvider, 1))
    this.getLastStartedSearchSignUseCaseProvider = castProvider(RateUsAnalytics_Factory.`create$1`(this.getLastStartedSearchSignRepositoryProvider))
    this.setLastStartedSearchSignUseCaseProvider = castProvider(FirebaseRepository_Factory(this.getLastStartedSearchSignRepositoryProvider, 3))

    // Consumes SearchManager and every search use case assigned since it. Moving any of those
    // assignments below this line throws on the lateinit read.
    val searchDashboardFactory = SearchDashboard_Factory(this.searchManagerProvider, this.cancelAllSearchesUseCaseProvider, this.startResultsSearchUseCaseProvider, this.cancelSearchUseCaseProvider, this.observeSearchStatusUseCaseProvider, this.getSearchStatusUseCaseProvider, this.recycleSearchUseCaseProvider, this.recycleAllSearchesUseCaseProvider, this.getLastStartedSearchSignUseCaseProvider, this.setLastStartedSearchSignUseCaseProvider, 0)
    // Wrapped, so the app access delegate, the direction subscriptions list, the subscriptions
    // interactor and the search progress updater below all receive the same dashboard object.
    this.searchDashboardProvider = castProvider(if ((searchDashboardFactory as Any) is DoubleCheck<*>) searchDashboardFactory else DoubleCheck(searchDashboardFactory))

    // Needs searchDashboardProvider from the line above. It also needs
    // hotelsSearchInteractorProvider and provideAppAccessRepositoryProvider, which this method
    // does not assign.
    val appAccessDelegateFactory = AppModule_ProvideGateScriptsRepositoryFactory(networkModule, this.provideAppAccessRepositoryProvider, this.provideAppRouterProvider, this.searchDashboardProvider, this.hotelsSearchInteractorProvider, this.provideFeatureFlagsRepositoryProvider)
    this.provideAppAccessDelegateProvider = castProvider(if ((appAccessDelegateFactory as Any) is DoubleCheck<*>) appAccessDelegateFactory else DoubleCheck(appAccessDelegateFactory))

    this.appInstallStatsInteractorProvider = AppInstallStatsInteractor_Factory.create(this.providePropertyTrackerProvider)
    // DoubleCheck.provider performs the same wrap-unless-already-wrapped step as the inline
    // pattern used elsewhere. It reads appInstallStatsInteractorProvider, assigned just above.
    this.installConversionTrackerProvider = DoubleCheck.provider(InstallConversionTracker_Factory.create(this.appsFlyerProvider, this.appInstallStatsInteractorProvider, this.provideStatsPrefsRepositoryProvider))

    // One factory backs two fields. The concrete-type field gets it bare, and the interface field
    // gets it cached.
    val counterRepositoryFactory = AppModule_ProvideAppRouterFactory(this.applicationProvider, 1)
    this.counterRepositoryImplProvider = castProvider(counterRepositoryFactory)
    this.bindTripsCounterRepositoryProvider = castProvider(if ((counterRepositoryFactory as Any) is DoubleCheck<*>) counterRepositoryFactory else DoubleCheck(counterRepositoryFactory))

    // INSTANCE is a single factory object shared across callers. The DoubleCheck wrapper is what
    // makes the produced registry one per component.
    val routerRegistryFactory = RouterRegistry_Factory.InstanceHolder.INSTANCE
    this.routerRegistryProvider = castProvider(if ((routerRegistryFactory as Any) is DoubleCheck<*>) routerRegistryFactory else DoubleCheck(routerRegistryFactory))

    // The same split as the counter repository applies here. Only profileRepositoryProvider
    // caches, and that cached provider is the one the price map filters repository reads further
    // down.
    val profileRepositoryFactory = FirstTicketsStatisticsInteractor_Factory(this.provideProfileServiceProvider, 2)
    this.profileRepositoryImplProvider = castProvider(profileRepositoryFactory)
    this.profileRepositoryProvider = castProvider(if ((profileRepositoryFactory as Any) is DoubleCheck<*>) profileRepositoryFactory else DoubleCheck(profileRepositoryFactory))

    val blogServiceFactory = NetworkModule_ProvideBlogServiceFactory(networkModule, this.provideDefaultOkHttpClientProvider)
    this.provideBlogServiceProvider = castProvider(if ((blogServiceFactory as Any) is DoubleCheck<*>) blogServiceFactory else DoubleCheck(blogServiceFactory))

    // Reads bookingDaoProvider, which must already be assigned before initialize3 runs.
    val bookingsRepositoryFactory = UserLocationInteractor_Factory(this.bookingDaoProvider, this.provideBookingsServiceProvider, 2)
    this.bookingsRepositoryProvider = castProvider(if ((bookingsRepositoryFactory as Any) is DoubleCheck<*>) bookingsRepositoryFactory else DoubleCheck(bookingsRepositoryFactory))

    val brandTicketUtmParamsFactory = StatisticsModule_ProvideFirebaseAnalyticsFactory(this.brandTicketRepositoryProvider, this.provideSearchParamsRepositoryProvider, 3)
    this.brandTicketUtmParamsProvider = castProvider(if ((brandTicketUtmParamsFactory as Any) is DoubleCheck<*>) brandTicketUtmParamsFactory else DoubleCheck(brandTicketUtmParamsFactory))

    val brandTicketReplaceParamsFactory = AuthorizedRouter_Factory(this.brandTicketRepositoryProvider, 2)
    this.brandTicketReplaceParamsProvider = castProvider(if ((brandTicketReplaceParamsFactory as Any) is DoubleCheck<*>) brandTicketReplaceParamsFactory else DoubleCheck(brandTicketReplaceParamsFactory))

    // Reads brandTicketUtmParamsProvider and brandTicketReplaceParamsProvider, so the two wrapped
    // assignments above must come first.
    val buyRepositoryFactory = SearchRouter_Factory(this.provideBuyApiProvider, this.brandTicketUtmParamsProvider, this.brandTicketReplaceParamsProvider, this.cyvatixDbManagerProvider, this.deviceDataProvider, 12)
    this.buyRepositoryProvider = castProvider(if ((buyRepositoryFactory as Any) is DoubleCheck<*>) buyRepositoryFactory else DoubleCheck(buyRepositoryFactory))

    val colorProviderFactory = AppModule_ProvideColorProviderFactory(appModule, this.provideResourcesProvider)
    this.provideColorProvider = castProvider(if ((colorProviderFactory as Any) is DoubleCheck<*>) colorProviderFactory else DoubleCheck(colorProviderFactory))

    val documentsRepositoryFactory = DocumentsRepository_Factory(this.cyvatixDbManagerProvider, 0)
    this.documentsRepositoryProvider = castProvider(if ((documentsRepositoryFactory as Any) is DoubleCheck<*>) documentsRepositoryFactory else DoubleCheck(documentsRepositoryFactory))

    // Same split as above. profileDocumentsRepositoryImplProvider is uncached, and
    // profileDocumentsRepositoryProvider is the cached binding.
    val profileDocumentsRepositoryFactory = DirectionOffersRouter_Factory(this.provideProfileServiceProvider, 3)
    this.profileDocumentsRepositoryImplProvider = castProvider(profileDocumentsRepositoryFactory)
    this.profileDocumentsRepositoryProvider = castProvider(if ((profileDocumentsRepositoryFactory as Any) is DoubleCheck<*>) profileDocumentsRepositoryFactory else DoubleCheck(profileDocumentsRepositoryFactory))

    // Reads firebaseRepositoryProvider, which this method does not assign.
    val commonSubscriptionsInteractorFactory = BrowserRepository_Factory(this.provideCommonSubscriptionsRepositoryProvider, this.firebaseRepositoryProvider, this.provideFirebaseInstanceIdProvider, this.deviceDataProvider, 5)
    this.commonSubscriptionsInteractorProvider = castProvider(if ((commonSubscriptionsInteractorFactory as Any) is DoubleCheck<*>) commonSubscriptionsInteractorFactory else DoubleCheck(commonSubscriptionsInteractorFactory))

    val directionSubscriptionsRepositoryFactory = SearchPresenter_Factory(subscriptionsModule, this.searchDataRepositoryProvider, this.provideSearchParamsRepositoryProvider, this.provideSubscriptionsServiceProvider, this.deviceDataProvider, this.subscriptionTasksRepositoryProvider, this.subscriptionsStatisticsProvider, this.provideCommonSubscriptionsRepositoryProvider, this.subscriptionDatabaseProvider, this.provideFeatureFlagsRepositoryProvider, this.provideAuthStorageProvider, this.applicationProvider, this.provideEventBusProvider)
    // Must be assigned before the direction subscriptions list and the update events modifier,
    // which both read it.
    this.provideDirectionSubscriptionsRepositoryProvider = castProvider(if ((directionSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) directionSubscriptionsRepositoryFactory else DoubleCheck(directionSubscriptionsRepositoryFactory))

    val dnsFactory = NetworkModule_ProvideDnsFactory(networkModule, this.provideAsDnsProvider)
    this.provideDnsProvider = castProvider(if ((dnsFactory as Any) is DoubleCheck<*>) dnsFactory else DoubleCheck(dnsFactory))

    val exploreStatisticsFactory = ExploreStatistics_Factory(this.statisticsTrackerProvider, this.provideFlagrRemoteConfigRepositoryProvider, 0)
    this.exploreStatisticsProvider = castProvider(if ((exploreStatisticsFactory as Any) is DoubleCheck<*>) exploreStatisticsFactory else DoubleCheck(exploreStatisticsFactory))

    val gateScriptsServiceFactory = NetworkModule_GateScripsServiceFactory(networkModule, this.provideDefaultOkHttpClientBuilderProvider, this.provideDevSettingsProvider)
    // Must precede the gate scripts time repository and the gate scripts repository, which both
    // read gateScripsServiceProvider.
    this.gateScripsServiceProvider = castProvider(if ((gateScriptsServiceFactory as Any) is DoubleCheck<*>) gateScriptsServiceFactory else DoubleCheck(gateScriptsServiceFactory))
    // Unwrapped, so each get() goes to the factory.
    this.gateScriptsTimeRepositoryProvider = castProvider(SearchAnalyticsPreferences_Factory(this.gateScripsServiceProvider, 4))

    val gateScriptsRepositoryFactory = AppModule_ProvideGateScriptsRepositoryFactory(appModule, this.applicationProvider, this.gateScripsServiceProvider, this.gateScriptsTimeRepositoryProvider, this.provideRxSchedulersProvider, this.provideSharedPreferencesProvider)
    this.provideGateScriptsRepositoryProvider = castProvider(if ((gateScriptsRepositoryFactory as Any) is DoubleCheck<*>) gateScriptsRepositoryFactory else DoubleCheck(gateScriptsRepositoryFactory))

    val allSubscriptionsCommonFactory = CyvatixDatabaseModule_ProvideDatabaseFactory(this.blockingPlacesRepositoryProvider, 4)
    // The common subscriptions repository is read by almost every subscriptions binding that
    // follows, so it has to be assigned first. Being wrapped, it gives all of them one shared
    // instance.
    this.allSubscriptionsCommonRepositoryProvider = castProvider(if ((allSubscriptionsCommonFactory as Any) is DoubleCheck<*>) allSubscriptionsCommonFactory else DoubleCheck(allSubscriptionsCommonFactory))

    // Needs allSubscriptionsCommonRepositoryProvider,
    // provideDirectionSubscriptionsRepositoryProvider and searchDashboardProvider from above.
    val allSubscriptionsDirectionsFactory = DeeplinkResolverRouter_Factory(this.allSubscriptionsCommonRepositoryProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.subscriptionTasksRepositoryProvider, this.provideDirectionSubscriptionsRepositoryProvider, this.searchDashboardProvider, this.provideSearchParamsRepositoryProvider, 16)
    this.allSubscriptionsDirectionsRepositoryProvider = castProvider(if ((allSubscriptionsDirectionsFactory as Any) is DoubleCheck<*>) allSubscriptionsDirectionsFactory else DoubleCheck(allSubscriptionsDirectionsFactory))

    // Unwrapped. It must be assigned before the tickets list repository, which reads
    // segmentViewStateProvider.
    this.segmentViewStateProvider = castProvider(SearchAnalytics_Factory.`create$8`(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE, OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE, ShortLayoverChecker_Factory.InstanceHolder.INSTANCE, this.blockingPlacesRepositoryProvider))

    val ticketSubscriptionsRepositoryFactory = SearchDashboard_Factory(this.provideAppPreferencesProvider, this.provideEventBusProvider, this.provideFeatureFlagsRepositoryProvider, this.provideCommonSubscriptionsRepositoryProvider, this.deviceDataProvider, this.searchDataRepositoryProvider, this.subscriptionDatabaseProvider, this.provideSubscriptionsServiceProvider, this.subscriptionsStatisticsProvider, this.subscriptionTasksRepositoryProvider, 11)
    this.ticketSubscriptionsRepositoryProvider = castProvider(if ((ticketSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) ticketSubscriptionsRepositoryFactory else DoubleCheck(ticketSubscriptionsRepositoryFactory))

    // Reads segmentViewStateProvider and ticketSubscriptionsRepositoryProvider, so the two
    // assignments above must run first.
    val allSubscriptionsTicketsFactory = EmailIntentWrapper_Factory(this.allSubscriptionsCommonRepositoryProvider, this.segmentViewStateProvider, this.subscriptionTasksRepositoryProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.ticketSubscriptionsRepositoryProvider, 19)
    this.allSubscriptionsTicketsRepositoryProvider = castProvider(if ((allSubscriptionsTicketsFactory as Any) is DoubleCheck<*>) allSubscriptionsTicketsFactory else DoubleCheck(allSubscriptionsTicketsFactory))

    val flexibleSubscriptionsRepositoryFactory = DeeplinkResolverRouter_Factory(this.deviceDataProvider, this.provideSubscriptionsServiceProvider, this.flexibleSubscriptionsDaoProvider, this.provideLegacyMinPricesServiceProvider, this.placesRepositoryProvider, this.subscriptionsStatisticsProvider, 15)
    this.flexibleSubscriptionsRepositoryProvider = castProvider(if ((flexibleSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) flexibleSubscriptionsRepositoryFactory else DoubleCheck(flexibleSubscriptionsRepositoryFactory))

    // Needs flexibleSubscriptionsRepositoryProvider from the line above, plus the common
    // repository.
    val allSubscriptionsFlexibleFactory = FaqInteractor_Factory(this.allSubscriptionsCommonRepositoryProvider, this.flexibleSubscriptionsRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 3)
    this.allSubscriptionsFlexibleRepositoryProvider = castProvider(if ((allSubscriptionsFlexibleFactory as Any) is DoubleCheck<*>) allSubscriptionsFlexibleFactory else DoubleCheck(allSubscriptionsFlexibleFactory))

    // The four events modifiers and the outdated modifier must all be assigned before the mediator
    // that combines them.
    val directionsEventsModifierFactory = HotelsPreferencesObserver_Factory(this.allSubscriptionsDirectionsRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 4)
    this.subscriptionsListDirectionsEventsModifierProvider = castProvider(if ((directionsEventsModifierFactory as Any) is DoubleCheck<*>) directionsEventsModifierFactory else DoubleCheck(directionsEventsModifierFactory))

    val ticketEventsModifierFactory = ProfileDeepLinkRouter_Factory(this.allSubscriptionsTicketsRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 3)
    this.subscriptionsListTicketEventsModifierProvider = castProvider(if ((ticketEventsModifierFactory as Any) is DoubleCheck<*>) ticketEventsModifierFactory else DoubleCheck(ticketEventsModifierFactory))

    val flexibleEventsModifierFactory = AppModule_ProvideAssetsFactory(this.allSubscriptionsFlexibleRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 3)
    this.subscriptionsListFlexibleEventsModifierProvider = castProvider(if ((flexibleEventsModifierFactory as Any) is DoubleCheck<*>) flexibleEventsModifierFactory else DoubleCheck(flexibleEventsModifierFactory))

    val updateEventsModifierFactory = EmailIntentWrapper_Factory(this.allSubscriptionsCommonRepositoryProvider, this.allSubscriptionsTicketsRepositoryProvider, this.ticketSubscriptionsRepositoryProvider, this.allSubscriptionsDirectionsRepositoryProvider, this.provideDirectionSubscriptionsRepositoryProvider, 20)
    this.subscriptionsListUpdateEventsModifierProvider = castProvider(if ((updateEventsModifierFactory as Any) is DoubleCheck<*>) updateEventsModifierFactory else DoubleCheck(updateEventsModifierFactory))

    val removeOutdatedModifierFactory = BrowserScriptsRepository_Factory(this.allSubscriptionsCommonRepositoryProvider, 4)
    this.removeOutdatedModifierProvider = castProvider(if ((removeOutdatedModifierFactory as Any) is DoubleCheck<*>) removeOutdatedModifierFactory else DoubleCheck(removeOutdatedModifierFactory))

    // Takes the five modifier providers assigned just above. Adding a modifier means assigning it
    // before this line.
    val subscriptionEventsMediatorFactory = SearchRouter_Factory(this.subscriptionsListDirectionsEventsModifierProvider, this.subscriptionsListTicketEventsModifierProvider, this.subscriptionsListFlexibleEventsModifierProvider, this.subscriptionsListUpdateEventsModifierProvider, this.removeOutdatedModifierProvider, 17)
    this.subscriptionEventsMediatorProvider = castProvider(if ((subscriptionEventsMediatorFactory as Any) is DoubleCheck<*>) subscriptionEventsMediatorFactory else DoubleCheck(subscriptionEventsMediatorFactory))

    val outdatedSubscriptionsRepositoryFactory = SearchRouter_Factory(this.subscriptionDatabaseProvider, this.provideSubscriptionsServiceProvider, this.deviceDataProvider, this.flexibleSubscriptionsDaoProvider, this.provideRxSchedulersProvider, 16)
    this.outdatedSubscriptionsRepositoryProvider = castProvider(if ((outdatedSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) outdatedSubscriptionsRepositoryFactory else DoubleCheck(outdatedSubscriptionsRepositoryFactory))

    // Reads the directions, tickets and flexible list repositories, the mediator, the outdated
    // subscriptions repository and the search dashboard. All of these must be assigned above this
    // line.
    val allSubscriptionsInteractorFactory = AllSubscriptionsInteractor_Factory(this.provideAuthStorageProvider, this.allSubscriptionsCommonRepositoryProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.allSubscriptionsDirectionsRepositoryProvider, this.allSubscriptionsTicketsRepositoryProvider, this.allSubscriptionsFlexibleRepositoryProvider, this.flexibleSubscriptionsRepositoryProvider, this.subscriptionEventsMediatorProvider, this.provideRxSchedulersProvider, this.provideFeatureFlagsRepositoryProvider, this.subscriptionsStatisticsProvider, this.outdatedSubscriptionsRepositoryProvider, this.blockingPlacesRepositoryProvider, this.searchDashboardProvider, this.provideAppPreferencesProvider, 0)
    this.allSubscriptionsInteractorProvider = castProvider(if ((allSubscriptionsInteractorFactory as Any) is DoubleCheck<*>) allSubscriptionsInteractorFactory else DoubleCheck(allSubscriptionsInteractorFactory))

    val supportSocialNetworksFactory = SupportSocialNetworksRepository_Factory(this.provideMobileInfoServiceProvider)
    this.supportSocialNetworksRepositoryProvider = castProvider(if ((supportSocialNetworksFactory as Any) is DoubleCheck<*>) supportSocialNetworksFactory else DoubleCheck(supportSocialNetworksFactory))

    val unitSystemFormatterFactory = AppModule_AppVersionFactory(appModule, this.applicationProvider)
    this.provideUnitSystemFormatterProvider = castProvider(if ((unitSystemFormatterFactory as Any) is DoubleCheck<*>) unitSystemFormatterFactory else DoubleCheck(unitSystemFormatterFactory))

    // Same wrap as the inline pattern, done through DoubleCheck.provider.
    this.licenseUrlProvider = DoubleCheck.provider(LicenseUrlProvider_Factory.create(this.apiPathProvider))

    val brandTicketBuyInfoFactory = FiltersAnalytics_Factory(this.brandTicketRepositoryProvider, this.searchDataRepositoryProvider, this.provideSearchParamsRepositoryProvider, 4)
    this.brandTicketBuyInfoFactoryProvider = castProvider(if ((brandTicketBuyInfoFactory as Any) is DoubleCheck<*>) brandTicketBuyInfoFactory else DoubleCheck(brandTicketBuyInfoFactory))

    // Takes the cached profileRepositoryProvider, not profileRepositoryImplProvider, so it shares
    // the component's single profile repository.
    val priceMapFiltersRepositoryFactory = ChainsFilterPresenter_Factory(this.provideSharedPreferencesProvider, this.profileRepositoryProvider, this.provideAuthStorageProvider, 3)
    this.priceMapFiltersRepositoryProvider = castProvider(if ((priceMapFiltersRepositoryFactory as Any) is DoubleCheck<*>) priceMapFiltersRepositoryFactory else DoubleCheck(priceMapFiltersRepositoryFactory))

    val probableBookingsRepositoryFactory = RemoveFlag_Factory(this.provideBookingsServiceProvider, 3)
    this.probableBookingsRepositoryProvider = castProvider(if ((probableBookingsRepositoryFactory as Any) is DoubleCheck<*>) probableBookingsRepositoryFactory else DoubleCheck(probableBookingsRepositoryFactory))

    // Must precede the countries data source, which reads provideRetrofitProvider.
    val retrofitFactory = CountriesModule_ProvideRetrofitFactory(countriesModule, this.provideDefaultOkHttpClientProvider)
    this.provideRetrofitProvider = castProvider(if ((retrofitFactory as Any) is DoubleCheck<*>) retrofitFactory else DoubleCheck(retrofitFactory))

    val countriesDataSourceFactory = CountriesModule_CountriesDataSourceFactory(countriesModule, this.provideRetrofitProvider)
    this.countriesDataSourceProvider = castProvider(if ((countriesDataSourceFactory as Any) is DoubleCheck<*>) countriesDataSourceFactory else DoubleCheck(countriesDataSourceFactory))

    // Unwrapped. The citizenship repository below is the one that caches.
    this.citizenshipPreferencesDataSourceProvider = CitizenshipPreferencesDataSource_Factory(this.provideSharedPreferencesProvider, 0)

    val citizenshipsCacheFactory = CitizenshipModule_Companion_CitizenshipsCacheDataSourceFactory.InstanceHolder.INSTANCE
    this.citizenshipsCacheDataSourceProvider = castProvider(if ((citizenshipsCacheFactory as Any) is DoubleCheck<*>) citizenshipsCacheFactory else DoubleCheck(citizenshipsCacheFactory))

    // Reads the countries, preferences and cache data sources assigned above, so those three lines
    // must run first.
    val citizenshipRepositoryFactory = NetworkModule_ProvideLoggingInterceptorFactory(this.countriesDataSourceProvider, this.citizenshipPreferencesDataSourceProvider, this.citizenshipsCacheDataSourceProvider, 2)
    // Holds the bare factory. Only citizenshipRepositoryProvider on the next line caches.
    this.citizenshipRepositoryImplProvider = castProvider(citizenshipRepositoryFactory)
    this.citizenshipRepositoryProvider = castProvider(if ((citizenshipRepositoryFactory as Any) is DoubleCheck<*>) citizenshipRepositoryFactory else DoubleCheck(citizenshipRepositoryFactory))

    val mailingServiceFactory = NetworkModule_ProvideMailingServiceFactory(networkModule, this.provideDefaultOkHttpClientProvider)
    this.provideMailingServiceProvider = castProvider(if ((mailingServiceFactory as Any) is DoubleCheck<*>) mailingServiceFactory else DoubleCheck(mailingServiceFactory))

    // Reads provideMailingServiceProvider, so the mailing service has to be assigned first.
    val mailingRepositoryFactory = EmailIntentWrapper_Factory(this.provideAppPreferencesProvider, this.currenciesRepositoryProvider, this.deviceDataProvider, this.provideFirebaseInstanceIdProvider, this.provideMailingServiceProvider, 15)
    this.mailingRepositoryProvider = castProvider(if ((mailingRepositoryFactory as Any) is DoubleCheck<*>) mailingRepositoryFactory else DoubleCheck(mailingRepositoryFactory))

    // The factory is a shared INSTANCE, while the wrapper gives one validator state object per
    // component.
    val searchFormValidatorStateFactory = SearchFormValidatorState_Factory.InstanceHolder.INSTANCE
    this.searchFormValidatorStateProvider = castProvider(if ((searchFormValidatorStateFactory as Any) is DoubleCheck<*>) searchFormValidatorStateFactory else DoubleCheck(searchFormValidatorStateFactory))

    val selectedPassengersRepositoryFactory = SelectedPassengersRepository_Factory.InstanceHolder.INSTANCE
    this.selectedPassengersRepositoryProvider = castProvider(if ((selectedPassengersRepositoryFactory as Any) is DoubleCheck<*>) selectedPassengersRepositoryFactory else DoubleCheck(selectedPassengersRepositoryFactory))

    // The promo, tab explore, weekends, events and personalization services are built on
    // provideExploreOkHttpClientProvider. The vsepoka and eurotours services use
    // provideDefaultOkHttpClientProvider. Each is wrapped, so one service object exists per
    // component.
    val promoServiceFactory = NetworkModule_ProvidePromoServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
    this.providePromoServiceProvider = castProvider(if ((promoServiceFactory as Any) is DoubleCheck<*>) promoServiceFactory else DoubleCheck(promoServiceFactory))

    val vsepokaServiceFactory = ExploreStatistics_Factory(networkModule, this.provideDefaultOkHttpClientProvider)
    this.provideVsepokaServiceProvider = castProvider(if ((vsepokaServiceFactory as Any) is DoubleCheck<*>) vsepokaServiceFactory else DoubleCheck(vsepokaServiceFactory))

    val tabExploreServiceFactory = NetworkModule_ProvideTabExploreServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
    this.provideTabExploreServiceProvider = castProvider(if ((tabExploreServiceFactory as Any) is DoubleCheck<*>) tabExploreServiceFactory else DoubleCheck(tabExploreServiceFactory))

    val workManagerFactory = AppModule_ProvideWorkManagerFactory(appModule, this.applicationProvider)
    this.provideWorkManagerProvider = castProvider(if ((workManagerFactory as Any) is DoubleCheck<*>) workManagerFactory else DoubleCheck(workManagerFactory))

    val weekendsServiceFactory = NetworkModule_ProvideWeekendsServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
    this.provideWeekendsServiceProvider = castProvider(if ((weekendsServiceFactory as Any) is DoubleCheck<*>) weekendsServiceFactory else DoubleCheck(weekendsServiceFactory))

    val eurotoursServiceFactory = BrowserPresenter_Factory(networkModule, this.provideDefaultOkHttpClientProvider)
    this.provideEurotoursServiceProvider = castProvider(if ((eurotoursServiceFactory as Any) is DoubleCheck<*>) eurotoursServiceFactory else DoubleCheck(eurotoursServiceFactory))

    val eventsServiceFactory = NetworkModule_ProvideEventsServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
    this.provideEventsServiceProvider = castProvider(if ((eventsServiceFactory as Any) is DoubleCheck<*>) eventsServiceFactory else DoubleCheck(eventsServiceFactory))

    val personalizationServiceFactory = FiltersRouter_Factory(networkModule, this.provideExploreOkHttpClientProvider)
    this.providePersonalizationServiceProvider = castProvider(if ((personalizationServiceFactory as Any) is DoubleCheck<*>) personalizationServiceFactory else DoubleCheck(personalizationServiceFactory))

    // Reads searchDashboardProvider and therefore shares the dashboard instance with the other
    // consumers above.
    val searchProgressUpdaterFactory = AppModule_ProvideMoshiFactory(this.searchDashboardProvider, 4)
    this.searchProgressUpdaterProvider = castProvider(if ((searchProgressUpdaterFactory as Any) is DoubleCheck<*>) searchProgressUpdaterFactory else DoubleCheck(searchProgressUpdaterFactory))

    // One factory backs two fields. gatesDowngradeRepositoryImplProvider2 gets it bare, and
    // provideGatesDowngradeRepositoryProvider2 gets the cached wrapper.
    val gatesDowngradeRepositoryFactory = NetworkModule_ProvideLegacyMinPricesServiceFactory(this.provideFlagrRemoteConfigRepositoryProvider, cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper_Factory.InstanceHolder.INSTANCE)
    this.gatesDowngradeRepositoryImplProvider2 = castProvider(gatesDowngradeRepositoryFactory)
    this.provideGatesDowngradeRepositoryProvider2 = castProvider(if ((gatesDowngradeRepositoryFactory as Any) is DoubleCheck<*>) gatesDowngradeRepositoryFactory else DoubleCheck(gatesDowngradeRepositoryFactory))

    // Reads provideDatabaseProvider, which this method does not assign, so it must be set before
    // initialize3 runs.
    val flightsBookingInfoDaoFactory = TicketInfoStatesInteractor_Factory(this.provideDatabaseProvider, 4)
    this.providesFlightsBookingInfoDaoProvider = castProvider(if ((flightsBookingInfoDaoFactory as Any) is DoubleCheck<*>) flightsBookingInfoDaoFactory else DoubleCheck(flightsBookingInfoDaoFactory))
  }
}
