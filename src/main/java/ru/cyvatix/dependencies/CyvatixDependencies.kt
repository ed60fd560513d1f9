/*
 * Lists, as no-argument accessors on one interface, the objects that other code pulls from the
 * app-wide graph: repositories, API services, OkHttp parts, statistics trackers and Android system
 * handles. Callers go through the static dependencies field and then call an accessor. Nothing
 * here builds anything, so the implementing component decides what each accessor returns and
 * whether repeated calls give the same instance. The one order the code needs is that dependencies
 * is assigned before any accessor is reached through it. Some accessors share a return type under
 * different names, such as the AbTestRepository, RemoteConfig and AsRemoteConfigRepository pairs.
 */
package ru.cyvatix.dependencies

import android.app.Application
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.rx.RxSchedulers
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.scope.SearchScopeOwner
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import cyvatix.shared.notifications.NotificationUtils
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.cyvatix.BusProvider
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.buyreview.BuyReviewApi
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.api.mobiletracking.AppInstallTracker
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.api.regula.RegulaService
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.hotels.HotelsPreferencesObserver
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.remoteconfig.RemoteConfigInitializer
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.minprices.MinPricesRepository
import ru.cyvatix.repositories.partners.PartnersInfoRepository
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.common.repository.LocationSearchRepository
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.search.searchsource.SearchSourceStore
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.LegacyStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.data.FiltersStatsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import ru.cyvatix.utils.AppCrashHandler

/**
 * What the flights and app code reaches through the app-wide dependency graph. The app component
 * (AppComponent, built as DaggerAppComponent) implements it; TravelApp sets it into dependencies
 * at start.
 */
interface CyvatixDependencies {

    /**
     * Kept on the companion so any code can reach the graph as CyvatixDependencies.dependencies
     * without holding an instance; a read before assignment throws
     * UninitializedPropertyAccessException, because lateinit has no null state to return.
     */
    companion object {
        /**
         * Must be set before the first read; it holds the same graph for the whole process.
         */
        lateinit var dependencies: CyvatixDependencies
    }

    /**
     * Returns the same type as firebaseAbTestsRepository; the two are separate accessors, and the
     * implementing component decides which object each yields.
     */
    fun abTestsRepository(): AbTestRepository

    fun afterBuyService(): BuyReviewApi.Service

    fun airlinesInfoRepository(): AirlinesInfoRepository

    /**
     * One of three layover checkers, with overnightLayoverChecker and shortLayoverChecker, each
     * exposed as its own type rather than behind a shared one.
     */
    fun airportChangeLayoverChecker(): AirportChangeLayoverChecker

    /**
     * Its applicationPath is the base that BookingsServiceFactory.create receives in the classId 0
     * branch of NetworkModule_ProvideBookingsServiceFactory.
     */
    fun apiPathProvider(): ApiPathProvider

    /**
     * This is the type whose debug flag the NetworkModule factories read: a debug build gets
     * 60-second connect, read and write timeouts instead of 30, and also gets the logging
     * interceptor in the common interceptor list.
     */
    fun appBuildInfo(): AppBuildInfo

    fun appCrashHandler(): AppCrashHandler

    fun appInstallTracker(): AppInstallTracker

    fun application(): Application

    fun appPreferences(): AppPreferences

    fun appRouter(): AppRouter

    fun appsFlyer(): AppsFlyer

    fun asAppStatistics(): AsAppStatistics

    /**
     * AssetManager is, with SharedPreferences, one of the two constructor arguments of
     * CurrencyRatesRepository in the classId 1 branch of
     * NetworkModule_ProvideEventsServiceFactory.
     */
    fun assets(): AssetManager

    fun assistedBookingApi(): AssistedBookingApi

    /**
     * Written fully qualified because oldAuthRepository returns a different AuthRepository, from
     * ru.cyvatix.repositories.auth, and two plain imports with the same simple name would clash in
     * one file.
     */
    fun authRepository(): cyvatix.shared.auth.domain.repository.AuthRepository

    fun badgesInteractor(): BadgesInteractor

    fun baggageInfoRepository(): BaggageInfoRepository

    fun blockingPlacesRepository(): BlockingPlacesRepository

    fun browserStatisticsPersistentData(): BuyStatisticsPersistentData

    fun buildLaunchIntentUseCase(): BuildLaunchIntentUseCase

    /**
     * Exposes BannerConfigurationCache from the banner configuration impl package, whereas
     * getBannerConfigurationUseCase returns a type from its api package, so callers of this
     * accessor depend on the implementation type.
     */
    fun cachedBannerConfigurationDataSource(): BannerConfigurationCache

    fun clientBadgesRepository(): ClientBadgesRepository

    /**
     * This is the builder type that NetworkModule.provideClientDeviceInfoHeaderInterceptor wraps
     * into the Client-Device-Info interceptor, which every default OkHttp builder adds.
     */
    fun clientDeviceInfoHeaderBuilder(): ClientDeviceInfoHeaderBuilder

    fun commonSubscriptionsRepository(): CommonSubscriptionsRepository

    fun contentResolver(): ContentResolver

    fun copySearchResultUseCase(): CopySearchResultUseCase

    fun copyTicketUseCase(): CopyTicketUseCase

    fun countDeltaBetweenOneAirportAndMetropolianUseCase(): CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase

    fun countryRepository(): CountryRepository

    fun createAndSaveFiltersUseCase(): CreateAndSaveFiltersUseCase

    fun currenciesRepository(): CurrenciesRepository

    /**
     * NetworkModule_ProvideEventsServiceFactory builds this type for classId 1, from the
     * SharedPreferences and AssetManager its two providers yield.
     */
    fun currencyRatesRepository(): CurrencyRatesRepository

    /**
     * BookingDao and PartnersDatabaseModel take this OrmLite helper type in their constructors;
     * the PartnersDatabaseModel constructor is declared to throw DatabaseException.
     */
    fun cyvatixDatabaseHelper(): OrmLiteSqliteOpenHelper

    fun cyvatixDbManager(): CyvatixDbManager

    fun cyvatixSdk(): CyvatixSDKInterface

    /**
     * NetworkModule_ProvideDefaultOkHttpClientFactory builds this type from a fresh default
     * builder. That builder sets timeouts of 30 seconds, or 60 in debug builds, and uses AsDns for
     * name lookup. It adds the device-info, Appsflyer, error, canned-response and common
     * interceptors, and sorts any HttpLoggingInterceptor to the end.
     */
    fun defaultOkHttpClient(): OkHttpClient

    fun deviceDataProvider(): DeviceDataProvider

    /**
     * Its customExploreHost is what the explore OkHttp builder hands to the HostInterceptor it
     * inserts at index 0 of its interceptor list.
     */
    fun devSettings(): DevSettings

    fun directTicketsRepository(): DirectTicketsRepository

    fun emailComposer(): FeedbackEmailComposer

    fun eventBus(): BusProvider

    fun featureFlagsDefaultValueStorage(): FeatureFlagsDefaultValueStorage

    fun featureFlagsOverriddenValueStorage(): FeatureFlagsOverriddenValueStorage

    /**
     * The classId 1 branch of NetworkModule_ProvideCommonInterceptorsFactory builds this type from
     * the overridden and default value storages, and passes true as the third argument only for
     * DEV build types.
     */
    fun featureFlagsRepository(): FeatureFlagsRepository

    fun filteredSearchResultRepository(): FilteredSearchResultRepository

    fun filtersHistoryRepository(): FiltersHistoryRepository

    fun filtersPreviousStateRepository(): PreviousFiltersStateRepository

    fun filtersRepository(): FiltersRepository

    fun filtersStatsPersistentData(): FiltersStatsPersistentData

    fun findTicketContactSupportHistoryDao(): FindTicketContactSupportHistoryDao

    fun firebaseAbTestsRepository(): AbTestRepository

    fun firebaseAnalytics(): FirebaseAnalytics

    fun firebaseInstanceId(): FirebaseInstanceIdInterface

    /**
     * Returns RemoteConfig, as remoteConfig does; likewise firebaseRemoteConfigRepository and
     * remoteConfigRepository share AsRemoteConfigRepository, and the component decides what each
     * pair yields.
     */
    fun firebaseRemoteConfig(): RemoteConfig

    fun firebaseRemoteConfigRepository(): AsRemoteConfigRepository

    fun firebaseRepository(): FirebaseRepository

    fun flagrRepository(): FlagrRepository

    fun getBannerConfigurationUseCase(): GetBannerConfigurationUseCase

    fun getFilterPresetsRepository(): FilterPresetsRepository

    fun getTicketsTagsUseCase(): GetTicketsTagsUseCase

    fun getTravelRestrictionsFilterUseCase(): GetTravelRestrictionsFilterUseCase

    fun getUnitSystemFormatter(): UnitSystemFormatter

    fun globalFiltersRouter(): GlobalFiltersRouter

    fun hotelsPreferencesObserver(): HotelsPreferencesObserver

    fun hotelsSearchInteractor(): HotelsSearchInteractor

    fun isInternetAvailableUseCase(): IsInternetAvailableUseCase

    fun lastStartedSearchSignRepository(): LastStartedSearchSignRepository

    fun legacyMinPricesService(): MinPricesService

    fun legacyStatistics(): LegacyStatistics

    fun localeRepository(): LocaleRepository

    fun locationSearchRepository(): LocationSearchRepository

    fun minPricesRepository(): MinPricesRepository

    fun mobileInfoService(): MobileInfoApi.Service

    fun mobileIntelligenceRepository(): MobileIntelligenceRepository

    fun mobileIntelligenceService(): MobileIntelligenceApi.Service

    fun mobileTrackingService(): MobileTrackingService

    fun monitoringInterceptor(): Interceptor

    /**
     * AppModule.provideMrButler builds this type around a PermissionsActivityDelegate, with a
     * check that is true only on API 23 (Android 6.0) and above; for example, it is false on API
     * 22.
     */
    fun mrButler(): MrButler

    fun navigatorHolder(): NavigatorHolder

    fun notificationManager(): NotificationManager

    fun notificationUtils(): NotificationUtils

    fun oldAuthRepository(): ru.cyvatix.repositories.auth.AuthRepository

    /**
     * Returns the concrete SearchParamsRepositoryV1Impl class, unlike searchParamsRepository,
     * which returns the SearchParamsRepository type.
     */
    fun oldSearchParamsRepository(): SearchParamsRepositoryV1Impl

    fun overnightLayoverChecker(): OvernightLayoverChecker

    fun partnersInfoRepository(): PartnersInfoRepository

    /**
     * Starts with a capital letter, unlike every other accessor here, so callers must write
     * PaymentSuccessRouter(); it returns a PaymentSuccessNavigator.
     */
    fun PaymentSuccessRouter(): PaymentSuccessNavigator

    fun performanceTracker(): PerformanceTracker

    fun permissionsDelegate(): PermissionsActivityDelegate

    fun persistentCacheInvalidator(): PersistentCacheInvalidator

    fun placesRepository(): PlacesRepository

    fun placesService(): PlacesService

    fun planeImageCacher(): PlaneImageCacher

    fun planesRepository(): PlanesRepository

    fun planesService(): PlanesService

    fun priceCurrencyConverter(): CurrencyPriceConverter

    fun priceFormatter(): PriceFormatter

    fun profileStorage(): ProfileStorage

    fun propertyTracker(): PropertyTracker

    fun regulaService(): RegulaService

    fun remoteConfig(): RemoteConfig

    fun remoteConfigInitializer(): RemoteConfigInitializer

    fun remoteConfigRepository(): AsRemoteConfigRepository

    fun resources(): Resources

    fun resultsStatsPersistentData(): ResultsStatsPersistentData

    fun retrofitProfileDataSource(): RetrofitProfileDataSource

    /**
     * Its io() scheduler is the one the BuyApi call adapter is created with, through
     * RxJava2CallAdapterFactory.createWithScheduler.
     */
    fun rxSchedulers(): RxSchedulers

    fun saveFilterResultsUseCase(): SaveFilterResultsUseCase

    fun searchDataRepository(): SearchDataRepository

    fun searchMetricsRepository(): SearchMetricsRepository

    fun searchParamsRepository(): SearchParamsRepository

    fun searchParamsStorage(): SearchParamsStorage

    fun searchRepository(): SearchRepository

    fun searchResultRepository(): SearchResultRepository

    fun searchScopeOwner(): SearchScopeOwner

    fun searchSourceStore(): SearchSourceStore

    fun settingsRepository(): SettingsRepository

    /**
     * CurrencyRatesRepository takes this type as its first constructor argument in the classId 1
     * branch of NetworkModule_ProvideEventsServiceFactory.
     */
    fun sharedPreferences(): SharedPreferences

    fun shortLayoverChecker(): ShortLayoverChecker

    fun sortTypeRepository(): SortingTypeRepository

    fun statisticsTracker(): StatisticsTracker

    fun statsPrefsRepository(): StatsPrefsRepository

    fun subscriptionsDBHandler(): SubscriptionsDBHandler

    fun subscriptionsUpdateRepository(): SubscriptionsUpdateRepository

    fun subscriptionTasksRepository(): SubscriptionTasksRepository

    fun swapMetropolisFiltersUseCase(): SwapMetropolisFiltersUseCase

    fun urlShortener(): UrlShortener

    fun userIdentificationPrefs(): UserIdentificationPrefs
}
