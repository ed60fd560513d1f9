package ru.cyvatix.di

import android.content.ContentResolver

import cyvatix.common.ads.api.AdvertisementProvider
import cyvatix.common.browser.BrowserScriptsRepository_Factory
import cyvatix.common.bulletlist.presentation.BulletListPresenter_Factory
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory
import cyvatix.common.database.DatabaseApi
import cyvatix.common.di.android.fragment.DaggerFragmentFactory
import cyvatix.common.di.android.fragment.DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory
import cyvatix.common.gdprpolicy.data.datasource.PolicyDataSource
import cyvatix.common.gdprpolicy.data.repository.PolicyRepositoryImpl
import cyvatix.common.navigation.AppRouter
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.priceutils.PriceFormatter_Factory
import cyvatix.flights.ads.mediabanner.MediaBannerTargetingParamsFactory
import cyvatix.flights.booking.api.BuyApi
import cyvatix.flights.booking.assisted.booking.BookingRouter_Factory
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.assisted.services.ServicesRouter_Factory
import cyvatix.flights.booking.paymentsuccess.impl.data.OpenHotelSearchEventRepositoryImpl
import cyvatix.flights.booking.paymentsuccess.impl.data.OpenHotelSearchEventRepositoryImpl_Factory
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache_Factory
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.InitFiltersUseCase_Factory
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import cyvatix.flights.search.filters.domain.presets.AddFilterPresetUseCase
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase
import cyvatix.flights.search.informer.data.mapper.InformerMessageMapper_Factory
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker_Factory
import cyvatix.profile.ProfileDeepLinkRouter_Factory
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory
import cyvatix.profile.home.documents.DocumentsRouter_Factory
import cyvatix.profile.home.other.OtherRouter_Factory
import cyvatix.profile.home.other.rateapp.RateAppDialogRouter_Factory
import cyvatix.profile.old.screen.faq.FaqInteractor_Factory
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository
import com.google.android.gms.internal.ads.zzbx
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory
import com.calbelor.analytics.search.SearchAnalytics_Factory
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterPresenter_Factory
import com.calbelor.ui.screen.filters.vibe.VibeFilterInteractor_Factory
import com.calbelor.ui.screen.hotel.main.model.HotelScreenPhaseInteractor_Factory
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapFactory

import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.ads.brandticket.BrandTicketTargetingParamsFactory
import ru.cyvatix.api.authorization.AuthService
import ru.cyvatix.api.autofill.AutofillApi
import ru.cyvatix.api.bestprices.BestPricesService
import ru.cyvatix.api.bookings.BookingsService
import ru.cyvatix.api.buyreview.BuyReviewApi
import ru.cyvatix.core.clientinfo.ClientInfo
import ru.cyvatix.db.bookings.BookingDao
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.firebase.FirebaseRepository_Factory
import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.hotels.HotelsSearchInteractor_Factory
import ru.cyvatix.remoteconfig.RemoteConfigInitializer_Factory
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository_Factory
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository_Factory
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository_Factory
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.countries.CountryRepository_Factory
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory
import ru.cyvatix.repositories.minprices.MinPricesRepository
import ru.cyvatix.repositories.minprices.MinPricesRepository_Factory
import ru.cyvatix.repositories.partners.PartnersInfoRepository
import ru.cyvatix.repositories.partners.PartnersInfoRepository_Factory
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.plane.PlanesRepository_Factory
import ru.cyvatix.repositories.plane.source.AircraftStorage
import ru.cyvatix.repositories.plane.source.AircraftStorage_Factory
import ru.cyvatix.repositories.results.directtickets.DirectTicketsRepositoryImpl
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository_Factory
import ru.cyvatix.screen.common.repository.LocationSearchRepository
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase_Factory
import ru.cyvatix.search.badges.BadgesInteractor_Factory
import ru.cyvatix.search.searchsource.SearchSourceStore_Factory
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory
import ru.cyvatix.sort.domain.SortFactory_Factory
import ru.cyvatix.source.DeviceDataProvider_Factory
import ru.cyvatix.statistics.NavigationStatisticsInteractor
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.ui.SnackbarDelegate_Factory
import ru.cyvatix.utils.AppCrashHandler
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory
import ru.cyvatix.utils.email.EmailIntentWrapper
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory

/**
 * Part of the generated application component. This section wires the
 * provider graph for a group of repositories, services and clients, and
 * stores the resulting providers in the component's fields.
 */
class DaggerAppComponent : AppComponent {
    /**
     * Every provider field stays null until initialize2 assigns it. A factory built before a field
     * is set holds that null.
     */
    @JvmField var addFilterPresetUseCaseProvider: Provider<AddFilterPresetUseCase>? = null
    @JvmField var advertisementProvider2: Provider<AdvertisementProvider>? = null
    @JvmField var aircraftStorageProvider: Provider<AircraftStorage>? = null
    @JvmField var airlinesInfoRepositoryProvider: Provider<AirlinesInfoRepository>? = null
    @JvmField var alternativeDirectFlightsRepositoryProvider: Provider<AlternativeDirectFlightsRepository>? = null
    @JvmField var alternativeFlightRepositoryProvider: Provider<AlternativeFlightRepository>? = null
    @JvmField var baggageInfoRepositoryProvider: Provider<BaggageInfoRepository>? = null
    @JvmField var bannerConfigurationCacheProvider: Provider<BannerConfigurationCache>? = null
    @JvmField var bindRestrictionsRepositoryProvider: Provider<RestrictionsRepository>? = null
    @JvmField var bookingDaoProvider: Provider<BookingDao>? = null
    @JvmField var brandTicketRepositoryProvider: Provider<BrandTicketRepository>? = null
    @JvmField var brandTicketTargetingParamsFactoryProvider: Provider<BrandTicketTargetingParamsFactory>? = null
    @JvmField var clearFilterPresetsUseCaseProvider: Provider<ClearFilterPresetsUseCase>? = null
    @JvmField var convenientLayoverCheckerProvider: Provider<ConvenientLayoverChecker>? = null
    @JvmField var countryRepositoryProvider: Provider<CountryRepository>? = null
    @JvmField var currencyPriceConverterProvider: Provider<CurrencyPriceConverter>? = null
    @JvmField var directTicketsRepositoryImplProvider: Provider<DirectTicketsRepositoryImpl>? = null
    @JvmField var emailIntentWrapperProvider: Provider<EmailIntentWrapper>? = null
    @JvmField var emergencyInformerInteractorProvider: Provider<EmergencyInformerInteractor>? = null
    @JvmField var emergencyInformerRepositoryProvider: Provider<EmergencyInformerRepository>? = null
    @JvmField var firebaseRepositoryProvider: Provider<FirebaseRepository>? = null
    @JvmField var fragmentFactoryProvider: Provider<DaggerFragmentFactory>? = null
    @JvmField var getCreateAndSaveFiltersUseCaseProvider: Provider<CreateAndSaveFiltersUseCase>? = null
    @JvmField var getFilterPresetsRepositoryProvider: Provider<FilterPresetsRepository>? = null
    @JvmField var getFiltersHistoryRepositoryProvider: Provider<FiltersHistoryRepository>? = null
    @JvmField var getFiltersRepositoryProvider: Provider<FiltersRepository>? = null
    @JvmField var hotelsSearchInteractorProvider: Provider<HotelsSearchInteractor>? = null
    @JvmField var initFiltersUseCaseProvider: Provider<InitFiltersUseCase>? = null
    @JvmField var locationSearchRepositoryProvider: Provider<LocationSearchRepository>? = null
    @JvmField var mediaBannerTargetingParamsFactoryProvider: Provider<MediaBannerTargetingParamsFactory>? = null
    @JvmField var minPricesRepositoryProvider: Provider<MinPricesRepository>? = null
    @JvmField var navigationStatisticsInteractorProvider: Provider<NavigationStatisticsInteractor>? = null
    @JvmField var openHotelSearchEventRepositoryImplProvider: Provider<OpenHotelSearchEventRepositoryImpl>? = null
    @JvmField var partnersInfoRepositoryProvider: Provider<PartnersInfoRepository>? = null
    @JvmField var planesRepositoryProvider: Provider<PlanesRepository>? = null
    @JvmField var policyDataSourceProvider: Provider<PolicyDataSource>? = null
    @JvmField var policyRepositoryImplProvider: Provider<PolicyRepositoryImpl>? = null
    /**
     * This binding is typed as Any, so anything that reads it gets no interface type and has to
     * cast.
     */
    @JvmField var policyRepositoryProvider: Provider<Any>? = null
    @JvmField var priceFormatterProvider: Provider<PriceFormatter>? = null
    @JvmField var provideAbTestLocalConfigProvider: Provider<AbTestLocalConfig>? = null
    @JvmField var provideAbTestsRepositoryProvider: Provider<AbTestRepository>? = null
    @JvmField var provideAfterBuyServiceProvider: Provider<BuyReviewApi.Service>? = null
    @JvmField var provideAppCrashHandlerProvider: Provider<AppCrashHandler>? = null
    @JvmField var provideAppRouterProvider: Provider<AppRouter>? = null
    @JvmField var provideAssistedBookingApiProvider: Provider<AssistedBookingApi>? = null
    @JvmField var provideAssistedOkHttpClientProvider: Provider<OkHttpClient>? = null
    @JvmField var provideAuthRepositoryProvider: Provider<AuthRepository>? = null
    @JvmField var provideAuthServiceProvider: Provider<AuthService>? = null
    @JvmField var provideAutofillServiceProvider: Provider<AutofillApi.Service>? = null
    @JvmField var provideBestPricesServiceProvider: Provider<BestPricesService>? = null
    @JvmField var provideBookingsServiceProvider: Provider<BookingsService>? = null
    @JvmField var provideBrowserStatisticsPersistentDataProvider: Provider<BuyStatisticsPersistentData>? = null
    @JvmField var provideBuyApiProvider: Provider<BuyApi>? = null
    @JvmField var provideClientInfoBuilderProvider: Provider<ClientInfo.Builder>? = null
    @JvmField var provideCommonSubscriptionsRepositoryProvider: Provider<CommonSubscriptionsRepository>? = null
    @JvmField var provideContentResolverProvider: Provider<ContentResolver>? = null
    @JvmField var provideDatabaseProvider: Provider<DatabaseApi>? = null
    @JvmField var provideDirectTicketsRepositoryProvider: Provider<DirectTicketsRepository>? = null
    @JvmField var provideEmailComposerProvider: Provider<FeedbackEmailComposer>? = null
    /**
     * The builder is scoped, so every consumer gets the same OkHttpClient.Builder instance.
     */
    @JvmField var provideExploreOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>? = null
    @JvmField var provideExploreOkHttpClientProvider: Provider<OkHttpClient>? = null

    /**
     * Every factory below captures the provider fields it is given at construction time, so each
     * field used as an argument must already be assigned when its line runs; a field that is still
     * null there stays null inside that factory. The unchecked casts narrow concrete-type
     * providers to their bound interface types.
     */
    @Suppress("UNCHECKED_CAST")
    fun initialize2(
        appModule: AppModule,
        databaseModule: DatabaseModule,
        mediaBannerModule: MediaBannerModule,
        networkModule: NetworkModule,
        statisticsModule: StatisticsModule,
        subscriptionsModule: SubscriptionsModule,
        travelRestrictionsDataModule: TravelRestrictionsDataModule,
        getFiltersDependencies: zzbx,
        advertisementProvider: AdvertisementProvider
    ) {
        // DoubleCheck memoizes the first get(). The instance is created lazily, at most once per
        // component, and is shared by every consumer, including when calls come from several
        // threads.
        provideCommonSubscriptionsRepositoryProvider = DoubleCheck.provider(
                SearchStatisticsInteractor_Factory(
                        subscriptionsModule,
                        provideAppPreferencesProvider,
                        deviceDataProvider,
                        provideFirebaseInstanceIdProvider,
                        provideNotificationServiceProvider,
                        provideAuthStorageProvider,
                        searchDataRepositoryProvider,
                        subscriptionDatabaseProvider,
                        subscriptionsPreferencesProvider,
                        provideSubscriptionsServiceProvider,
                        subscriptionsStatisticsProvider,
                        flexibleSubscriptionsDaoProvider
                )
        )
        provideStatisticsProvider = DoubleCheck.provider(
                StatisticsModule_ProvideStatisticsFactory(
                        statisticsModule,
                        provideUserIdentificationPrefsProvider,
                        statisticsTrackerProvider
                )
        )
        searchMetricsRepositoryProvider = DoubleCheck.provider(
                DocumentsRouter_Factory(
                        sightseeingLayoverCheckerProvider, searchParamsRepositoryV1ImplProvider, 2
                )
        )
        baggageInfoRepositoryProvider = DoubleCheck.provider(
                BaggageInfoRepository_Factory(searchMetricsRepositoryProvider, 0)
        )
        // Because the builder is scoped, every consumer, including the mobile intelligence
        // repository below, gets the same Builder object rather than a fresh one.
        provideClientInfoBuilderProvider = DoubleCheck.provider(
                MobileIntelligenceModule_ProvideClientInfoBuilderFactory(applicationProvider)
        )
        firebaseRepositoryProvider = DoubleCheck.provider(
                FirebaseRepository_Factory(provideSharedPreferencesProvider, 0)
        )
        // InstanceHolder.INSTANCE is a shared factory with no dependencies. DoubleCheck is still
        // needed so the component hands out one instance instead of a new one per get().
        subscriptionTasksRepositoryProvider =
                DoubleCheck.provider(SubscriptionTasksRepository_Factory.InstanceHolder.INSTANCE)
        // The legacy min prices service is used by the min prices repository and again by the
        // alternative flight repository at the end of this method, so it must be assigned before
        // both.
        provideLegacyMinPricesServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideLegacyMinPricesServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        )
        minPricesRepositoryProvider = DoubleCheck.provider(
                MinPricesRepository_Factory(provideLegacyMinPricesServiceProvider, 0)
        )
        // The mobile intelligence service feeds the repository right below and both alternative
        // flight repositories, so it has to precede all three.
        provideMobileIntelligenceServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideMobileIntelligenceServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        )
        provideMobileIntelligenceRepositoryProvider = DoubleCheck.provider(
                MobileIntelligenceModule_ProvideMobileIntelligenceRepositoryFactory(
                        applicationProvider,
                        provideMobileIntelligenceServiceProvider,
                        provideClientInfoBuilderProvider,
                        currenciesRepositoryProvider
                )
        )
        provideAutofillServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideAutofillServiceFactory(
                        networkModule, provideLoggingInterceptorProvider
                )
        )
        provideBestPricesServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideBestPricesServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        )
        // Moshi and the Rx schedulers must be assigned before the buy API below, which takes both.
        provideMoshiProvider = DoubleCheck.provider(AppModule_ProvideMoshiFactory(appModule))
        provideRxSchedulersProvider =
                DoubleCheck.provider(AppModule_ProvideRxSchedulersFactory(appModule))
        // searchHostInterceptorProvider is read by the buy API and the assisted booking API, so it
        // has to precede both.
        searchHostInterceptorProvider = DoubleCheck.provider(
                FirebaseRepository_Factory(provideDevSettingsProvider, 1)
        )
        provideBuyApiProvider = DoubleCheck.provider(
                NetworkModule_ProvideBuyApiFactory(
                        networkModule,
                        provideMoshiProvider,
                        provideHostConfigProvider,
                        provideRxSchedulersProvider,
                        searchHostInterceptorProvider,
                        provideAuthOkHttpClientBuilderProvider
                )
        )
        provideMobileInfoServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideMobileInfoServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        )
        providePriceMapServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvidePriceMapServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientBuilderProvider
                )
        )
        provideUrlShortenerProvider = DoubleCheck.provider(
                NetworkModule_ProvideUrlShortenerFactory(
                        networkModule,
                        buildInfoProvider,
                        provideDefaultOkHttpClientProvider
                )
        )
        provideMinPricesServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideMinPricesServiceFactory(
                        networkModule, provideDefaultOkHttpClientProvider
                )
        )
        provideHistoryServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideHistoryServiceFactory(
                        networkModule, apiPathProvider, provideAuthOkHttpClientProvider
                )
        )
        provideAuthServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideAuthServiceFactory(
                        networkModule, apiPathProvider, provideDefaultOkHttpClientBuilderProvider
                )
        )
        provideProfileServiceProvider = DoubleCheck.provider(
                DeviceDataProvider_Factory(
                        networkModule, apiPathProvider, provideAuthOkHttpClientProvider
                )
        )
        // Assisted chain: the error interceptor goes into the assisted OkHttp client, and that
        // client goes into the assisted booking API. Changing the order would pass null into the
        // next factory.
        provideOkHttpAssistedErrorInterceptorProvider = DoubleCheck.provider(
                OtherRouter_Factory(
                        asAppStatisticsProvider, deviceDataProvider, 2
                )
        )
        provideAssistedOkHttpClientProvider = DoubleCheck.provider(
                SearchAnalytics_Factory(
                        provideOkHttpAssistedErrorInterceptorProvider,
                        provideCommonInterceptorsProvider,
                        provideCommonNetworkInterceptorsProvider,
                        provideAsDnsProvider,
                        6
                )
        )
        provideAssistedBookingApiProvider = DoubleCheck.provider(
                FaqInteractor_Factory(
                        provideAssistedOkHttpClientProvider,
                        provideHostConfigProvider,
                        searchHostInterceptorProvider,
                        2
                )
        )
        provideMobileTrackingServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideMobileTrackingServiceFactory(
                        networkModule,
                        provideAuthOkHttpClientProvider
                )
        )
        provideAfterBuyServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideAfterBuyServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        )
        provideBookingsServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvideBookingsServiceFactory(
                        networkModule, apiPathProvider, provideAuthOkHttpClientProvider
                )
        )
        locationSearchRepositoryProvider = DoubleCheck.provider(
                FirebaseRepository_Factory(providePlacesServiceProvider, 6)
        )
        // Explore chain: builder, then client, then restrictions API service, then restrictions
        // repository. Each step reads the field assigned just before it.
        provideExploreOkHttpClientBuilderProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideExploreOkHttpClientBuilderFactory(
                                networkModule,
                                provideDefaultOkHttpClientBuilderProvider,
                                provideDevSettingsProvider
                        )
                )
        provideExploreOkHttpClientProvider = DoubleCheck.provider(
                NetworkModule_ProvideExploreOkHttpClientFactory(
                        networkModule, provideExploreOkHttpClientBuilderProvider
                )
        )
        provideRestrictionsApiServiceProvider = DoubleCheck.provider(
                ShouldUseBannerConfigUseCase_Factory(
                        travelRestrictionsDataModule, provideExploreOkHttpClientProvider
                )
        )
        // The unscoped implementation provider is kept alongside the scoped binding.
        val restrictionsRepositoryImplFactory =
                SortFactory_Factory(provideRestrictionsApiServiceProvider, 5)
        // This field keeps the unscoped factory, so each get() builds a new repository, while the
        // interface binding below hands out one shared instance. Code that asks for the
        // implementation type and code that asks for the interface therefore get different
        // objects.
        restrictionsRepositoryImplProvider = restrictionsRepositoryImplFactory
        bindRestrictionsRepositoryProvider = DoubleCheck.provider(
                restrictionsRepositoryImplFactory
        ) as Provider<RestrictionsRepository>
        providePlanesServiceProvider = DoubleCheck.provider(
                NetworkModule_ProvidePlanesServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        )
        // The aircraft storage is unscoped, but the memoized planes repository calls get() only
        // when it is itself first created, so it keeps one storage for its whole life.
        aircraftStorageProvider = AircraftStorage_Factory(applicationProvider, 0)
        planesRepositoryProvider = DoubleCheck.provider(
                PlanesRepository_Factory(
                        providePlanesServiceProvider, aircraftStorageProvider, 0
                )
        )
        provideStatsPrefsRepositoryProvider = DoubleCheck.provider(
                PassengerPriceHintFormatter_Factory(
                        statisticsModule, buildInfoProvider, provideSharedPreferencesProvider
                )
        )
        provideAuthRepositoryProvider = DoubleCheck.provider(
                ProfileDeepLinkRouter_Factory(appModule, provideAuthServiceProvider)
        )
        bookingDaoProvider = DoubleCheck.provider(
                DatabaseModule_BookingDaoFactory(
                        databaseModule, cyvatixDatabaseHelperProvider
                )
        )
        airlinesInfoRepositoryProvider = DoubleCheck.provider(
                AirlinesInfoRepository_Factory(
                        cyvatixDbManagerProvider,
                        provideAssetsProvider,
                        provideSharedPreferencesProvider,
                        provideMobileInfoServiceProvider
                )
        )
        partnersInfoRepositoryProvider = DoubleCheck.provider(
                PartnersInfoRepository_Factory(
                        provideSharedPreferencesProvider,
                        provideMobileInfoServiceProvider,
                        provideAssetsProvider,
                        cyvatixDbManagerProvider
                )
        )
        // The flagr repository and the A/B tests repository receive the same memoized local config
        // provider, so they share one config instance.
        provideAbTestLocalConfigProvider = DoubleCheck.provider(
                AppModule_ProvideAuthStorageFactory(
                        applicationProvider, buildInfoProvider, 3
                )
        )
        provideFlagrAbTestRepositoryProvider = DoubleCheck.provider(
                AgenciesFilterPresenter_Factory(
                        provideAbTestLocalConfigProvider,
                        statisticsTrackerProvider,
                        provideFlagrRemoteConfigProvider,
                        3
                )
        )
        provideAbTestsRepositoryProvider = DoubleCheck.provider(
                BookingRouter_Factory(
                        provideAbTestLocalConfigProvider,
                        provideFirebaseRemoteConfigProvider,
                        statisticsTrackerProvider,
                        2
                )
        )
        // The remote config initializer and the two A/B test repositories read the same scoped
        // remote-config providers, so they observe the same config objects.
        remoteConfigInitializerProvider = DoubleCheck.provider(
                RemoteConfigInitializer_Factory(
                        buildInfoProvider,
                        provideFirebaseRemoteConfigProvider,
                        provideFlagrRemoteConfigProvider,
                        0
                )
        )
        provideContentResolverProvider =
                DoubleCheck.provider(AppModule_ProvideContentResolverFactory(appModule, applicationProvider))
        provideResultsPersistentDataProvider = DoubleCheck.provider(
                StatisticsModule_ProvideResultsPersistentDataFactory(statisticsModule)
        )
        provideFiltersPersistentDataProvider = DoubleCheck.provider(
                StatisticsModule_ProvideFiltersPersistentDataFactory(statisticsModule)
        )
        provideBrowserStatisticsPersistentDataProvider =
                DoubleCheck.provider(RateUsAnalytics_Factory(statisticsModule))
        provideAppCrashHandlerProvider = DoubleCheck.provider(
                HotelsPreferencesObserver_Factory(appModule, provideSharedPreferencesProvider)
        )
        hotelsSearchInteractorProvider =
                DoubleCheck.provider(HotelsSearchInteractor_Factory.InstanceHolder.INSTANCE)
        provideAppRouterProvider =
                DoubleCheck.provider(AppModule_ProvideAppRouterFactory(appModule))
        // The email intent wrapper is scoped and must exist before the email composer below, which
        // takes it as its only dependency besides the module.
        emailIntentWrapperProvider = DoubleCheck.provider(
                EmailIntentWrapper_Factory(
                        deviceDataProvider,
                        buildInfoProvider,
                        provideAuthStorageProvider,
                        provideUserIdentificationPrefsProvider,
                        provideLocaleRepositoryProvider,
                        0
                )
        )
        provideEmailComposerProvider = DoubleCheck.provider(
                AppModule_ProvideEmailComposerFactory(
                        appModule, emailIntentWrapperProvider
                )
        )
        provideNavigatorHolderProvider =
                DoubleCheck.provider(AppModule_ProvideNavigatorHolderFactory(appModule))
        providePermissionsDelegateProvider =
                DoubleCheck.provider(AppModule_ProvidePermissionsDelegateFactory(appModule))
        // The permissions delegate must be assigned first because this factory reads it.
        provideMrButlerProvider = DoubleCheck.provider(
                AppModule_ProvideMrButlerFactory(
                        appModule,
                        providePermissionsDelegateProvider
                )
        )
        provideFirebaseAnalyticsProvider = DoubleCheck.provider(
                StatisticsModule_ProvideFirebaseAnalyticsFactory(
                        statisticsModule, applicationProvider
                )
        )
        provideTrapOkHttpClientProvider = DoubleCheck.provider(
                NetworkModule_ProvideTrapOkHttpClientFactory(
                        networkModule,
                        provideDefaultOkHttpClientBuilderProvider,
                        provideDevSettingsProvider
                )
        )
        // The price formatter and the currency converter both read currenciesRepositoryProvider,
        // so they share whatever instance that binding yields.
        priceFormatterProvider = DoubleCheck.provider(
                PriceFormatter_Factory(
                        currenciesRepositoryProvider,
                        provideStringProvider,
                        0
                )
        )
        currencyPriceConverterProvider = DoubleCheck.provider(
                NetworkModule_ProvidePromoServiceFactory(
                        currenciesRepositoryProvider,
                        currencyRatesRepositoryProvider,
                        1
                )
        )

        countryRepositoryProvider = DoubleCheck.provider(
                CountryRepository_Factory(provideAssetsProvider, 0)
        )

        searchSourceStoreProvider =
                DoubleCheck.provider(SearchSourceStore_Factory.InstanceHolder.INSTANCE)
        // The four layover checkers come from shared no-dependency factories. They are passed as
        // providers, so a new checker is obtained on each get() of those factories, not just once.
        convenientLayoverCheckerProvider = DoubleCheck.provider(
                BadgesInteractor_Factory(
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        LongLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        1
                )
        )
        bannerConfigurationCacheProvider =
                DoubleCheck.provider(BannerConfigurationCache_Factory.InstanceHolder.INSTANCE)
        // This uses the same pattern as the restrictions binding: the implementation field is
        // unscoped and only the DirectTicketsRepository binding is memoized.
        val directTicketsRepositoryImplFactory =
                HotelScreenPhaseInteractor_Factory(searchDataRepositoryProvider, 3)
        directTicketsRepositoryImplProvider = directTicketsRepositoryImplFactory
        provideDirectTicketsRepositoryProvider = DoubleCheck.provider(
                directTicketsRepositoryImplFactory
        ) as Provider<DirectTicketsRepository>
        // The data source is unscoped, and so is the repository implementation built on it; only
        // policyRepositoryProvider memoizes. Each new implementation instance also gets a fresh
        // data source.
        val policyDataSourceFactory = VibeFilterInteractor_Factory(provideSharedPreferencesProvider, 1)
        policyDataSourceProvider = policyDataSourceFactory as Provider<PolicyDataSource>
        val policyRepositoryImplFactory = ServicesRouter_Factory(policyDataSourceFactory, 1)
        policyRepositoryImplProvider = policyRepositoryImplFactory
        policyRepositoryProvider = DoubleCheck.provider(policyRepositoryImplFactory) as Provider<Any>
        // The database is scoped and built lazily. The three DAO providers below all take this one
        // provider, so every DAO comes from the same database instance, and the database is first
        // opened when one of them is first requested.
        provideDatabaseProvider = DoubleCheck.provider(
                CyvatixDatabaseModule_ProvideDatabaseFactory(applicationProvider, 0)
        )
        providesSessionEventLogDaoProvider = DoubleCheck.provider(
                CopyToClipboardUseCase_Factory(provideDatabaseProvider, 4)
        )
        providesFindTicketFinalInstructionDaoProvider = DoubleCheck.provider(
                BulletListPresenter_Factory(provideDatabaseProvider, 3)
        )
        providesFindTicketContactSupportHistoryDaoProvider = DoubleCheck.provider(
                BrowserScriptsRepository_Factory(provideDatabaseProvider, 3)
        )
        // An empty map is passed, so no fragment class gets a registered provider through this
        // factory.
        fragmentFactoryProvider = DoubleCheck.provider(
                DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory(MapFactory.emptyMapProvider())
        )
        navigationStatisticsInteractorProvider = DoubleCheck.provider(
                UserLocationInteractor_Factory(
                        asAppStatisticsProvider, provideAppPreferencesProvider, 3
                )
        )
        snackbarDelegateProvider =
                DoubleCheck.provider(SnackbarDelegate_Factory.InstanceHolder.INSTANCE)
        openHotelSearchEventRepositoryImplProvider =
                DoubleCheck.provider(OpenHotelSearchEventRepositoryImpl_Factory.InstanceHolder.INSTANCE)
        // These filter providers come straight from getFiltersDependencies and are not wrapped in
        // DoubleCheck, so their scoping is whatever that dependency object gives. The
        // create-and-save use case and the history repository must be assigned before
        // InitFiltersUseCase_Factory reads them.
        getFiltersRepositoryProvider =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersRepository(getFiltersDependencies)
        getCreateAndSaveFiltersUseCaseProvider =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getCreateAndSaveFiltersUseCase(getFiltersDependencies)
        getFiltersHistoryRepositoryProvider =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersHistoryRepository(getFiltersDependencies)
        // The init, update, add-preset and clear-presets use cases are left unscoped, so every
        // get() builds a new use case.
        initFiltersUseCaseProvider = InitFiltersUseCase_Factory(
                getCreateAndSaveFiltersUseCaseProvider,
                getFiltersHistoryRepositoryProvider,
                0
        )
        // This reads initFiltersUseCaseProvider, so it has to stay after that assignment.
        updateFiltersUseCaseProvider = FaqInteractor_Factory(
                getFiltersRepositoryProvider,
                getCreateAndSaveFiltersUseCaseProvider,
                initFiltersUseCaseProvider,
                1
        ) as Provider<UpdateFiltersUseCase>
        val filterPresetsRepository =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFilterPresetsRepository(getFiltersDependencies)
        // The same provider object is stored in the field and passed to the add-preset factory, so
        // both work with one repository binding.
        getFilterPresetsRepositoryProvider = filterPresetsRepository
        addFilterPresetUseCaseProvider =
                DocumentsRepository_Factory(filterPresetsRepository, 2) as Provider<AddFilterPresetUseCase>
        clearFilterPresetsUseCaseProvider = GetGateBookingsInfoUseCase_Factory.`create$1`(
                getFilterPresetsRepositoryProvider
        ) as Provider<ClearFilterPresetsUseCase>
        emergencyInformerRepositoryProvider = DoubleCheck.provider(
                NetworkModule_ProvideLoggingInterceptorFactory(
                        provideFlagrRepositoryProvider,
                        InformerMessageMapper_Factory.InstanceHolder.INSTANCE,
                        applicationProvider,
                        1
                )
        )
        // The interactor is unscoped, but every instance shares the single memoized
        // EmergencyInformerRepository from the line above.
        emergencyInformerInteractorProvider = CyvatixSdkModule_ProvideCyvatixSDKFactory.`create$1`(
                emergencyInformerRepositoryProvider
        ) as Provider<EmergencyInformerInteractor>
        // InstanceFactory wraps the instance that was passed in and returns that same object on
        // every get(). Dagger's InstanceFactory.create rejects a null instance, so
        // advertisementProvider must be non-null here.
        val advertisementFactory = InstanceFactory.create(advertisementProvider)
        advertisementProvider2 = advertisementFactory
        // The scoped flights advertisement provider must be assigned before the brand ticket and
        // media banner repositories below, which both read it.
        provideFlightsAdvertisementProvider = DoubleCheck.provider(
                RateAppDialogRouter_Factory(advertisementFactory, 2)
        )
        // The brand ticket targeting params factory is read by the brand ticket repository, so it
        // must be assigned first.
        brandTicketTargetingParamsFactoryProvider = DoubleCheck.provider(
                SearchAnalyticsPreferences_Factory(blockingPlacesRepositoryProvider, 3)
        )
        brandTicketRepositoryProvider = DoubleCheck.provider(
                DeeplinkResolverRouter_Factory(
                        provideFlightsAdvertisementProvider,
                        provideDefaultOkHttpClientProvider,
                        provideRxSchedulersProvider,
                        searchDataRepositoryProvider,
                        provideSearchParamsRepositoryProvider,
                        brandTicketTargetingParamsFactoryProvider,
                        14
                )
        )
        // The targeting params factory and the web page loader must both be assigned before the
        // media banner repository reads them.
        mediaBannerTargetingParamsFactoryProvider = DoubleCheck.provider(
                AppModule_ProvideAppRouterFactory(placesRepositoryProvider, 2)
        )
        provideMediaBannerWebPageLoaderProvider = DoubleCheck.provider(
                AdsModule_ProvideMediaBannerWebPageLoaderFactory(applicationProvider, 0)
        )

        provideMediaBannerRepositoryProvider = DoubleCheck.provider(
                AppModule_ProvideLocaleRepositoryFactory(
                        mediaBannerModule,
                        provideFlightsAdvertisementProvider,
                        mediaBannerTargetingParamsFactoryProvider,
                        provideMediaBannerWebPageLoaderProvider,
                        provideDefaultOkHttpClientProvider
                )
        )
        // These two repositories are last because they depend on providers assigned earlier in
        // this method: the legacy min prices service and the mobile intelligence service.
        alternativeFlightRepositoryProvider = DoubleCheck.provider(
                AlternativeFlightRepository_Factory(
                        provideLegacyMinPricesServiceProvider,
                        provideMobileIntelligenceServiceProvider,
                        provideSearchParamsRepositoryProvider
                )
        )
        alternativeDirectFlightsRepositoryProvider = DoubleCheck.provider(
                AlternativeDirectFlightsRepository_Factory(
                        provideSearchParamsRepositoryProvider,
                        provideMobileIntelligenceServiceProvider
                )
        )
    }
}
