package ru.cyvatix.di

import android.app.Application
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources

import cyvatix.common.ads.api.AdvertisementProvider
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.flagr.data.api.FlagrService
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.repository.PlacesRepository_Factory
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.flights.booking.assisted.payment.PaymentRouter_Factory
import cyvatix.flights.search.bannerconfiguration.impl.di.BannerConfigurationFeatureModule
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.filters.domain.InitFiltersUseCase_Factory
import cyvatix.flights.search.gatesdowngrade.mapper.DowngradeOptionsMapper_Factory
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker_Factory
import cyvatix.flights.search.results.banner.di.BannerExternalDependencies
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.profile.auth.api.AuthExternalFeatureDependencies
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory
import cyvatix.profile.home.ProfileHomeViewModel_Factory
import cyvatix.profile.home.settings.SettingsRouter_Factory
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource

import com.google.android.gms.internal.ads.zzbaw
import com.google.android.gms.internal.ads.zzbx
import com.google.android.gms.internal.ads.zzciv
import com.google.android.gms.internal.ads.zzend
import com.google.android.gms.location.FusedLocationProviderApi
import com.calbelor.app.di.AppModule_AppVersionCodeFactory
import com.calbelor.app.di.AppModule_ProvideResFactory
import com.calbelor.app.preferences.AppPreferencesImpl_Factory
import com.calbelor.core.filters.impl.FiltersPreferencesImpl_Factory
import com.calbelor.core.location.NearestLocationsProvider_Factory
import com.calbelor.feature.locationpicker.LocationPickerPresenter_Factory
import com.calbelor.gates.GatesLogosPrefetcher_Factory
import com.calbelor.rateus.RateUsPresenter_Factory
import com.calbelor.ui.screen.filters.stars.StarRatingFilterInteractor_Factory
import com.calbelor.ui.screen.filters.stars.StarRatingFilterPresenter_Factory
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.maps.JetMapsInitializer
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory

import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.mockito.internal.configuration.ClassPathLoader

import ru.cyvatix.BusProvider
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.ApiPathProvider_Factory
import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.api.AppsflyerHeaderInterceptor
import ru.cyvatix.api.AppsflyerHeaderInterceptor_Factory
import ru.cyvatix.api.AsDns
import ru.cyvatix.api.JwtHeaderInterceptor_Factory
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.CyvatixDbManager_Factory
import ru.cyvatix.db.model.FiltersDatabaseModel_Factory
import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.network.NetworkErrorStringComposer_Factory
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.remoteconfig.RemoteConfigLoggerImpl_Factory
import ru.cyvatix.remoteconfig.RemoteConfigModule_ProvideRemoteConfigRepositoryFactory
import ru.cyvatix.repositories.auth.AuthRepositoryImpl
import ru.cyvatix.repositories.auth.AuthRepositoryImpl_Factory
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.repositories.plane.source.AircraftStorage_Factory
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.BadgesRepository_Factory
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository_Factory
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics_Factory
import ru.cyvatix.screen.afterbuy.AfterBuyRouter_Factory
import ru.cyvatix.screen.results.ResultsRouter_Factory
import ru.cyvatix.search.badges.BadgesInteractor_Factory
import ru.cyvatix.sort.domain.SortFactory_Factory
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.source.DeviceDataProvider_Factory
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.AsAppStatistics_Factory
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory

/**
 * Dagger component of the app: the constructor wires the app-wide providers, the rest are set up
 * in initialize2 and initialize3.
 */
class DaggerAppComponent(
    @JvmField val appModule: AppModule,
    cyvatixSdkModule: CyvatixSdkModule,
    databaseModule: DatabaseModule,
    zzbawDependencies: zzbaw,
    hostConfigModule: HostConfigModule,
    mediaBannerModule: MediaBannerModule,
    mockModule: MockModule,
    networkModule: NetworkModule,
    placesQueryModule: PlacesQueryModule,
    @JvmField val searchModule: SearchModule,
    statisticsModule: StatisticsModule,
    @JvmField val bannerConfigurationFeatureModule: BannerConfigurationFeatureModule,
    subscriptionsModule: SubscriptionsModule,
    travelRestrictionsDataModule: TravelRestrictionsDataModule,
    @JvmField val travelRestrictionsDomainModule: zzend,
    countriesModule: CountriesModule,
    @JvmField val authExternalFeatureDependencies: AuthExternalFeatureDependencies,
    @JvmField val externalSocialNetworkDependencies: ClassPathLoader,
    @JvmField val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    @JvmField val externalTicketFiltersDependencies: zzbx,
    @JvmField val ticketAdapterExternalDependencies: JetMapsInitializer,
    zzcivDependencies: zzciv,
    @JvmField val bannerExternalDependencies: BannerExternalDependencies,
    advertisementProvider: AdvertisementProvider,
    @JvmField val application: Application,
    @JvmField val appsFlyer: AppsFlyer,
    @JvmField val statisticsTracker: StatisticsTracker,
    @JvmField val buildInfo: AppBuildInfo,
    @JvmField val performanceTracker: PerformanceTracker,
    @JvmField val tabsProvider: MainTabsProvider,
    flightEngineHost: String?,
    @JvmField val monitoringInterceptor: Interceptor?,
    // Not read; only keeps the builder's call shape.
    accessMarker: Any?
) : AppComponent {
  // A read through any of these fields before its assignment throws
  // UninitializedPropertyAccessException rather than yielding null.
  lateinit var countriesDataSourceProvider: Provider<CountriesRetrofitDataSource>

  lateinit var providesFlightsBookingInfoDaoProvider: Provider<FlightsBookingInfoDao>

  lateinit var applicationProvider: Provider<Application>

  lateinit var buildInfoProvider: Provider<AppBuildInfo>

  lateinit var provideAppPreferencesProvider: Provider<AppPreferences>

  lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  lateinit var provideAuthStorageProvider: Provider<ProfileStorage>

  lateinit var authRepositoryImplProvider: Provider<AuthRepositoryImpl>

  lateinit var authRepositoryProvider: Provider<cyvatix.shared.auth.domain.repository.AuthRepository>

  lateinit var provideRegionProvider: Provider<RegionProvider>

  lateinit var provideUserIdentificationPrefsProvider: Provider<UserIdentificationPrefs>

  lateinit var provideClientDeviceInfoHeaderBuilderProvider: Provider<ClientDeviceInfoHeaderBuilder>

  lateinit var provideEventBusProvider: Provider<BusProvider>

  lateinit var provideResourcesProvider: Provider<Resources>

  lateinit var provideStringProvider: Provider<StringProvider>

  lateinit var provideClientDeviceInfoHeaderInterceptorProvider: Provider<Interceptor>

  lateinit var appsFlyerProvider: Provider<AppsFlyer>

  lateinit var appsflyerHeaderInterceptorProvider: Provider<AppsflyerHeaderInterceptor>

  lateinit var statisticsTrackerProvider: Provider<StatisticsTracker>

  lateinit var providePropertyTrackerProvider: Provider<PropertyTracker>

  lateinit var isInternetAvailableUseCaseProvider: Provider<IsInternetAvailableUseCase>

  lateinit var deviceDataProvider: Provider<DeviceDataProvider>

  lateinit var asAppStatisticsProvider: Provider<AsAppStatistics>

  lateinit var provideAppAccessRepositoryProvider: Provider<AppAccessRepository>

  lateinit var provideOkHttpErrorInterceptorProvider: Provider<Interceptor>

  lateinit var mockiInterceptorProvider: Provider<Interceptor>

  lateinit var provideFirebaseRemoteConfigProvider: Provider<RemoteConfig>

  lateinit var provideRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

  lateinit var provideAsDnsProvider: Provider<AsDns>

  lateinit var provideDnsBypassInterceptorProvider: Provider<Interceptor>

  lateinit var provideDevSettingsProvider: Provider<DevSettings>

  lateinit var provideLoggingInterceptorProvider: Provider<Interceptor>

  lateinit var provideCommonInterceptorsProvider: Provider<List<Interceptor>>

  lateinit var monitoringInterceptorProvider: Provider<Interceptor>

  lateinit var provideCommonNetworkInterceptorsProvider: Provider<List<Interceptor>>

  lateinit var provideDefaultOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>

  lateinit var provideDefaultOkHttpClientProvider: Provider<OkHttpClient>

  lateinit var provideFlagrServiceProvider: Provider<FlagrService>

  lateinit var provideFlagrStorageProvider: Provider<FlagrStorage>

  lateinit var provideFlagrRepositoryProvider: Provider<FlagrRepository>

  lateinit var provideFlagrRemoteConfigProvider: Provider<RemoteConfig>

  lateinit var provideFlagrRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

  lateinit var provideDefaultRegionProvider: Provider<DefaultRegionProvider>

  lateinit var provideLocaleRepositoryProvider: Provider<LocaleRepository>

  lateinit var currenciesRepositoryProvider: Provider<CurrenciesRepository>

  lateinit var apiPathProvider: Provider<ApiPathProvider>

  lateinit var provideSearchingImageCacherProvider: Provider<PlaneImageCacher>

  lateinit var provideCyvatixSDKProvider: Provider<CyvatixSDKInterface>

  lateinit var provideFusedLocationProvider: Provider<FusedLocationProviderApi>

  lateinit var cyvatixDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

  lateinit var cyvatixDbManagerProvider: Provider<CyvatixDbManager>

  lateinit var provideAssetsProvider: Provider<AssetManager>

  lateinit var currencyRatesRepositoryProvider: Provider<CurrencyRatesRepository>

  // Assignment order here is the dependency order. Each factory is handed the current value of the
  // provider fields it takes, and reading a lateinit field before it is set throws
  // UninitializedPropertyAccessException. A new binding therefore has to go after every provider
  // it depends on.
  init {
    // InstanceFactory always returns the object passed to the constructor, so these bindings need
    // no DoubleCheck wrapper.
    this.applicationProvider = InstanceFactory.create(application)
    this.buildInfoProvider = InstanceFactory.create(buildInfo)
    // DoubleCheck.provider memoizes the result. The first get() builds the value, and every later
    // call returns that same instance for the life of this component. The check runs under a lock,
    // so concurrent first calls still build it only once.
    this.provideAppPreferencesProvider =
        typed(DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory(appModule, applicationProvider,
            buildInfoProvider)))
    this.provideSharedPreferencesProvider =
        typed(DoubleCheck.provider(ProfileHomeViewModel_Factory(appModule, applicationProvider,
            buildInfoProvider, provideAppPreferencesProvider)))
    this.provideAuthStorageProvider =
        typed(DoubleCheck.provider(AppModule_ProvideAuthStorageFactory(appModule,
            provideSharedPreferencesProvider)))
    this.authRepositoryImplProvider = typed(AuthRepositoryImpl_Factory(provideAuthStorageProvider, 0))
    // Only the interface binding is wrapped in DoubleCheck. Every AuthRepository user shares one
    // instance, while a get() on the unscoped AuthRepositoryImpl provider builds a new object each
    // call.
    this.authRepositoryProvider = typed(DoubleCheck.provider(authRepositoryImplProvider))
    this.provideRegionProvider =
        typed(DoubleCheck.provider(AppModule_ProvideRegionProviderFactory(appModule, applicationProvider)))
    this.provideUserIdentificationPrefsProvider =
        typed(DoubleCheck.provider(AppModule_ProvideUserIdentificationPrefsFactory(appModule,
            applicationProvider)))
    this.provideClientDeviceInfoHeaderBuilderProvider =
        typed(DoubleCheck.provider(DatabaseModule_SubscriptionDatabaseFactory(networkModule,
            applicationProvider, buildInfoProvider, provideRegionProvider,
            provideUserIdentificationPrefsProvider)))
    this.provideEventBusProvider =
        typed(DoubleCheck.provider(AppModule_ProvideEventBusFactory(appModule)))
    // Unscoped, so every get() asks the module again. The scoped string provider below captures
    // whatever it receives on its single first build.
    this.provideResourcesProvider = typed(AppModule_ProvideResourcesFactory(appModule, applicationProvider))
    this.provideStringProvider =
        typed(DoubleCheck.provider(AppModule_AppVersionCodeFactory(appModule, provideResourcesProvider)))
    this.provideClientDeviceInfoHeaderInterceptorProvider =
        typed(DoubleCheck.provider(AfterBuyRouter_Factory(networkModule,
            provideClientDeviceInfoHeaderBuilderProvider)))
    this.appsFlyerProvider = InstanceFactory.create(appsFlyer)
    this.appsflyerHeaderInterceptorProvider =
        DoubleCheck.provider(AppsflyerHeaderInterceptor_Factory.create(applicationProvider, appsFlyerProvider))
    this.statisticsTrackerProvider = InstanceFactory.create(statisticsTracker)
    this.providePropertyTrackerProvider =
        typed(DoubleCheck.provider(StatisticsModule_ProvidePropertyTrackerFactory(statisticsModule,
            statisticsTrackerProvider)))
    this.isInternetAvailableUseCaseProvider = typed(SearchModule_ProvideSearchInfoFactory(applicationProvider, 3))
    this.deviceDataProvider =
        typed(DeviceDataProvider_Factory(applicationProvider, provideClientDeviceInfoHeaderBuilderProvider,
            isInternetAvailableUseCaseProvider, 0))
    // AsAppStatistics is scoped, but the DeviceDataProvider it takes is not. The error interceptor
    // below, which also takes deviceDataProvider, can therefore be handed a different
    // DeviceDataProvider object.
    this.asAppStatisticsProvider =
        typed(DoubleCheck.provider(AsAppStatistics_Factory(provideAppPreferencesProvider,
            providePropertyTrackerProvider, statisticsTrackerProvider, deviceDataProvider, 0)))
    this.provideAppAccessRepositoryProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideAppAccessRepositoryFactory(networkModule)))
    this.provideOkHttpErrorInterceptorProvider =
        typed(DoubleCheck.provider(NearestLocationsProvider_Factory(networkModule, asAppStatisticsProvider,
            deviceDataProvider, provideAppAccessRepositoryProvider)))
    this.mockiInterceptorProvider =
        typed(DoubleCheck.provider(MockModule_MockiInterceptorFactory(mockModule)))
    this.provideFirebaseRemoteConfigProvider =
        typed(DoubleCheck.provider(SortFactory_Factory(buildInfoProvider, 6)))
    // This logger factory is shared by both remote config repositories below.
    val remoteConfigLoggerFactory = RemoteConfigLoggerImpl_Factory.InstanceHolder.INSTANCE
    this.provideRemoteConfigRepositoryProvider =
        typed(DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(
            provideFirebaseRemoteConfigProvider, remoteConfigLoggerFactory, 0)))
    // AsDns reads the first remote config repository, not the Flagr-based one. It also goes into
    // the default client builder and the subscriptions update repository.
    this.provideAsDnsProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideAsDnsFactory(networkModule,
            provideRemoteConfigRepositoryProvider)))
    this.provideDnsBypassInterceptorProvider =
        typed(DoubleCheck.provider(GatesLogosPrefetcher_Factory(networkModule, provideAsDnsProvider)))
    this.provideDevSettingsProvider =
        typed(DoubleCheck.provider(AppModule_ProvideDevSettingsFactory(appModule, applicationProvider,
            buildInfoProvider)))
    this.provideLoggingInterceptorProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory(networkModule,
            buildInfoProvider, provideDevSettingsProvider)))
    this.provideCommonInterceptorsProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideCommonInterceptorsFactory(networkModule,
            buildInfoProvider, provideDnsBypassInterceptorProvider, provideLoggingInterceptorProvider)))
    // createNullable is needed because monitoringInterceptor may be null, and
    // InstanceFactory.create rejects null. When no interceptor was passed, get() returns null to
    // the consuming factory.
    this.monitoringInterceptorProvider = InstanceFactory.createNullable<Interceptor>(monitoringInterceptor)
    this.provideCommonNetworkInterceptorsProvider =
        typed(DoubleCheck.provider(LocationPickerPresenter_Factory(networkModule,
            monitoringInterceptorProvider)))
    // This builder is not wrapped in DoubleCheck, so each get() calls the module method again
    // instead of returning a cached builder. The default client, the places service and the auth
    // client builder all pull from it separately.
    this.provideDefaultOkHttpClientBuilderProvider =
        typed(NetworkModule_ProvideDefaultOkHttpClientBuilderFactory(networkModule, buildInfoProvider,
            provideClientDeviceInfoHeaderInterceptorProvider, appsflyerHeaderInterceptorProvider,
            provideOkHttpErrorInterceptorProvider, mockiInterceptorProvider,
            provideCommonInterceptorsProvider, provideCommonNetworkInterceptorsProvider,
            provideAsDnsProvider))
    this.provideDefaultOkHttpClientProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideDefaultOkHttpClientFactory(networkModule,
            provideDefaultOkHttpClientBuilderProvider)))
    this.provideFlagrServiceProvider =
        typed(DoubleCheck.provider(GetCountOfFAQUseCase_Factory(provideDefaultOkHttpClientProvider, 5)))
    this.provideFlagrStorageProvider =
        typed(DoubleCheck.provider(AppModule_ProvideEmailComposerFactory(applicationProvider,
            buildInfoProvider, 4)))
    this.provideFlagrRepositoryProvider =
        typed(DoubleCheck.provider(EmailIntentWrapper_Factory(provideAppPreferencesProvider,
            applicationProvider, provideFlagrServiceProvider, provideFlagrStorageProvider,
            statisticsTrackerProvider, 14)))
    // This is a second RemoteConfig chain, separate from provideFirebaseRemoteConfigProvider. The
    // Flagr-based repository feeds the default region provider and the gates downgrade repository,
    // while the first one feeds AsDns.
    this.provideFlagrRemoteConfigProvider =
        typed(DoubleCheck.provider(AppModule_ProvideColorProviderFactory(applicationProvider,
            provideFlagrRepositoryProvider, 3)))
    this.provideFlagrRemoteConfigRepositoryProvider =
        typed(DoubleCheck.provider(AppModule_ProvideContentResolverFactory(provideFlagrRemoteConfigProvider,
            remoteConfigLoggerFactory, 3)))
    this.provideDefaultRegionProvider =
        typed(DoubleCheck.provider(BadgesInteractor_Factory(appModule, provideAppPreferencesProvider,
            provideRegionProvider, provideFlagrRemoteConfigRepositoryProvider)))
    this.provideLocaleRepositoryProvider =
        typed(DoubleCheck.provider(AppModule_ProvideLocaleRepositoryFactory(appModule, applicationProvider,
            provideAppPreferencesProvider, provideDefaultRegionProvider, provideRegionProvider)))
    this.currenciesRepositoryProvider =
        typed(DoubleCheck.provider(DeviceDataProvider_Factory(provideStringProvider,
            provideAppPreferencesProvider, provideLocaleRepositoryProvider, 1)))
    // One ApiPathProvider instance is shared by the searching image cacher and the notification
    // service.
    this.apiPathProvider = DoubleCheck.provider(ApiPathProvider_Factory.create())
    this.provideSearchingImageCacherProvider =
        typed(DoubleCheck.provider(AppModule_ProvideSearchingImageCacherFactory(appModule,
            applicationProvider, apiPathProvider)))
    this.provideCyvatixSDKProvider =
        typed(DoubleCheck.provider(CyvatixSdkModule_ProvideCyvatixSDKFactory(cyvatixSdkModule)))
    this.provideFusedLocationProvider =
        typed(DoubleCheck.provider(PlacesQueryModule_ProvideFusedLocationProviderFactory(placesQueryModule)))
    this.cyvatixDatabaseHelperProvider =
        typed(DoubleCheck.provider(AppModule_ProvideResFactory(databaseModule, applicationProvider)))
    this.cyvatixDbManagerProvider =
        typed(DoubleCheck.provider(CyvatixDbManager_Factory(cyvatixDatabaseHelperProvider, 0)))
    this.provideAssetsProvider = typed(AppModule_ProvideAssetsFactory(appModule, applicationProvider))
    // Takes the shared preferences and the unscoped assets provider. The currency repository above
    // it, which is built from different inputs, is a separate binding from this one.
    this.currencyRatesRepositoryProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideEventsServiceFactory(provideSharedPreferencesProvider,
            provideAssetsProvider, 1)))
    this.provideSearchInfoProvider =
        typed(DoubleCheck.provider(SearchModule_ProvideSearchInfoFactory(searchModule)))
    this.tmpDatabaseHelperProvider =
        typed(DoubleCheck.provider(DatabaseModule_TmpDatabaseHelperFactory(databaseModule, applicationProvider)))
    this.providePlacesServiceProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvidePlacesServiceFactory(networkModule,
            provideDefaultOkHttpClientBuilderProvider)))
    this.placesModelsRepositoryProvider =
        typed(DoubleCheck.provider(PassengerPriceHintFormatter_Factory(tmpDatabaseHelperProvider,
            providePlacesServiceProvider, provideAppPreferencesProvider, 1)))
    this.placesRepositoryProvider =
        typed(DoubleCheck.provider(PlacesRepository_Factory(placesModelsRepositoryProvider, 0)))
    // Unscoped wrapper over the scoped places repository. The search params, sightseeing badge and
    // subscriptions statistics bindings all take it, so it has to be set before them.
    this.blockingPlacesRepositoryProvider =
        typed(StatisticsModule_ProvideResultsPersistentDataFactory(placesRepositoryProvider, 4))
    this.searchParamsRepositoryV1ImplProvider =
        typed(DoubleCheck.provider(InitFiltersUseCase_Factory(provideSearchInfoProvider,
            blockingPlacesRepositoryProvider, 2)))
    this.getLastStartedSearchSignRepositoryProvider =
        cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getLastStartedSearchSignRepository(
            searchExternalFeatureDependencies)
    this.getSearchRepositoryProvider =
        cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchRepository(
            searchExternalFeatureDependencies)
    this.getSearchStartParamsUseCaseProvider =
        typed(NetworkErrorStringComposer_Factory.`create$1`(getSearchRepositoryProvider))
    this.searchParamsRepositoryV2ImplProvider =
        typed(DoubleCheck.provider(SettingsRouter_Factory(getLastStartedSearchSignRepositoryProvider,
            getSearchStartParamsUseCaseProvider, 2)))
    this.provideFeatureFlagsOverriddenValueStorageProvider =
        typed(DoubleCheck.provider(AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory(appModule,
            applicationProvider, buildInfoProvider)))
    this.provideFeatureFlagsDefaultValueStorageProvider =
        typed(DoubleCheck.provider(AppModule_ProvideFeatureFlagsDefaultValueStorageFactory(appModule,
            applicationProvider)))
    this.provideFeatureFlagsRepositoryProvider =
        typed(DoubleCheck.provider(AppModule_ProvideFeatureFlagsRepositoryFactory(appModule,
            buildInfoProvider, provideFeatureFlagsOverriddenValueStorageProvider,
            provideFeatureFlagsDefaultValueStorageProvider)))
    // Receives both the V1 and V2 search params repositories plus the feature flags repository. It
    // is unscoped, so the module method runs again on every get(). The V1, V2 and feature flag
    // bindings it takes must all be set before this line.
    this.provideSearchParamsRepositoryProvider =
        typed(SearchModule_ProvideSearchParamsRepositoryFactory(searchModule,
            searchParamsRepositoryV1ImplProvider, searchParamsRepositoryV2ImplProvider,
            provideFeatureFlagsRepositoryProvider))
    this.clientBadgesRepositoryProvider =
        typed(DoubleCheck.provider(ClientBadgesRepository_Factory.InstanceHolder.INSTANCE))
    this.badgesRepositoryProvider =
        typed(DoubleCheck.provider(BadgesRepository_Factory(provideCyvatixSDKProvider,
            provideFeatureFlagsRepositoryProvider, provideDefaultOkHttpClientProvider, 0)))
    this.inconvenientLayoverCheckerProvider =
        typed(EmailIntentWrapper_Factory.`create$3`(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
            LongLayoverChecker_Factory.InstanceHolder.INSTANCE,
            OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
            ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
            VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE))
    // Takes inconvenientLayoverCheckerProvider, so that binding has to be assigned first. The
    // remaining checkers come from InstanceHolder singletons.
    this.sightseeingLayoverCheckerProvider =
        typed(AsAppStatistics_Factory.`create$2`(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
            inconvenientLayoverCheckerProvider,
            OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
            VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE))
    // Reads the search params repository and the sightseeing checker set just above, plus the
    // places repository set earlier.
    this.createSightseeingBadgeUseCaseProvider =
        typed(NetworkModule_ProvideLoggingInterceptorFactory(provideSearchParamsRepositoryProvider,
            sightseeingLayoverCheckerProvider, blockingPlacesRepositoryProvider, 4))
    // Scoped, so the sort factory, the search data repository and everything downstream share one
    // badges interactor.
    this.badgesInteractorProvider =
        typed(DoubleCheck.provider(BadgesInteractor_Factory(provideFeatureFlagsRepositoryProvider,
            clientBadgesRepositoryProvider, badgesRepositoryProvider,
            createSightseeingBadgeUseCaseProvider, 0)))
    this.performanceTrackerProvider = InstanceFactory.create(performanceTracker)
    // Unscoped: each get() makes a new SortFactory, and all of them share the scoped badges
    // interactor.
    this.sortFactoryProvider = typed(SortFactory_Factory.create(badgesInteractorProvider))
    this.provideDefaultSortingTypeProvider =
        typed(DoubleCheck.provider(SearchModule_ProvideDefaultSortingTypeFactory(searchModule,
            buildInfoProvider)))
    this.sortingTypeRepositoryProvider =
        typed(DoubleCheck.provider(BaggageInfoRepository_Factory(provideDefaultSortingTypeProvider, 3)))
    this.getSortingTypeUseCaseProvider = typed(RemoveFlag_Factory.`create$2`(sortingTypeRepositoryProvider))
    // Needs the sort factory, the sorting type repository and the sorting use case, so it stays
    // after all three.
    this.searchDataRepositoryProvider =
        typed(DoubleCheck.provider(RateUsPresenter_Factory(provideAppPreferencesProvider,
            provideSearchParamsRepositoryProvider, badgesInteractorProvider,
            performanceTrackerProvider, sortFactoryProvider, sortingTypeRepositoryProvider,
            getSortingTypeUseCaseProvider, 13)))
    // Reads the search data and currency rates repositories, so it must stay after both of them.
    this.subscriptionDatabaseProvider =
        typed(DoubleCheck.provider(DatabaseModule_SubscriptionDatabaseFactory(databaseModule,
            cyvatixDbManagerProvider, provideAppPreferencesProvider,
            currencyRatesRepositoryProvider, searchDataRepositoryProvider)))
    this.jwtHeaderInterceptorProvider =
        DoubleCheck.provider(JwtHeaderInterceptor_Factory.create(provideAuthStorageProvider))
    this.provideUnauthorizedInterceptorProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideUnauthorizedInterceptorFactory(networkModule,
            provideAuthStorageProvider)))
    // Takes the default builder provider together with the JWT header and unauthorized
    // interceptors. Only consumers of provideAuthOkHttpClientProvider receive that client; here
    // those are the subscriptions and notification services. Flagr, Regula and badges use the
    // default client.
    this.provideAuthOkHttpClientBuilderProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientBuilderFactory(networkModule,
            provideDefaultOkHttpClientBuilderProvider, jwtHeaderInterceptorProvider,
            provideUnauthorizedInterceptorProvider)))
    this.provideAuthOkHttpClientProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientFactory(networkModule,
            provideAuthOkHttpClientBuilderProvider)))
    this.provideSubscriptionsServiceProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideSubscriptionsServiceFactory(networkModule,
            provideAuthOkHttpClientProvider)))
    this.provideRegulaServiceProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideRegulaServiceFactory(networkModule,
            provideDefaultOkHttpClientProvider)))
    this.searchParamsStorageProvider =
        typed(DoubleCheck.provider(PaymentRouter_Factory(provideAppPreferencesProvider,
            placesRepositoryProvider, provideSharedPreferencesProvider, 3)))
    this.hotelsPreferencesObserverProvider =
        typed(DoubleCheck.provider(HotelsPreferencesObserver_Factory(provideAppPreferencesProvider,
            searchParamsStorageProvider, 0)))
    // flightEngineHost may be null as well. In that case the host config factory receives null
    // from this provider rather than a failure at construction.
    this.flightEngineHostProvider = InstanceFactory.createNullable<String>(flightEngineHost)
    this.provideHostConfigProvider =
        typed(DoubleCheck.provider(HostConfigModule_ProvideHostConfigFactory(hostConfigModule,
            flightEngineHostProvider)))
    this.gatesDowngradeRepositoryImplProvider =
        typed(NetworkModule_ProvideEventsServiceFactory(provideFlagrRemoteConfigRepositoryProvider,
            DowngradeOptionsMapper_Factory.InstanceHolder.INSTANCE, 2))
    // Same split as the auth repository: the impl factory stays unscoped and only the bound
    // interface is memoized, so users of this provider share one instance.
    this.provideGatesDowngradeRepositoryProvider =
        typed(DoubleCheck.provider(gatesDowngradeRepositoryImplProvider))
    this.getGatesDowngradeOptionsUseCaseProvider =
        typed(AppModule_ProvideRxSchedulersFactory.`create$1`(provideGatesDowngradeRepositoryProvider))
    this.getOfferSelectionRuleUseCaseProvider =
        typed(MockModule_MockiInterceptorFactory(getGatesDowngradeOptionsUseCaseProvider, 5))
    // This scoped repository takes eleven providers, among them the subscription database, the
    // host config and the offer selection rule use case. All of them must be assigned above it.
    this.provideSubscriptionsUpdateRepositoryProvider =
        typed(DoubleCheck.provider(ResultsRouter_Factory(subscriptionsModule,
            subscriptionDatabaseProvider, applicationProvider,
            provideClientDeviceInfoHeaderBuilderProvider, currencyRatesRepositoryProvider,
            provideDnsBypassInterceptorProvider, provideAsDnsProvider, provideDevSettingsProvider,
            provideSharedPreferencesProvider, provideHostConfigProvider,
            getOfferSelectionRuleUseCaseProvider)))
    this.provideFirebaseInstanceIdProvider =
        typed(DoubleCheck.provider(AppModule_ProvideFirebaseInstanceIdFactory(appModule, buildInfoProvider)))
    this.provideNotificationServiceProvider =
        typed(DoubleCheck.provider(NetworkModule_ProvideNotificationServiceFactory(networkModule,
            apiPathProvider, provideAuthOkHttpClientProvider)))
    this.subscriptionsPreferencesProvider =
        typed(FiltersDatabaseModel_Factory(provideSharedPreferencesProvider, 4))
    this.subscriptionsStatisticsProvider =
        typed(SubscriptionsStatistics_Factory(provideEventBusProvider, blockingPlacesRepositoryProvider,
            statisticsTrackerProvider, 0))
    this.subscriptionsDatabaseHelperProvider =
        typed(DoubleCheck.provider(StarRatingFilterPresenter_Factory(zzbawDependencies, applicationProvider)))
    this.flexibleSubscriptionsDaoProvider =
        typed(DoubleCheck.provider(StarRatingFilterInteractor_Factory(zzbawDependencies,
            subscriptionsDatabaseHelperProvider)))
    // These calls come after the bindings above, so initialize2 and initialize3 can read any field
    // already set. Fields assigned after these calls are not yet available to them.
    initialize2(appModule, databaseModule, mediaBannerModule, networkModule, statisticsModule,
        subscriptionsModule, travelRestrictionsDataModule, externalTicketFiltersDependencies,
        advertisementProvider)
    initialize3(appModule, networkModule, statisticsModule, subscriptionsModule, countriesModule,
        searchExternalFeatureDependencies, zzcivDependencies)
    // providesFlightsBookingInfoDaoProvider is not assigned anywhere in this block. It must be set
    // by initialize2 or initialize3 before this line, or the read throws.
    this.flightsBookingInfoRepositoryImplProvider =
        typed(DoubleCheck.provider(AircraftStorage_Factory(providesFlightsBookingInfoDaoProvider, 2)))
    // Same rule for countriesDataSourceProvider: it has to be set by initialize2 or initialize3,
    // because nothing earlier in this block assigns it.
    this.countriesRepositoryImplProvider =
        typed(NetworkErrorStringComposer_Factory(countriesDataSourceProvider, 2))
    // The countries repository impl is unscoped; wrapping it here makes every user of the bound
    // interface share a single instance.
    this.bindCountriesRepositoryProvider = typed(DoubleCheck.provider(countriesRepositoryImplProvider))
    this.citizenShipInfoDataSourceProvider =
        typed(AppPreferencesImpl_Factory(provideSharedPreferencesProvider, 1))
    this.citizenshipInfoRepositoryImplProvider =
        typed(FiltersPreferencesImpl_Factory(citizenShipInfoDataSourceProvider, 1))
    // Same pattern again: one shared citizenship repository behind the interface, and a fresh impl
    // per get() on the unscoped provider.
    this.citizenshipInfoRepositoryProvider = typed(DoubleCheck.provider(citizenshipInfoRepositoryImplProvider))
  }

  // The generated factories are untyped providers; this narrows one to the type of the field it is stored in.
  @Suppress("UNCHECKED_CAST")
  private fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>
}
