package ru.cyvatix.di

import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources

import androidx.work.WorkManager
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.devsettings.host.interceptors.SearchHostInterceptor
import cyvatix.common.flagr.data.api.FlagrService
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.search.bannerconfiguration.impl.di.BannerConfigurationFeatureModule
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.usecase.interaction.RecycleAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.RecycleSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.SetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.interaction.StartSearchUseCase
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
import cyvatix.flights.search.results.banner.di.BannerExternalDependencies
import cyvatix.flights.search.results.global.domain.StartResultsSearchUseCase
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.profile.auth.api.AuthExternalFeatureDependencies
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.travelrestrictions.restrictiondetails.data.api.RestrictionsApiService
import cyvatix.shared.travelrestrictions.restrictiondetails.data.repository.RestrictionsRepositoryImpl
import com.google.android.gms.internal.ads.zzbx
import com.google.android.gms.internal.ads.zzend
import com.google.android.gms.location.FusedLocationProviderApi
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.maps.JetMapsInitializer
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.squareup.moshi.Moshi

import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.mockito.internal.configuration.ClassPathLoader

import retrofit2.Retrofit

import ru.cyvatix.BusProvider
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.api.AppsflyerHeaderInterceptor
import ru.cyvatix.api.AsDns
import ru.cyvatix.api.authorization.UnauthorizedInterceptor
import ru.cyvatix.api.explore.personalization.PersonalizationService
import ru.cyvatix.api.explore.promo.PromoService
import ru.cyvatix.api.explore.tab.TabExploreService
import ru.cyvatix.api.explore.vsepoka.VsepokaService
import ru.cyvatix.api.explore.weekends.WeekendsService
import ru.cyvatix.api.history.HistoryService
import ru.cyvatix.api.mailing.MailingService
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.api.pricemap.PriceMapService
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.remoteconfig.RemoteConfigInitializer
import ru.cyvatix.repositories.auth.AuthRepositoryImpl
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState
import ru.cyvatix.screen.results.viewmodel.providers.SegmentViewStateProvider
import ru.cyvatix.screen.searching.SearchProgressUpdater
import ru.cyvatix.screen.subscriptionsall.domain.modification.RemoveOutdatedModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionEventsMediator
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListDirectionsEventsModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListFlexibleEventsModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListTicketEventsModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListUpdateEventsModifier
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchManager
import ru.cyvatix.search.SearchResultsHandler
import ru.cyvatix.search.SearchStartHandler
import ru.cyvatix.search.badges.TicketBadgeMarker
import ru.cyvatix.search.badges.sightseeing.SightseeingBadgeAvailabilityCriteria
import ru.cyvatix.search.searchsource.SearchSourceStore
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.search.stats.SearchStatisticsInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.LegacyStatistics
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.ui.SnackbarDelegate
import ru.cyvatix.ui.launch.RouterRegistry

/**
 * Implements AppComponent by holding the constructor arguments as public fields, plus one Provider
 * per binding. Only code inside this class can call the private constructor. The constructor
 * assigns none of the lateinit Provider fields, so a new instance starts with every one of them
 * unset.
 */
class DaggerAppComponent private constructor(
  @JvmField val application: Application,
  @JvmField val searchModule: SearchModule,
  @JvmField val appsFlyer: AppsFlyer,
  @JvmField val buildInfo: AppBuildInfo,
  @JvmField val statisticsTracker: StatisticsTracker,
  @JvmField val appModule: AppModule,
  @JvmField val externalTicketFiltersDependencies: zzbx,
  @JvmField val bannerConfigurationFeatureModule: BannerConfigurationFeatureModule,
  @JvmField val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
  @JvmField val performanceTracker: PerformanceTracker,
  @JvmField val travelRestrictionsDomainModule: zzend,
  @JvmField val monitoringInterceptor: Interceptor,
  @JvmField val authExternalFeatureDependencies: AuthExternalFeatureDependencies,
  @JvmField val tabsProvider: MainTabsProvider,
  @JvmField val ticketAdapterExternalDependencies: JetMapsInitializer,
  @JvmField val externalSocialNetworkDependencies: ClassPathLoader,
  @JvmField val bannerExternalDependencies: BannerExternalDependencies
) : AppComponent {

  /**
   * Every lateinit Provider below must be assigned before its first read. Reading one that is
   * still unset throws UninitializedPropertyAccessException rather than yielding null. These
   * fields are public and mutable. Assigning a new Provider only affects later reads of the field,
   * and any object that already holds the old Provider keeps using it.
   */
  lateinit var provideGateScriptsRepositoryProvider: Provider<GateScriptsRepository>

  lateinit var provideGatesDowngradeRepositoryProvider2: Provider<GatesDowngradeRepository>

  lateinit var provideHistoryServiceProvider: Provider<HistoryService>

  lateinit var provideLegacyMinPricesServiceProvider: Provider<MinPricesService>

  lateinit var provideMailingServiceProvider: Provider<MailingService>

  lateinit var provideMediaBannerRepositoryProvider: Provider<MediaBannerRepository>

  lateinit var provideMediaBannerWebPageLoaderProvider: Provider<MediaBannerWebPageLoader>

  /**
   * This is fully qualified because this MinPricesService is a different type from the imported
   * ru.cyvatix.api.minprices.MinPricesService held by provideLegacyMinPricesServiceProvider. The
   * two are not interchangeable.
   */
  lateinit var provideMinPricesServiceProvider:
    Provider<cyvatix.explore.shared.minprices.MinPricesService>

  lateinit var provideMobileInfoServiceProvider: Provider<MobileInfoApi.Service>

  lateinit var provideMobileIntelligenceRepositoryProvider: Provider<MobileIntelligenceRepository>

  lateinit var provideMobileIntelligenceServiceProvider: Provider<MobileIntelligenceApi.Service>

  lateinit var provideMobileTrackingServiceProvider: Provider<MobileTrackingService>

  lateinit var provideMoshiProvider: Provider<Moshi>

  lateinit var provideMrButlerProvider: Provider<MrButler>

  lateinit var provideNavigatorHolderProvider: Provider<NavigatorHolder>

  lateinit var provideNotificationManagerProvider: Provider<NotificationManager>

  /**
   * Several fields share the type Provider<Interceptor>: this one, the error, client device info,
   * mocki, DNS bypass, logging and monitoring providers. Only the field name tells them apart.
   * Putting one into another's field still compiles and quietly changes which interceptor a caller
   * gets.
   */
  lateinit var provideOkHttpAssistedErrorInterceptorProvider: Provider<Interceptor>

  lateinit var providePermissionsDelegateProvider: Provider<PermissionsActivityDelegate>

  lateinit var providePersonalizationServiceProvider: Provider<PersonalizationService>

  lateinit var providePlanesServiceProvider: Provider<PlanesService>

  lateinit var providePriceMapServiceProvider: Provider<PriceMapService>

  lateinit var provideProfileServiceProvider: Provider<RetrofitProfileDataSource>

  lateinit var providePromoServiceProvider: Provider<PromoService>

  lateinit var provideRestrictionsApiServiceProvider: Provider<RestrictionsApiService>

  lateinit var provideResultsPersistentDataProvider: Provider<ResultsStatsPersistentData>

  lateinit var provideRetrofitProvider: Provider<Retrofit>

  lateinit var provideRxSchedulersProvider: Provider<RxSchedulers>

  lateinit var provideStatisticsMapperProvider: Provider<StatisticsMapper>

  lateinit var provideStatisticsProvider: Provider<LegacyStatistics>

  lateinit var provideStatsPrefsRepositoryProvider: Provider<StatsPrefsRepository>

  lateinit var provideTabExploreServiceProvider: Provider<TabExploreService>

  /**
   * This has the same Provider<OkHttpClient> type as provideDefaultOkHttpClientProvider. The two
   * clients differ by field name only, so reading the wrong one is not caught at compile time.
   */
  lateinit var provideTrapOkHttpClientProvider: Provider<OkHttpClient>

  lateinit var provideUnitSystemFormatterProvider: Provider<UnitSystemFormatter>

  lateinit var provideUrlShortenerProvider: Provider<UrlShortener>

  lateinit var provideVsepokaServiceProvider: Provider<VsepokaService>

  lateinit var provideWeekendsServiceProvider: Provider<WeekendsService>

  lateinit var provideWorkManagerProvider: Provider<WorkManager>

  lateinit var providesFindTicketContactSupportHistoryDaoProvider:
    Provider<FindTicketContactSupportHistoryDao>

  lateinit var providesFindTicketFinalInstructionDaoProvider:
    Provider<FindTicketFinalInstructionDao>

  lateinit var providesFlightsBookingInfoDaoProvider: Provider<FlightsBookingInfoDao>

  lateinit var providesSessionEventLogDaoProvider: Provider<FindTicketSessionEventLogDao>

  lateinit var recycleAllSearchesUseCaseProvider: Provider<RecycleAllSearchesUseCase>

  lateinit var recycleSearchUseCaseProvider: Provider<RecycleSearchUseCase>

  lateinit var remoteConfigInitializerProvider: Provider<RemoteConfigInitializer>

  lateinit var removeOutdatedModifierProvider: Provider<RemoveOutdatedModifier>

  lateinit var restrictionsRepositoryImplProvider: Provider<RestrictionsRepositoryImpl>

  lateinit var routerRegistryProvider: Provider<RouterRegistry>

  lateinit var searchDashboardProvider: Provider<SearchDashboard>

  lateinit var searchFormValidatorStateProvider: Provider<SearchFormValidatorState>

  lateinit var searchHostInterceptorProvider: Provider<SearchHostInterceptor>

  lateinit var searchManagerProvider: Provider<SearchManager>

  lateinit var searchMetricsRepositoryProvider: Provider<SearchMetricsRepository>

  lateinit var searchProgressUpdaterProvider: Provider<SearchProgressUpdater>

  lateinit var searchResultsHandlerProvider: Provider<SearchResultsHandler>

  lateinit var searchSourceStoreProvider: Provider<SearchSourceStore>

  lateinit var searchStartHandlerProvider: Provider<SearchStartHandler>

  lateinit var searchStatisticsInteractorProvider: Provider<SearchStatisticsInteractor>

  lateinit var searchStatisticsProvider: Provider<SearchStatistics>

  lateinit var segmentViewStateProvider: Provider<SegmentViewStateProvider>

  lateinit var selectedPassengersRepositoryProvider: Provider<SelectedPassengersRepository>

  lateinit var setLastStartedSearchSignUseCaseProvider: Provider<SetLastStartedSearchSignUseCase>

  lateinit var sightseeingBadgeAvailabilityCriteriaProvider:
    Provider<SightseeingBadgeAvailabilityCriteria>

  lateinit var snackbarDelegateProvider: Provider<SnackbarDelegate>

  lateinit var startResultsSearchUseCaseProvider: Provider<StartResultsSearchUseCase>

  lateinit var startSearchUseCaseProvider: Provider<StartSearchUseCase>

  lateinit var subscriptionEventsMediatorProvider: Provider<SubscriptionEventsMediator>

  lateinit var subscriptionTasksRepositoryProvider: Provider<SubscriptionTasksRepository>

  lateinit var subscriptionsListDirectionsEventsModifierProvider:
    Provider<SubscriptionsListDirectionsEventsModifier>

  lateinit var subscriptionsListFlexibleEventsModifierProvider:
    Provider<SubscriptionsListFlexibleEventsModifier>

  lateinit var subscriptionsListTicketEventsModifierProvider:
    Provider<SubscriptionsListTicketEventsModifier>

  lateinit var subscriptionsListUpdateEventsModifierProvider:
    Provider<SubscriptionsListUpdateEventsModifier>

  lateinit var supportSocialNetworksRepositoryProvider: Provider<SupportSocialNetworksRepository>

  lateinit var ticketBadgeMarkerProvider: Provider<TicketBadgeMarker>

  lateinit var ticketSubscriptionsRepositoryProvider: Provider<TicketSubscriptionsRepository>

  lateinit var unauthorizedInterceptorProvider: Provider<UnauthorizedInterceptor>

  lateinit var updateFiltersUseCaseProvider: Provider<UpdateFiltersUseCase>

  lateinit var applicationProvider: Provider<Application>

  lateinit var buildInfoProvider: Provider<AppBuildInfo>

  lateinit var provideAppPreferencesProvider: Provider<AppPreferences>

  lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  lateinit var provideAuthStorageProvider: Provider<ProfileStorage>

  lateinit var authRepositoryImplProvider: Provider<AuthRepositoryImpl>

  /**
   * This is fully qualified so that the AuthRepository type stays distinct from the concrete
   * AuthRepositoryImpl held in the field above. They are two separate Provider fields, and each
   * has to be assigned on its own.
   */
  lateinit var authRepositoryProvider:
    Provider<cyvatix.shared.auth.domain.repository.AuthRepository>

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

  /**
   * provideFlagrRemoteConfigProvider has this same RemoteConfig type.
   * provideFlagrRemoteConfigRepositoryProvider shares the AsRemoteConfigRepository type of the
   * next field. Each pair differs by name only, so swapping them is not caught at compile time.
   */
  lateinit var provideFirebaseRemoteConfigProvider: Provider<RemoteConfig>

  lateinit var provideRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

  lateinit var provideAsDnsProvider: Provider<AsDns>

  lateinit var provideDnsBypassInterceptorProvider: Provider<Interceptor>

  lateinit var provideDevSettingsProvider: Provider<DevSettings>

  lateinit var provideLoggingInterceptorProvider: Provider<Interceptor>

  /**
   * OkHttp calls interceptors in the order they were added to a builder. Wherever this List is
   * added element by element, its order decides which interceptor sees a request first.
   */
  lateinit var provideCommonInterceptorsProvider: Provider<List<Interceptor>>

  lateinit var monitoringInterceptorProvider: Provider<Interceptor>

  lateinit var provideCommonNetworkInterceptorsProvider: Provider<List<Interceptor>>

  /**
   * OkHttpClient.Builder is mutable. A caller that adds to a builder shared with others changes
   * every client later built from it. Calling newBuilder() on a built client gives an independent
   * copy instead.
   */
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

}
