package ru.cyvatix.di

import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.filters.domain.presets.SaveFilterPresetsUseCase
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.profile.auth.api.AuthExternalFeatureDependencies
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.shared.notifications.NotificationUtils
import com.google.android.gms.internal.ads.zzbx
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.maps.JetMapsInitializer
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.squareup.moshi.Moshi
import java.util.Objects
import javax.inject.Provider
import okhttp3.Interceptor
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.api.notifications.NotificationsService
import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.minprices.MinPricesRepository
import ru.cyvatix.repositories.partners.PartnersInfoRepository
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.pricecalendar.PriceChartRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.screen.common.repository.LocationSearchRepository
import ru.cyvatix.screen.initial.LaunchStatsInteractor
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.LegacyStatistics
import ru.cyvatix.statistics.NotificationStatistics
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import ru.cyvatix.ui.LaunchTypeHandlerDelegate
import ru.cyvatix.ui.launch.FlightsLaunchRouter
import ru.cyvatix.ui.launch.HotelsLaunchRouter
import ru.cyvatix.ui.launch.RouterRegistry
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter

// This part of the class holds the component's provision methods and the
// injection method for the launch type handler. It relies on members declared
// in other parts, listed here by signature:
//   fun deviceDataProvider(): DeviceDataProvider
//   fun faqRepository(): FaqRepository
//   fun settingsRepository(): SettingsRepository
class DaggerAppComponent : AppComponent {
    /**
     * Every lateinit field here must be assigned before any method of this class runs. Reading one
     * that is still unset throws UninitializedPropertyAccessException, not a null result.
     */
    lateinit var application: Application

    lateinit var appModule: AppModule

    lateinit var countryRepositoryProvider: Provider<CountryRepository>

    lateinit var minPricesRepositoryProvider: Provider<MinPricesRepository>

    lateinit var partnersInfoRepositoryProvider: Provider<PartnersInfoRepository>

    lateinit var planesRepositoryProvider: Provider<PlanesRepository>

    lateinit var priceChartRepositoryProvider: Provider<PriceChartRepository>

    lateinit var currencyPriceConverterProvider: Provider<CurrencyPriceConverter>

    lateinit var priceFormatterProvider: Provider<PriceFormatter>

    lateinit var routerRegistryProvider: Provider<RouterRegistry>

    lateinit var statisticsTracker: StatisticsTracker

    lateinit var buildInfo: AppBuildInfo

    lateinit var externalTicketFiltersDependencies: zzbx

    lateinit var searchExternalFeatureDependencies: SearchExternalFeatureDependencies

    lateinit var authExternalFeatureDependencies: AuthExternalFeatureDependencies

    lateinit var tabsProvider: MainTabsProvider

    lateinit var ticketAdapterExternalDependencies: JetMapsInitializer

    lateinit var performanceTracker: PerformanceTracker

    lateinit var monitoringInterceptor: Interceptor

    lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

    lateinit var provideUserIdentificationPrefsProvider: Provider<UserIdentificationPrefs>

    lateinit var deviceDataProvider: Provider<DeviceDataProvider>

    lateinit var asAppStatisticsProvider: Provider<AsAppStatistics>

    lateinit var provideLocaleRepositoryProvider: Provider<LocaleRepository>

    lateinit var currenciesRepositoryProvider: Provider<CurrenciesRepository>

    lateinit var placesRepositoryProvider: Provider<PlacesRepository>

    lateinit var providePlacesServiceProvider: Provider<PlacesService>

    lateinit var provideSearchingImageCacherProvider: Provider<PlaneImageCacher>

    lateinit var searchParamsRepositoryV1ImplProvider: Provider<SearchParamsRepositoryV1Impl>

    lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

    lateinit var subscriptionDatabaseProvider: Provider<SubscriptionsDBHandler>

    lateinit var searchParamsStorageProvider: Provider<SearchParamsStorage>

    lateinit var provideNotificationServiceProvider: Provider<NotificationsService>

    lateinit var provideMoshiProvider: Provider<Moshi>

    lateinit var provideNavigatorHolderProvider: Provider<NavigatorHolder>

    lateinit var provideMobileIntelligenceRepositoryProvider: Provider<MobileIntelligenceRepository>

    lateinit var provideMobileIntelligenceServiceProvider: Provider<MobileIntelligenceApi.Service>

    lateinit var provideMobileInfoServiceProvider: Provider<MobileInfoApi.Service>

    lateinit var provideMobileTrackingServiceProvider: Provider<MobileTrackingService>

    lateinit var provideStringProvider: Provider<StringProvider>

    lateinit var provideAuthRepositoryProvider: Provider<AuthRepository>

    lateinit var providePermissionsDelegateProvider: Provider<PermissionsActivityDelegate>

    lateinit var provideMrButlerProvider: Provider<MrButler>

    lateinit var provideStatisticsProvider: Provider<LegacyStatistics>

    lateinit var searchDashboardProvider: Provider<SearchDashboard>

    lateinit var provideCommonSubscriptionsRepositoryProvider: Provider<CommonSubscriptionsRepository>

    lateinit var provideAppRouterProvider: Provider<AppRouter>

    lateinit var provideUrlShortenerProvider: Provider<UrlShortener>

    lateinit var licenseUrlProvider: Provider<LicenseUrlProvider>

    lateinit var locationSearchRepositoryProvider: Provider<LocationSearchRepository>

    lateinit var provideEmailComposerProvider: Provider<FeedbackEmailComposer>

    lateinit var provideLegacyMinPricesServiceProvider: Provider<MinPricesService>

    lateinit var provideMediaBannerRepositoryProvider: Provider<MediaBannerRepository>

    lateinit var provideMediaBannerWebPageLoaderProvider: Provider<MediaBannerWebPageLoader>

    lateinit var providePlanesServiceProvider: Provider<PlanesService>

    lateinit var supportSocialNetworksRepositoryProvider: Provider<SupportSocialNetworksRepository>

    /**
     * Fills the delegate's fields in the order written. If any requireNonNull below throws, the
     * fields already assigned stay set and the rest stay unassigned.
     */
    override fun inject(delegate: LaunchTypeHandlerDelegate) {
        // Creates a new NotificationStatistics on every inject call. It is not shared with other
        // callers.
        delegate.notificationStatistics = NotificationStatistics(provideNotificationServiceProvider.get())
        delegate.statisticsTracker = statisticsTracker
        delegate.userIdentificationPrefs = provideUserIdentificationPrefsProvider.get()
        delegate.router = provideAppRouterProvider.get()
        // Creates a new FlightsLaunchRouter per inject, pulling each dependency from its provider
        // at that moment.
        delegate.routerFlights = FlightsLaunchRouter(
            provideAppRouterProvider.get(),
            buildInfo,
            provideSharedPreferencesProvider.get(),
            searchParamsStorageProvider.get(),
            searchDashboardProvider.get(),
            placesRepositoryProvider.get(),
            routerRegistryProvider.get()
        )
        delegate.routerHotels = HotelsLaunchRouter(provideAppRouterProvider.get())
        delegate.routerRegistry = routerRegistryProvider.get()
        // This router gets its device data from the deviceDataProvider() method, not from the
        // Provider field of the same name.
        delegate.routerSubscriptions = SubscriptionsLaunchRouter(
            provideAppRouterProvider.get(),
            deviceDataProvider(),
            subscriptionDatabaseProvider.get(),
            provideCommonSubscriptionsRepositoryProvider.get(),
            Objects.requireNonNull(
                ticketAdapterExternalDependencies.ticketFragmentFactory,
                "Cannot return null from a non-@Nullable component method"
            )
        )
        delegate.appBuildInfo = buildInfo
        // Throws NullPointerException when filterPresetsRepository is null, so a null repository
        // never reaches the use case.
        delegate.saveFilterPresets = SaveFilterPresetsUseCase(
            Objects.requireNonNull(
                externalTicketFiltersDependencies.filterPresetsRepository,
                "Cannot return null from a non-@Nullable component method"
            )
        )
        // Only checks that the auth dependencies were set; the value is not used. The interactor
        // itself comes from AuthFeatureApi.instance.
        Objects.requireNonNull(authExternalFeatureDependencies)
        // Throws NullPointerException if AuthFeatureApi returns no stats interactor.
        delegate.loginStatsInteractor = Objects.requireNonNull(
            AuthFeatureApi.instance.loginStatsInteractor(),
            "Cannot return null from a non-@Nullable component method"
        )
        delegate.launchStatsInteractor = LaunchStatsInteractor(asAppStatisticsProvider.get(), buildInfo)
        delegate.urlShortener = provideUrlShortenerProvider.get()
        provideFeatureFlagsRepositoryProvider.get()
        delegate.mainTabsProvider = tabsProvider
    }

    override fun priceFormatter(): PriceFormatter = priceFormatterProvider.get()

    override fun priceChartRepository(): PriceChartRepository = priceChartRepositoryProvider.get()

    override fun partnersInfoRepository(): PartnersInfoRepository = partnersInfoRepositoryProvider.get()

    override fun localeRepository(): LocaleRepository = provideLocaleRepositoryProvider.get()

    /**
     * Returns a new NotificationUtils on each call. The manager comes from notificationManager()
     * below.
     */
    override fun notificationUtils(): NotificationUtils =
        NotificationUtils(provideSharedPreferencesProvider.get(), notificationManager())

    override fun placesRepository(): PlacesRepository = placesRepositoryProvider.get()

    override fun oldAuthRepository(): AuthRepository = provideAuthRepositoryProvider.get()

    override fun oldSearchParamsRepository(): SearchParamsRepositoryV1Impl = searchParamsRepositoryV1ImplProvider.get()

    /**
     * Returns a new use case on each call, bound to the application context.
     */
    override fun isInternetAvailableUseCase(): IsInternetAvailableUseCase = IsInternetAvailableUseCase(application)

    /**
     * Valid only after SearchApi.impl has been set. Until then this throws IllegalStateException
     * rather than returning null.
     */
    override fun lastStartedSearchSignRepository(): LastStartedSearchSignRepository {
        // Only checks that the search dependencies were set; the value is not used.
        Objects.requireNonNull(searchExternalFeatureDependencies)
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        // Throws NullPointerException when the search API holds no repository.
        return Objects.requireNonNull(
            impl.lastStartedSearchSignRepository,
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun legacyMinPricesService(): MinPricesService = provideLegacyMinPricesServiceProvider.get()

    override fun legacyStatistics(): LegacyStatistics = provideStatisticsProvider.get()

    override fun licenseUrlProvider(): LicenseUrlProvider = licenseUrlProvider.get()

    /**
     * Returns a new instance on every call, so callers never share one LocalDateRepository.
     */
    override fun localDateRepository(): LocalDateRepository = LocalDateRepository()

    override fun locationSearchRepository(): LocationSearchRepository = locationSearchRepositoryProvider.get()

    /**
     * Throws NullPointerException when the auth API returns no interactor. The dependencies field
     * is only checked, not passed on.
     */
    override fun loginInteractor(): LoginInteractor {
        Objects.requireNonNull(authExternalFeatureDependencies)
        return Objects.requireNonNull(
            AuthFeatureApi.instance.loginInteractor(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    /**
     * Same checks as loginInteractor(). inject() uses this same lookup for the delegate's stats
     * interactor.
     */
    override fun loginStatsInteractor(): LoginStatsInteractor {
        Objects.requireNonNull(authExternalFeatureDependencies)
        return Objects.requireNonNull(
            AuthFeatureApi.instance.loginStatsInteractor(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun mediaBannerRepository(): MediaBannerRepository = provideMediaBannerRepositoryProvider.get()

    override fun mediaBannerWebPageLoader(): MediaBannerWebPageLoader = provideMediaBannerWebPageLoaderProvider.get()

    override fun minPricesRepository(): MinPricesRepository = minPricesRepositoryProvider.get()

    override fun mobileInfoService(): MobileInfoApi.Service = provideMobileInfoServiceProvider.get()

    override fun mobileIntelligenceRepository(): MobileIntelligenceRepository =
        provideMobileIntelligenceRepositoryProvider.get()

    override fun mobileIntelligenceService(): MobileIntelligenceApi.Service =
        provideMobileIntelligenceServiceProvider.get()

    override fun mobileTrackingService(): MobileTrackingService = provideMobileTrackingServiceProvider.get()

    /**
     * Returns the stored instance itself, so every call gives the same object, unlike the
     * provider-backed methods.
     */
    override fun monitoringInterceptor(): Interceptor = monitoringInterceptor

    override fun moshi(): Moshi = provideMoshiProvider.get()

    override fun mrButler(): MrButler = provideMrButlerProvider.get()

    override fun navigatorHolder(): NavigatorHolder = provideNavigatorHolderProvider.get()

    /**
     * Looks the manager up again on every call. If getSystemService returns null, the cast to a
     * non-null type throws instead of returning null.
     */
    override fun notificationManager(): NotificationManager {
        // Only checks that appModule was set; the lookup itself uses the application.
        Objects.requireNonNull(appModule)
        return application.getSystemService("notification") as NotificationManager
    }

    /**
     * Returns a new checker on every call.
     */
    override fun overnightLayoverChecker(): OvernightLayoverChecker = OvernightLayoverChecker()

    /**
     * Returns the stored tracker itself; every call gives the same object.
     */
    override fun performanceTracker(): PerformanceTracker = performanceTracker

    override fun permissionsDelegate(): PermissionsActivityDelegate = providePermissionsDelegateProvider.get()

    /**
     * Builds a new invalidator per call from the current repository instances.
     * settingsRepository() and faqRepository() are methods of this class, called each time.
     */
    override fun persistentCacheInvalidator(): PersistentCacheInvalidator = PersistentCacheInvalidator(
        application,
        countryRepositoryProvider.get(),
        placesRepositoryProvider.get(),
        currenciesRepositoryProvider.get(),
        settingsRepository(),
        faqRepository()
    )

    override fun placesService(): PlacesService = providePlacesServiceProvider.get()

    override fun planeImageCacher(): PlaneImageCacher = provideSearchingImageCacherProvider.get()

    override fun planesRepository(): PlanesRepository = planesRepositoryProvider.get()

    override fun planesService(): PlanesService = providePlanesServiceProvider.get()

    /**
     * Builds the whole chain anew per call. The interactor takes device data from the
     * deviceDataProvider() method.
     */
    override fun presentationSupportContactsProvider(): PresentationSupportContactsProvider =
        PresentationSupportContactsProvider(
            SupportContactsInteractor(supportSocialNetworksRepositoryProvider.get(), deviceDataProvider()),
            provideEmailComposerProvider.get(),
            provideStringProvider.get()
        )

    override fun priceCurrencyConverter(): CurrencyPriceConverter = currencyPriceConverterProvider.get()
}
