package ru.cyvatix.di

import android.app.Application
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.AssetManager
import cyvatix.common.clipboard.data.ClipboardRepositoryImpl
import cyvatix.common.clipboard.domain.ClipboardRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import cyvatix.flights.booking.paymentsuccess.impl.domain.CheckNewPaymentSuccessEnabledUseCaseImpl
import cyvatix.flights.booking.paymentsuccess.impl.navigation.PaymentSuccessNavigatorImpl
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.results.banner.BannerApi
import cyvatix.flights.search.results.banner.data.BannerDataSource
import cyvatix.flights.search.results.banner.di.BannerExternalDependencies
import cyvatix.profile.auth.api.AuthExternalFeatureDependencies
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.domain.repository.CountriesRepository
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import com.google.android.gms.internal.ads.zzbx
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.rx.RxSchedulers
import javax.inject.Provider
import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.buyreview.BuyReviewApi
import ru.cyvatix.api.mobiletracking.AppInstallTracker
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.bookings.BookingsRepository
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.utils.AppCrashHandler

// This file is an excerpt of a larger class, the app's Dagger component implementation.
// It holds the component's provider fields and the overrides that return app dependencies,
// mostly by calling their providers or by building them from other dependencies.
// Members used here but declared in other parts:
//   fun deviceDataProvider(): DeviceDataProvider
class DaggerAppComponent(
    val appModule: AppModule,
    val application: Application,
    val buildInfo: AppBuildInfo,
    val externalTicketFiltersDependencies: zzbx,
    val appsFlyer: AppsFlyer,
    val authExternalFeatureDependencies: AuthExternalFeatureDependencies,
    val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    val bannerExternalDependencies: BannerExternalDependencies,
    val statisticsTracker: StatisticsTracker,
) : AppComponent {

    /**
     * Every lateinit provider below must be assigned before any override that reads it is called.
     * Reading one earlier throws UninitializedPropertyAccessException, not null.
     */
    lateinit var provideAppRouterProvider: Provider<AppRouter>

    lateinit var provideAbTestLocalConfigProvider: Provider<AbTestLocalConfig>

    lateinit var provideFlagrAbTestRepositoryProvider: Provider<AbTestRepository>

    lateinit var provideAfterBuyServiceProvider: Provider<BuyReviewApi.Service>

    lateinit var provideMobileTrackingServiceProvider: Provider<MobileTrackingService>

    lateinit var provideAppCrashHandlerProvider: Provider<AppCrashHandler>

    lateinit var provideAssistedBookingApiProvider: Provider<AssistedBookingApi>

    lateinit var provideContentResolverProvider: Provider<ContentResolver>

    lateinit var provideColorProvider: Provider<ColorProvider>

    lateinit var provideAppPreferencesProvider: Provider<AppPreferences>

    lateinit var provideCyvatixSDKProvider: Provider<CyvatixSDKInterface>

    lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

    lateinit var provideAuthStorageProvider: Provider<ProfileStorage>

    lateinit var provideStatsPrefsRepositoryProvider: Provider<StatsPrefsRepository>

    lateinit var provideClientDeviceInfoHeaderBuilderProvider: Provider<ClientDeviceInfoHeaderBuilder>

    lateinit var cyvatixDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

    lateinit var cyvatixDbManagerProvider: Provider<CyvatixDbManager>

    lateinit var authRepositoryProvider: Provider<cyvatix.shared.auth.domain.repository.AuthRepository>

    lateinit var buyRepositoryProvider: Provider<BuyRepository>

    lateinit var airlinesInfoRepositoryProvider: Provider<AirlinesInfoRepository>

    lateinit var profileDocumentsRepositoryProvider: Provider<ProfileDocumentsRepository>

    lateinit var documentsRepositoryProvider: Provider<DocumentsRepository>

    lateinit var apiPathProvider: Provider<ApiPathProvider>

    lateinit var bookingsRepositoryProvider: Provider<BookingsRepository>

    lateinit var brandTicketBuyInfoFactoryProvider: Provider<BrandTicketBuyInfoFactory>

    lateinit var brandTicketRepositoryProvider: Provider<BrandTicketRepository>

    lateinit var countryRepositoryProvider: Provider<CountryRepository>

    lateinit var placesRepositoryProvider: Provider<PlacesRepository>

    lateinit var clientBadgesRepositoryProvider: Provider<ClientBadgesRepository>

    lateinit var badgesInteractorProvider: Provider<BadgesInteractor>

    lateinit var baggageInfoRepositoryProvider: Provider<BaggageInfoRepository>

    lateinit var alternativeDirectFlightsRepositoryProvider: Provider<AlternativeDirectFlightsRepository>

    lateinit var bindCountriesRepositoryProvider: Provider<CountriesRepository>

    lateinit var commonSubscriptionsInteractorProvider: Provider<CommonSubscriptionsInteractor>

    lateinit var bannerConfigurationCacheProvider: Provider<BannerConfigurationCache>

    lateinit var provideRxSchedulersProvider: Provider<RxSchedulers>

    lateinit var alternativeFlightRepositoryProvider: Provider<AlternativeFlightRepository>

    lateinit var provideCommonSubscriptionsRepositoryProvider: Provider<CommonSubscriptionsRepository>

    lateinit var citizenshipRepositoryProvider: Provider<CitizenshipRepository>

    lateinit var citizenshipInfoRepositoryProvider: Provider<CitizenshipInfoRepository>

    lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

    lateinit var provideFlagrRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

    lateinit var provideBrowserStatisticsPersistentDataProvider: Provider<BuyStatisticsPersistentData>

    lateinit var asAppStatisticsProvider: Provider<AsAppStatistics>

    /**
     * Differs from the deviceDataProvider() function the overrides call. Changing one does not
     * change the other.
     */
    lateinit var deviceDataProvider: Provider<DeviceDataProvider>

    override fun authRepository(): cyvatix.shared.auth.domain.repository.AuthRepository =
        authRepositoryProvider.get()

    override fun buyRepository(): BuyRepository = buyRepositoryProvider.get()

    override fun airlinesInfoRepository(): AirlinesInfoRepository = airlinesInfoRepositoryProvider.get()

    /**
     * Returns the constructor value directly, so it is available before any provider field is set.
     */
    override fun appBuildInfo(): AppBuildInfo = buildInfo

    /**
     * Builds a new tracker on every call, taking each dependency from its provider at that moment.
     * deviceDataProvider() here is the component function, not the Provider field of the same
     * name.
     */
    override fun appInstallTracker(): AppInstallTracker = AppInstallTracker(
        appsFlyer,
        buildInfo,
        deviceDataProvider(),
        provideStatsPrefsRepositoryProvider.get(),
        provideMobileTrackingServiceProvider.get(),
        application,
        provideRxSchedulersProvider.get(),
        statisticsTracker
    )

    override fun appPreferences(): AppPreferences = provideAppPreferencesProvider.get()

    /**
     * The right-hand apiPathProvider is the Provider field, not this function, so the call does
     * not recurse.
     */
    override fun apiPathProvider(): ApiPathProvider = apiPathProvider.get()

    override fun bookingsRepository(): BookingsRepository = bookingsRepositoryProvider.get()

    override fun brandTicketBuyInfoFactory(): BrandTicketBuyInfoFactory = brandTicketBuyInfoFactoryProvider.get()

    override fun brandTicketRepository(): BrandTicketRepository = brandTicketRepositoryProvider.get()

    override fun baggageInfoRepository(): BaggageInfoRepository = baggageInfoRepositoryProvider.get()

    override fun alternativeDirectFlightsRepository(): AlternativeDirectFlightsRepository =
        alternativeDirectFlightsRepositoryProvider.get()

    /**
     * Has no dependencies, and a fresh checker is created on every call.
     */
    override fun airportChangeLayoverChecker(): AirportChangeLayoverChecker = AirportChangeLayoverChecker()

    /**
     * Wraps whatever placesRepositoryProvider returns. A new wrapper is made on every call.
     */
    override fun blockingPlacesRepository(): BlockingPlacesRepository =
        BlockingPlacesRepository(placesRepositoryProvider.get())

    override fun commonSubscriptionsInteractor(): CommonSubscriptionsInteractor =
        commonSubscriptionsInteractorProvider.get()

    /**
     * Fails with IllegalStateException and this message while SearchApi.impl is still null. The
     * check runs on every call, so the use case can only be taken after the search feature has set
     * its instance.
     */
    override fun copySearchResultUseCase(): CopySearchResultUseCase =
        checkNotNull(SearchApi.impl) { "Search api hasn't been initialized" }.copySearchResultUseCase

    /**
     * Same rule as copySearchResultUseCase: throws IllegalStateException until SearchApi.impl is
     * set, and the use case is read from it again on each call.
     */
    override fun copyTicketUseCase(): CopyTicketUseCase =
        checkNotNull(SearchApi.impl) { "Search api hasn't been initialized" }.copyTicketUseCase

    override fun cachedBannerConfigurationDataSource(): BannerConfigurationCache =
        bannerConfigurationCacheProvider.get()

    /**
     * Read from BannerApi.instance on each call rather than kept by the component, so it follows
     * whatever instance BannerApi holds at that time.
     */
    override fun bannerDataSource(): BannerDataSource = BannerApi.instance.bannerDataSource

    override fun alternativeFlightsRepository(): AlternativeFlightRepository =
        alternativeFlightRepositoryProvider.get()

    override fun commonSubscriptionsRepository(): CommonSubscriptionsRepository =
        provideCommonSubscriptionsRepositoryProvider.get()

    /**
     * No declared return type. It is inferred from the provider's type, which must stay compatible
     * with the type AppComponent declares for this member.
     */
    override fun badgesInteractor() = badgesInteractorProvider.get()

    /**
     * Return type is inferred from clientBadgesRepositoryProvider, as in badgesInteractor.
     */
    override fun clientBadgesRepository() = clientBadgesRepositoryProvider.get()

    /**
     * Taken from TicketFiltersExternalApi.instance on each call, so that instance must exist
     * before the first call.
     */
    override fun countDeltaBetweenOneAirportAndMetropolianUseCase(): CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase =
        TicketFiltersExternalApi.instance.countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase

    override fun citizenshipRepository(): CitizenshipRepository = citizenshipRepositoryProvider.get()

    override fun citizenshipInfoRepository(): CitizenshipInfoRepository = citizenshipInfoRepositoryProvider.get()

    override fun abTestLocalConfig(): AbTestLocalConfig = provideAbTestLocalConfigProvider.get()

    override fun abTestsRepository(): AbTestRepository = provideFlagrAbTestRepositoryProvider.get()

    override fun afterBuyService(): BuyReviewApi.Service = provideAfterBuyServiceProvider.get()

    /**
     * Returns the application passed to the constructor, never one from a provider.
     */
    override fun application(): Application = application

    override fun appRouter(): AppRouter = provideAppRouterProvider.get()

    override fun appCrashHandler(): AppCrashHandler = provideAppCrashHandlerProvider.get()

    override fun colorProvider(): ColorProvider = provideColorProvider.get()

    override fun cyvatixDbManager(): CyvatixDbManager = cyvatixDbManagerProvider.get()

    /**
     * Return type is inferred from the AssistedBookingApi provider.
     */
    override fun assistedBookingApi() = provideAssistedBookingApiProvider.get()

    /**
     * Read from the application on each call rather than through a provider.
     */
    override fun assets(): AssetManager = application.assets

    override fun cyvatixDatabaseHelper(): OrmLiteSqliteOpenHelper = cyvatixDatabaseHelperProvider.get()

    /**
     * Returns the instance given to the constructor, with its type inferred from that property.
     */
    override fun appsFlyer() = appsFlyer

    /**
     * The router comes from AuthFeatureApi.instance at call time. The component keeps no copy of
     * it.
     */
    override fun authRouter(): AuthRouter = AuthFeatureApi.instance.authRouter()

    /**
     * A new use case is built on each call. It reads the feature flag and remote config
     * repositories from their providers every time.
     */
    override fun checkNewPaymentSuccessEnabledUseCase(): CheckNewPaymentSuccessEnabledUseCase =
        CheckNewPaymentSuccessEnabledUseCaseImpl(
            featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get(),
            remoteConfigRepository = provideFlagrRemoteConfigRepositoryProvider.get()
        )

    /**
     * Each call makes a new navigator around the router the provider returns at that moment.
     */
    override fun PaymentSuccessRouter(): PaymentSuccessNavigator =
        PaymentSuccessNavigatorImpl(appRouter = provideAppRouterProvider.get())

    override fun countriesRepository(): CountriesRepository = bindCountriesRepositoryProvider.get()

    override fun asAppStatistics(): AsAppStatistics = asAppStatisticsProvider.get()

    override fun cyvatixSdk(): CyvatixSDKInterface = provideCyvatixSDKProvider.get()

    override fun clientDeviceInfoHeaderBuilder(): ClientDeviceInfoHeaderBuilder =
        provideClientDeviceInfoHeaderBuilderProvider.get()

    override fun contentResolver(): ContentResolver = provideContentResolverProvider.get()

    override fun browserStatisticsPersistentData(): BuyStatisticsPersistentData =
        provideBrowserStatisticsPersistentDataProvider.get()

    /**
     * A new interactor is built on each call from five providers. Whether those dependencies are
     * shared between interactors depends only on how each provider is set up.
     */
    override fun commonDocumentsInteractor(): CommonDocumentsInteractor =
        CommonDocumentsInteractor(
            countryRepository = countryRepositoryProvider.get(),
            documentsRepository = documentsRepositoryProvider.get(),
            profileStorage = provideAuthStorageProvider.get(),
            profileDocumentsRepository = profileDocumentsRepositoryProvider.get(),
            sharedPreferences = provideSharedPreferencesProvider.get(),
        )

    /**
     * A new repository bound to the application is built on every call.
     */
    override fun clipboardRepository(): ClipboardRepository = ClipboardRepositoryImpl(application = application)

    /**
     * Built fresh on every call from the application passed to the component.
     */
    override fun buildLaunchIntentUseCase(): BuildLaunchIntentUseCase = BuildLaunchIntentUseCaseImpl(application)
}
