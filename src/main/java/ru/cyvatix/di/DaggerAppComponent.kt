/*
 * Wires the app's dependency graph behind AppComponent. The constructor takes module objects,
 * feature dependency holders and the instances given to Builder. Its init block fills lateinit
 * javax.inject.Provider fields, calls initialize2 and then initialize3, and finally sets six more
 * fields, some of which read providers that initialize3 assigns. Each step passes providers
 * assigned before it into new factories, so moving an assignment above a field it reads makes
 * construction throw. Bindings wrapped in DoubleCheck build their object on the first get() and
 * hand back that object afterwards. Search, filters, auth and global-results accessors read static
 * holders such as SearchApi.impl when they are called, not when the component is built.
 */
package ru.cyvatix.di

import android.content.ContentResolver
import cyvatix.common.ads.api.AdvertisementProvider
import cyvatix.common.badge.data.CounterRepositoryImpl
import cyvatix.common.badge.domain.repository.CounterRepository
import cyvatix.common.database.DatabaseApi
import cyvatix.common.di.android.fragment.DaggerFragmentFactory
import cyvatix.common.gdprpolicy.data.datasource.PolicyDataSource
import cyvatix.common.gdprpolicy.data.repository.PolicyRepositoryImpl
import cyvatix.common.navigation.AppRouter
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.explore.statistics.ExploreStatistics
import cyvatix.flights.ads.core.FlightsAdvertisementProvider
import cyvatix.flights.ads.mediabanner.MediaBannerTargetingParamsFactory
import cyvatix.flights.booking.api.BuyApi
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.paymentsuccess.impl.data.OpenHotelSearchEventRepositoryImpl
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.usecase.interaction.CancelAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.CancelSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.CreateSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.presets.AddFilterPresetUseCase
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepositoryImpl
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor
import cyvatix.flights.search.layovers.checkers.ConvenientLayoverChecker
import cyvatix.flights.search.results.global.domain.ResultsSearchesRegister
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase
import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource
import cyvatix.shared.citizenship.data.datasource.CitizenshipsCacheDataSource
import cyvatix.shared.citizenship.data.repository.CitizenshipRepositoryImpl
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.data.datasource.CountriesRetrofitDataSource
import cyvatix.shared.notifications.NotificationUtils
import cyvatix.shared.profile.data.repository.ProfileRepositoryImpl
import cyvatix.shared.profile.domain.repository.ProfileRepository
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.resources.ColorProvider
import javax.inject.Provider
import okhttp3.Dns
import okhttp3.OkHttpClient
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketReplaceParamsProvider
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.ads.brandticket.BrandTicketTargetingParamsFactory
import ru.cyvatix.ads.brandticket.BrandTicketUtmParamsProvider
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.api.authorization.AuthService
import ru.cyvatix.api.autofill.AutofillApi
import ru.cyvatix.api.bestprices.BestPricesService
import ru.cyvatix.api.blog.BlogService
import ru.cyvatix.api.bookings.BookingsService
import ru.cyvatix.api.buyreview.BuyReviewApi
import ru.cyvatix.api.explore.eurotours.EurotoursService
import ru.cyvatix.api.explore.events.EventsService
import ru.cyvatix.api.mobiletracking.InstallConversionTracker
import ru.cyvatix.api.mobiletracking.stats.AppInstallStatsInteractor
import ru.cyvatix.api.scripts.GateScriptsService
import ru.cyvatix.core.clientinfo.ClientInfo
import ru.cyvatix.db.bookings.BookingDao
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.bookings.BookingsRepository
import ru.cyvatix.repositories.bookings.ProbableBookingsRepository
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.minprices.MinPricesRepository
import ru.cyvatix.repositories.partners.PartnersInfoRepository
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.plane.source.AircraftStorage
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader
import ru.cyvatix.repositories.pricecalendar.PriceChartRepository
import ru.cyvatix.repositories.pricemap.PriceMapFiltersRepository
import ru.cyvatix.repositories.profile.MailingRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepositoryImpl
import ru.cyvatix.repositories.results.directtickets.DirectTicketsRepositoryImpl
import ru.cyvatix.repositories.results.directtickets.DirectTicketsRepositoryImpl_Factory
import ru.cyvatix.repositories.scripts.GateScriptsTimeRepository
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.screen.common.repository.LocationSearchRepository
import ru.cyvatix.screen.restriction.AppAccessDelegate
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor
import ru.cyvatix.screen.subscriptionsall.domain.OutdatedSubscriptionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor
import ru.cyvatix.statistics.NavigationStatisticsInteractor
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.data.FiltersStatsPersistentData
import ru.cyvatix.utils.AppCrashHandler
import ru.cyvatix.utils.email.EmailIntentWrapper
import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.work.WorkManager
import com.calbelor.analytics.filters.FiltersAnalytics_Factory
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory
import com.calbelor.analytics.search.SearchAnalytics_Factory
import com.calbelor.api.di.NetworkModule_ProvideHttpCacheFactory
import com.calbelor.app.di.AppModule_AppVersionCodeFactory
import com.calbelor.app.di.AppModule_AppVersionFactory
import com.calbelor.app.di.AppModule_ProvideResFactory
import com.calbelor.app.preferences.AppPreferencesImpl_Factory
import com.calbelor.core.filters.impl.FiltersPreferencesImpl_Factory
import com.calbelor.core.location.NearestLocationsProvider_Factory
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory
import com.calbelor.feature.locationpicker.LocationPickerPresenter_Factory
import com.calbelor.gates.GatesLogosPrefetcher_Factory
import com.calbelor.rateus.RateUsPresenter_Factory
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory
import com.calbelor.ui.screen.filters.FiltersRouter_Factory
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterPresenter_Factory
import com.calbelor.ui.screen.filters.chain.ChainsFilterPresenter_Factory
import com.calbelor.ui.screen.filters.stars.StarRatingFilterPresenter_Factory
import com.calbelor.ui.screen.filters.vibe.VibeFilterInteractor_Factory
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory
import com.calbelor.ui.screen.map.UserLocationInteractor_Factory
import com.calbelor.ui.screen.search.SearchPresenter_Factory
import com.calbelor.ui.screen.search.SearchRouter_Factory
import com.google.android.gms.internal.ads.zzbaw
import cyvatix.common.badge.domain.usecase.ClearHotelsCounterUseCase
import com.google.android.gms.internal.ads.zzbx
import com.google.android.gms.internal.ads.zzbx as TicketFiltersDependencies
import com.google.android.gms.internal.ads.zzciv
import com.google.android.gms.internal.ads.zzciv as GlobalResultsDependencies
import com.google.android.gms.internal.ads.zzdcd
import cyvatix.common.badge.domain.usecase.GetTripsCounterUseCase
import com.google.android.gms.internal.ads.zzend
import com.google.android.gms.internal.ads.GetCheapestTicketUseCase
import com.google.android.gms.internal.firebase_messaging.zzc
import com.google.android.gms.location.FusedLocationProviderApi
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.maps.TicketAdapterExternalDependencies
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.squareup.moshi.Moshi
import cyvatix.common.badge.domain.usecase.ClearTripsCounterUseCase
import cyvatix.common.badge.domain.usecase.GetHotelsCounterUseCase
import com.tencent.wxop.stat.common.ScheduleTimeFormatter
import cyvatix.common.badge.data.CounterRepositoryImpl as CounterRepositoryImplType
import cyvatix.common.browser.BrowserPresenter_Factory
import cyvatix.common.browser.BrowserScriptsRepository_Factory
import cyvatix.common.bulletlist.presentation.BulletListPresenter_Factory
import cyvatix.common.clipboard.data.ClipboardRepositoryImpl
import cyvatix.common.clipboard.domain.ClipboardRepository
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.devsettings.host.interceptors.SearchHostInterceptor
import cyvatix.common.di.android.fragment.DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory
import cyvatix.common.flagr.data.api.FlagrService
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.NavigatorHolder
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.api.PlacesService
import cyvatix.common.places.service.repository.PlacesModelsRepository
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.places.service.repository.PlacesRepository_Factory
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.PassengerPriceCalculator_Factory
import cyvatix.common.priceutils.PriceFormatter_Factory
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.appsflyer.AppsFlyer
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.explore.direction.offers.view.DirectionOffersRouter_Factory
import cyvatix.explore.statistics.ExploreStatistics_Factory
import cyvatix.feature.citizenship.data.datasource.CitizenShipInfoDataSource
import cyvatix.feature.citizenship.data.repository.CitizenshipInfoRepositoryImpl
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.ads.mediabanner.MediaBannerWebPageLoader
import cyvatix.flights.booking.assisted.booking.BookingRouter_Factory
import cyvatix.flights.booking.assisted.payment.PaymentRouter_Factory
import cyvatix.flights.booking.assisted.services.ServicesRouter_Factory
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator
import cyvatix.flights.booking.paymentsuccess.impl.data.OpenHotelSearchEventRepositoryImpl_Factory
import cyvatix.flights.booking.paymentsuccess.impl.domain.CheckNewPaymentSuccessEnabledUseCaseImpl
import cyvatix.flights.booking.paymentsuccess.impl.navigation.PaymentSuccessNavigatorImpl
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache_Factory
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationLocalDataSource
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationParser
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRemoteDataSource
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRepository
import cyvatix.flights.search.bannerconfiguration.impl.di.BannerConfigurationFeatureModule
import cyvatix.flights.search.bannerconfiguration.impl.usecase.GetBannerConfigurationUseCaseImpl
import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor
import cyvatix.flights.search.directtickets.domain.usecase.FilterExceptionItemFlightsUseCase
import cyvatix.flights.search.directtickets.domain.usecase.GetMaxSegmentLayoversCountUseCase
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.scope.SearchScopeOwner
import cyvatix.flights.search.engine.usecase.interaction.RecycleAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.RecycleSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.SetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.interaction.StartSearchUseCase
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.InitFiltersUseCase_Factory
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import cyvatix.flights.search.filters.domain.presets.SaveFilterPresetsUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.gatesdowngrade.mapper.DowngradeOptionsMapper_Factory
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
import cyvatix.flights.search.informer.data.mapper.InformerMessageMapper_Factory
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.InconvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker_Factory
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker_Factory
import cyvatix.flights.search.results.banner.BannerApi
import cyvatix.flights.search.results.banner.data.BannerDataSource
import cyvatix.flights.search.results.banner.di.BannerExternalDependencies
import cyvatix.flights.search.results.global.GlobalResultsApi
import cyvatix.flights.search.results.global.domain.StartResultsSearchUseCase
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase_Factory
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase_Factory
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCaseV2Impl
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.v2.EnableTravelRestrictionsFilterUseCaseV2Impl
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.v2.GetTravelRestrictionsFilterUseCaseV2Impl
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.profile.ProfileDeepLinkRouter_Factory
import cyvatix.profile.auth.api.AuthExternalFeatureDependencies
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworksLocator
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory
import cyvatix.profile.flightsbookinginfo.data.FlightsBookingInfoRepositoryImpl
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import cyvatix.profile.home.ProfileHomeViewModel_Factory
import cyvatix.profile.home.auth.authorized.AuthorizedRouter_Factory
import cyvatix.profile.home.documents.DocumentsRouter_Factory
import cyvatix.profile.home.other.OtherRouter_Factory
import cyvatix.profile.home.settings.SettingsRouter_Factory
import cyvatix.profile.home.settings.safety.SafetyDataViewModel_Factory
import cyvatix.profile.home.support.SupportRouter_Factory
import cyvatix.profile.old.screen.faq.FaqInteractor_Factory
import cyvatix.shared.citizenship.data.datasource.CitizenshipPreferencesDataSource_Factory
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase
import cyvatix.shared.country.data.repository.CountriesRepositoryImpl
import cyvatix.shared.country.domain.repository.CountriesRepository
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import cyvatix.shared.notifications.NotificationUtils_Factory
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import cyvatix.shared.travelrestrictions.restrictiondetails.data.api.RestrictionsApiService
import cyvatix.shared.travelrestrictions.restrictiondetails.data.repository.RestrictionsRepositoryImpl
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapFactory
import java.util.Objects
import okhttp3.Interceptor
import org.mockito.internal.configuration.ClassPathLoader
import retrofit2.Retrofit
import ru.cyvatix.BusProvider
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.ApiPathProvider_Factory
import ru.cyvatix.api.AppAccessRepository
import ru.cyvatix.api.AppsflyerHeaderInterceptor
import ru.cyvatix.api.AppsflyerHeaderInterceptor_Factory
import ru.cyvatix.api.AsDns
import ru.cyvatix.api.HostsConfig
import ru.cyvatix.api.JwtHeaderInterceptor
import ru.cyvatix.api.JwtHeaderInterceptor_Factory
import ru.cyvatix.api.LicenseUrlProvider_Factory
import ru.cyvatix.api.authorization.UnauthorizedInterceptor
import ru.cyvatix.api.authorization.UnauthorizedInterceptor_Factory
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
import ru.cyvatix.api.mobiletracking.AppInstallTracker
import ru.cyvatix.api.mobiletracking.InstallConversionTracker_Factory
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.api.mobiletracking.stats.AppInstallStatsInteractor_Factory
import ru.cyvatix.api.notifications.NotificationsService
import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.api.pricemap.PriceMapService
import ru.cyvatix.api.regula.RegulaService
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.locale.RegionProvider
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.CyvatixDbManager_Factory
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.db.model.FiltersDatabaseModel_Factory
import ru.cyvatix.firebase.FirebaseRepository_Factory
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory
import ru.cyvatix.hotels.HotelsPreferencesObserver
import ru.cyvatix.hotels.HotelsPreferencesObserver_Factory
import ru.cyvatix.hotels.HotelsSearchInteractor_Factory
import ru.cyvatix.navigation.MainTabsProvider
import ru.cyvatix.network.NetworkErrorStringComposer_Factory
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory
import ru.cyvatix.remoteconfig.RemoteConfigInitializer
import ru.cyvatix.remoteconfig.RemoteConfigInitializer_Factory
import ru.cyvatix.remoteconfig.RemoteConfigLoggerImpl_Factory
import ru.cyvatix.remoteconfig.RemoteConfigModule_ProvideRemoteConfigRepositoryFactory
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository_Factory
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository_Factory
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository_Factory
import ru.cyvatix.repositories.auth.AuthRepositoryImpl
import ru.cyvatix.repositories.auth.AuthRepositoryImpl_Factory
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory
import ru.cyvatix.repositories.countries.CountryRepository_Factory
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.repositories.history.HistoryRepository_Factory
import ru.cyvatix.repositories.minprices.MinPricesRepository_Factory
import ru.cyvatix.repositories.partners.PartnersInfoRepository_Factory
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository_Factory
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.repositories.plane.PlanesRepository_Factory
import ru.cyvatix.repositories.plane.source.AircraftStorage_Factory
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader_Factory
import ru.cyvatix.repositories.pricecalendar.mapper.PriceChartDataMapper_Factory
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.results.badges.BadgesRepository
import ru.cyvatix.repositories.results.badges.BadgesRepository_Factory
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository_Factory
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV2Impl
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.repositories.settings.SettingsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository_Factory
import ru.cyvatix.repositories.subscriptions.SubscriptionsPreferences
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics_Factory
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository_Factory
import ru.cyvatix.screen.afterbuy.AfterBuyRouter_Factory
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState
import ru.cyvatix.screen.calendar.view.SearchFormValidatorState_Factory
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.contacts.ContactsFragment
import ru.cyvatix.screen.documents.DocumentCreationActivity
import ru.cyvatix.screen.documents.SynchronizeDocumentWorker
import ru.cyvatix.screen.faq.view.FaqCategoryFragment
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.initial.LaunchStatsInteractor
import ru.cyvatix.screen.onboarding.OnboardingActivity
import ru.cyvatix.screen.profile.ProfileDataUpdater
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.router.RegionRouterImpl
import ru.cyvatix.screen.region.ui.RegionRouter
import ru.cyvatix.screen.results.ResultsRouter_Factory
import ru.cyvatix.screen.results.domain.GetDirectTicketsUseCase
import ru.cyvatix.screen.results.domain.GetTicketInteractor
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.viewmodel.providers.DirectTicketsViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.SegmentViewStateProvider
import ru.cyvatix.screen.searching.SearchProgressUpdater
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase_Factory
import ru.cyvatix.screen.searchroot.SearchRootFragment
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor_Factory
import ru.cyvatix.screen.subscriptionsall.domain.modification.RemoveOutdatedModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionEventsMediator
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListDirectionsEventsModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListFlexibleEventsModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListTicketEventsModifier
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListUpdateEventsModifier
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory
import ru.cyvatix.search.GetOfferSelectionRuleUseCase
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchDashboard_Factory
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.SearchManager
import ru.cyvatix.search.SearchManager_Factory
import ru.cyvatix.search.SearchResultsHandler
import ru.cyvatix.search.SearchResultsHandler_Factory
import ru.cyvatix.search.SearchStartHandler
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.search.badges.BadgesInteractor_Factory
import ru.cyvatix.search.badges.TicketBadgeMarker
import ru.cyvatix.search.badges.sightseeing.CreateSightseeingBadgeUseCase
import ru.cyvatix.search.badges.sightseeing.SightseeingBadgeAvailabilityCriteria
import ru.cyvatix.search.searchsource.SearchSourceStore
import ru.cyvatix.search.searchsource.SearchSourceStore_Factory
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor_Factory
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.search.stats.SearchStatisticsInteractor
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory
import ru.cyvatix.search.stats.SearchStatistics_Factory
import ru.cyvatix.sort.domain.SortFactory
import ru.cyvatix.sort.domain.SortFactory_Factory
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.source.DeviceDataProvider_Factory
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.AsAppStatistics_Factory
import ru.cyvatix.statistics.LegacyStatistics
import ru.cyvatix.statistics.NotificationStatistics
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.SubscriptionsDBHandler
import ru.cyvatix.travelrestrictions.EnableTravelRestrictionsFilterUseCaseV1Impl
import ru.cyvatix.travelrestrictions.GetTicketsTagsUseCaseV1Impl
import ru.cyvatix.travelrestrictions.GetTravelRestrictionsFilterUseCaseV1Impl
import ru.cyvatix.ui.AutofillGatesFragment
import ru.cyvatix.ui.LaunchTypeHandlerDelegate
import ru.cyvatix.ui.SnackbarDelegate
import ru.cyvatix.ui.SnackbarDelegate_Factory
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.launch.FlightsLaunchRouter
import ru.cyvatix.ui.launch.HotelsLaunchRouter
import ru.cyvatix.ui.launch.RouterRegistry
import ru.cyvatix.ui.launch.RouterRegistry_Factory
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory

/**
 * Every dependency is held as a lateinit javax.inject.Provider rather than as a built object, so
 * nothing is created until get() is called on the matching field. A field that has not been
 * assigned yet throws UninitializedPropertyAccessException when read, so all of them must be set
 * before the component is used. Whether get() returns the same object each time is decided by
 * whatever is assigned, not by this class.
 *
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
    @JvmField val ticketAdapterExternalDependencies: TicketAdapterExternalDependencies,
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

    // Set in initialize2 from the presets repository provider with no DoubleCheck, so nothing is
    // cached here. SearchManager receives this provider rather than an instance.
    lateinit var addFilterPresetUseCaseProvider: Provider<AddFilterPresetUseCase>

    // Holds an InstanceFactory over the builder's AdvertisementProvider, so get() returns that
    // exact object. The same factory also feeds the cached provideFlightsAdvertisementProvider.
    // The constructor parameter already has the plain name, so references to this field must keep
    // the suffix.
    lateinit var advertisementProvider2: Provider<AdvertisementProvider>

    // Not cached. Its only reader in this class is the factory behind planesRepositoryProvider in
    // initialize2.
    lateinit var aircraftStorageProvider: Provider<AircraftStorage>

    lateinit var airlinesInfoRepositoryProvider: Provider<AirlinesInfoRepository>

    lateinit var allSubscriptionsCommonRepositoryProvider: Provider<AllSubscriptionsCommonRepository>

    lateinit var allSubscriptionsDirectionsRepositoryProvider: Provider<AllSubscriptionsDirectionsRepository>

    lateinit var allSubscriptionsFlexibleRepositoryProvider: Provider<AllSubscriptionsFlexibleRepository>

    // Cached in initialize3 and read through the allSubscriptionsInteractor property. Its factory
    // takes fifteen providers, among them every all-subscriptions repository, the event mediator,
    // searchDashboardProvider and the feature flags repository.
    lateinit var allSubscriptionsInteractorProvider: Provider<AllSubscriptionsInteractor>

    lateinit var allSubscriptionsTicketsRepositoryProvider: Provider<AllSubscriptionsTicketsRepository>

    lateinit var alternativeDirectFlightsRepositoryProvider: Provider<AlternativeDirectFlightsRepository>

    lateinit var alternativeFlightRepositoryProvider: Provider<AlternativeFlightRepository>

    lateinit var appInstallStatsInteractorProvider: Provider<AppInstallStatsInteractor>

    lateinit var baggageInfoRepositoryProvider: Provider<BaggageInfoRepository>

    lateinit var bannerConfigurationCacheProvider: Provider<BannerConfigurationCache>

    // Cached binding built in initialize2 over the same factory as
    // restrictionsRepositoryImplProvider. restrictionsRepository() reads this field, so its
    // callers share one instance, while get() on the impl field does not go through this cache.
    lateinit var bindRestrictionsRepositoryProvider: Provider<RestrictionsRepository>

    // Cached counter repository set in initialize3. tripsCounterRepository() reads it, and so do
    // all four counter use cases built in inject(MainActivity), so the trips and hotels counters
    // work on one repository object.
    lateinit var bindTripsCounterRepositoryProvider: Provider<CounterRepository>

    // Cached DAO built from cyvatixDatabaseHelperProvider, not from the tmp or subscriptions
    // helper. The bookings repository factory in initialize3 reads it.
    lateinit var bookingDaoProvider: Provider<BookingDao>

    lateinit var bookingsRepositoryProvider: Provider<BookingsRepository>

    lateinit var brandTicketBuyInfoFactoryProvider: Provider<BrandTicketBuyInfoFactory>

    lateinit var brandTicketReplaceParamsProvider: Provider<BrandTicketReplaceParamsProvider>

    // Cached repository set in initialize2. Five bindings in initialize3 read it: the search start
    // handler, the search statistics interactor, the UTM and replace params providers, and the buy
    // info factory. All of them therefore see one brand ticket repository.
    lateinit var brandTicketRepositoryProvider: Provider<BrandTicketRepository>

    lateinit var brandTicketTargetingParamsFactoryProvider: Provider<BrandTicketTargetingParamsFactory>

    lateinit var brandTicketUtmParamsProvider: Provider<BrandTicketUtmParamsProvider>

    // Unscoped factory handed only to SearchResultsHandler. buildLaunchIntentUseCase() does not
    // read it and constructs its own BuildLaunchIntentUseCaseImpl around application.
    lateinit var buildLaunchIntentUseCaseImplProvider: Provider<BuildLaunchIntentUseCaseImpl>

    lateinit var buyRepositoryProvider: Provider<BuyRepository>

    lateinit var cancelAllSearchesUseCaseProvider: Provider<CancelAllSearchesUseCase>

    lateinit var cancelSearchUseCaseProvider: Provider<CancelSearchUseCase>

    // Unscoped. Its only reader is the citizenship repository factory in initialize3.
    internal lateinit var citizenshipPreferencesDataSourceProvider: Provider<CitizenshipPreferencesDataSource>

    /**
     * Both this field and citizenshipRepositoryProvider are declared. One is typed to the
     * implementation and the other to the CitizenshipRepository interface. Code written against
     * the interface should read the interface-typed field, so that it does not depend on the
     * concrete class.
     * Holds the bare factory. The cached instance lives behind citizenshipRepositoryProvider, and
     * the two are not interchangeable when one shared object is needed.
     */
    internal lateinit var citizenshipRepositoryImplProvider: Provider<CitizenshipRepositoryImpl>

    // Cached wrapper over the factory held by citizenshipRepositoryImplProvider.
    // citizenshipRepository() and profileInteractor() both read this field and so get the same
    // object.
    lateinit var citizenshipRepositoryProvider: Provider<CitizenshipRepository>

    internal lateinit var citizenshipsCacheDataSourceProvider: Provider<CitizenshipsCacheDataSource>

    lateinit var clearFilterPresetsUseCaseProvider: Provider<ClearFilterPresetsUseCase>

    lateinit var commonSubscriptionsInteractorProvider: Provider<CommonSubscriptionsInteractor>

    // Cached in initialize2 from four layover checker singletons. Its only reader is the ticket
    // badge marker in initialize3.
    lateinit var convenientLayoverCheckerProvider: Provider<ConvenientLayoverChecker>

    lateinit var countTicketsRestrictionsDistributionUseCaseProvider: Provider<CountTicketsRestrictionsDistributionUseCase>

    /**
     * This field is typed to CounterRepositoryImpl, while bindTripsCounterRepositoryProvider is
     * typed to the CounterRepository interface. Keep interface users on the latter.
     * Holds the bare factory, with no DoubleCheck. Each get() through this field goes straight to
     * the factory and does not return the instance cached behind bindTripsCounterRepositoryProvider.
     */
    lateinit var counterRepositoryImplProvider: Provider<CounterRepositoryImpl>

    // Set near the end of initialize3. The init block reads it after initialize3 returns to build
    // countriesRepositoryImplProvider, so that step cannot move above the initialize3 call.
    lateinit var countriesDataSourceProvider: Provider<CountriesRetrofitDataSource>

    lateinit var countryRepositoryProvider: Provider<CountryRepository>

    lateinit var createSearchUseCaseProvider: Provider<CreateSearchUseCase>

    lateinit var currencyPriceConverterProvider: Provider<CurrencyPriceConverter>

    // Bare factory over searchDataRepositoryProvider. provideDirectTicketsRepositoryProvider wraps
    // the same factory in DoubleCheck, and directTicketsRepository() and getDirectTicketsUseCase()
    // read that wrapped field.
    lateinit var directTicketsRepositoryImplProvider: Provider<DirectTicketsRepositoryImpl>

    lateinit var documentsRepositoryProvider: Provider<DocumentsRepository>

    lateinit var emailIntentWrapperProvider: Provider<EmailIntentWrapper>

    // Not cached. It is built over the cached emergency informer repository, and the search start
    // handler is its only reader.
    lateinit var emergencyInformerInteractorProvider: Provider<EmergencyInformerInteractor>

    lateinit var emergencyInformerRepositoryProvider: Provider<EmergencyInformerRepository>

    lateinit var exploreStatisticsProvider: Provider<ExploreStatistics>

    lateinit var firebaseRepositoryProvider: Provider<FirebaseRepository>

    lateinit var firstTicketsStatisticsInteractorProvider: Provider<FirstTicketsStatisticsInteractor>

    lateinit var flexibleSubscriptionsRepositoryProvider: Provider<FlexibleSubscriptionsRepository>

    // Cached in initialize2. Its factory receives MapFactory.emptyMapProvider(), a provider of an
    // empty map. inject(MainActivity) sets the resulting fragment factory on the activity.
    lateinit var fragmentFactoryProvider: Provider<DaggerFragmentFactory>

    // Cached service built from the default OkHttp builder provider and dev settings. The gate
    // scripts time repository and the gate scripts repository both receive it.
    lateinit var gateScripsServiceProvider: Provider<GateScriptsService>

    lateinit var gateScriptsTimeRepositoryProvider: Provider<GateScriptsTimeRepository>

    /**
     * The suffix in gatesDowngradeRepositoryImplProvider2 is part of the field name, so references
     * must keep it.
     * Holds the bare factory. Only provideGatesDowngradeRepositoryProvider2 adds the DoubleCheck
     * wrapper.
     */
    internal lateinit var gatesDowngradeRepositoryImplProvider2: Provider<GatesDowngradeRepositoryImpl>

    lateinit var getCreateAndSaveFiltersUseCaseProvider: Provider<CreateAndSaveFiltersUseCase>

    lateinit var getFilterPresetsRepositoryProvider: Provider<FilterPresetsRepository>

    lateinit var getFilteredSearchResultRepositoryProvider: Provider<FilteredSearchResultRepository>

    lateinit var getFiltersHistoryRepositoryProvider: Provider<FiltersHistoryRepository>

    lateinit var getFiltersRepositoryProvider: Provider<FiltersRepository>

    lateinit var getLastStartedSearchSignUseCaseProvider: Provider<GetLastStartedSearchSignUseCase>

    // Deferring provider: each get() reads GlobalResultsApi.instance. The start results search use
    // case built on it cannot get the register until the global results feature is set up.
    lateinit var getResultsSearchesRegisterProvider: Provider<ResultsSearchesRegister>

    lateinit var getSearchResultRepositoryProvider: Provider<SearchResultRepository>

    lateinit var getSearchStatusUseCaseProvider: Provider<GetSearchStatusUseCase>

    lateinit var historyRepositoryProvider: Provider<HistoryRepository>

    // Cached, with a singleton factory as its source. The app access delegate,
    // inject(MainActivity) and hotelsSearchInteractor() all receive the one interactor.
    internal lateinit var hotelsSearchInteractorProvider: Provider<HotelsSearchInteractor>

    lateinit var initFiltersUseCaseProvider: Provider<InitFiltersUseCase>

    lateinit var installConversionTrackerProvider: Provider<InstallConversionTracker>

    lateinit var licenseUrlProvider: Provider<LicenseUrlProvider>

    lateinit var locationSearchRepositoryProvider: Provider<LocationSearchRepository>

    lateinit var mailingRepositoryProvider: Provider<MailingRepository>

    lateinit var mediaBannerTargetingParamsFactoryProvider: Provider<MediaBannerTargetingParamsFactory>

    lateinit var minPricesRepositoryProvider: Provider<MinPricesRepository>

    lateinit var navigationStatisticsInteractorProvider: Provider<NavigationStatisticsInteractor>

    lateinit var notificationUtilsProvider: Provider<NotificationUtils>

    lateinit var observeSearchStatusUseCaseProvider: Provider<ObserveSearchStatusUseCase>

    // Typed to the implementation but cached. openHotelSearchEventRepository() returns it as
    // OpenHotelSearchEventRepository, and inject(MainActivity) sets the same object on the
    // activity.
    internal lateinit var openHotelSearchEventRepositoryImplProvider: Provider<OpenHotelSearchEventRepositoryImpl>

    lateinit var outdatedSubscriptionsRepositoryProvider: Provider<OutdatedSubscriptionsRepository>

    lateinit var partnersInfoRepositoryProvider: Provider<PartnersInfoRepository>

    lateinit var passengerPriceCalculatorProvider: Provider<PassengerPriceCalculator>

    lateinit var planesRepositoryProvider: Provider<PlanesRepository>

    lateinit var policyDataSourceProvider: Provider<PolicyDataSource>

    // Bare repository factory, itself built over the bare policy data source factory.
    // policyRepositoryProvider wraps this same factory in DoubleCheck, so only that field hands
    // out one shared repository.
    lateinit var policyRepositoryImplProvider: Provider<PolicyRepositoryImpl>

    /**
     * Unlike its neighbours, this field is typed Provider<Any>, so the compiler gives no type for
     * what get() returns. A caller has to cast the result, and a wrong cast only fails at run
     * time.
     * This binding is typed as Any, so anything that reads it gets no interface type and has to
     * cast.
     */
    lateinit var policyRepositoryProvider: Provider<Any>

    lateinit var priceChartLoaderProvider: Provider<PriceChartLoader>

    lateinit var priceChartRepositoryProvider: Provider<PriceChartRepository>

    lateinit var priceFormatterProvider: Provider<PriceFormatter>

    lateinit var priceMapFiltersRepositoryProvider: Provider<PriceMapFiltersRepository>

    lateinit var probableBookingsRepositoryProvider: Provider<ProbableBookingsRepository>

    lateinit var profileDocumentsRepositoryImplProvider: Provider<ProfileDocumentsRepositoryImpl>

    lateinit var profileDocumentsRepositoryProvider: Provider<ProfileDocumentsRepository>

    lateinit var profileRepositoryImplProvider: Provider<ProfileRepositoryImpl>

    lateinit var profileRepositoryProvider: Provider<ProfileRepository>

    lateinit var provideAbTestLocalConfigProvider: Provider<AbTestLocalConfig>

    // Cached A/B repository built on the Firebase remote config provider.
    // firebaseAbTestsRepository() returns it, while abTestsRepository() returns the Flagr-based
    // provideFlagrAbTestRepositoryProvider. The search statistics, ticket badge marker and remote
    // config chains read this one.
    lateinit var provideAbTestsRepositoryProvider: Provider<AbTestRepository>

    lateinit var provideAfterBuyServiceProvider: Provider<BuyReviewApi.Service>

    lateinit var provideAppAccessDelegateProvider: Provider<AppAccessDelegate>

    lateinit var provideAppCrashHandlerProvider: Provider<AppCrashHandler>

    // One cached AppRouter, created on the first get(). The inject methods that set a router, the
    // launch and region routers, the payment success navigator and the app access delegate all
    // receive it, so they drive the same router object.
    lateinit var provideAppRouterProvider: Provider<AppRouter>

    lateinit var provideAssistedBookingApiProvider: Provider<AssistedBookingApi>

    // Cached client built from the assisted error interceptor, both interceptor lists and AsDns,
    // not from the default builder. provideAssistedBookingApiProvider is its only reader.
    lateinit var provideAssistedOkHttpClientProvider: Provider<OkHttpClient>

    // The older AuthRepository type from ru.cyvatix.repositories.auth, built on the auth service
    // and returned by oldAuthRepository(). authRepository() returns the different domain type held
    // by authRepositoryProvider.
    lateinit var provideAuthRepositoryProvider: Provider<AuthRepository>

    lateinit var provideAuthServiceProvider: Provider<AuthService>

    // Autofill
    lateinit var provideAutofillServiceProvider: Provider<AutofillApi.Service>

    lateinit var provideBestPricesServiceProvider: Provider<BestPricesService>

    lateinit var provideBlogServiceProvider: Provider<BlogService>

    lateinit var provideBookingsServiceProvider: Provider<BookingsService>

    lateinit var provideBrowserStatisticsPersistentDataProvider: Provider<BuyStatisticsPersistentData>

    lateinit var provideBuyApiProvider: Provider<BuyApi>

    lateinit var provideClientInfoBuilderProvider: Provider<ClientInfo.Builder>

    lateinit var provideColorProvider: Provider<ColorProvider>

    lateinit var provideCommonSubscriptionsRepositoryProvider: Provider<CommonSubscriptionsRepository>

    lateinit var provideContentResolverProvider: Provider<ContentResolver>

    lateinit var provideDatabaseProvider: Provider<DatabaseApi>

    lateinit var provideDirectTicketsRepositoryProvider: Provider<DirectTicketsRepository>

    lateinit var provideDirectionSubscriptionsRepositoryProvider: Provider<DirectionSubscriptionsRepository>

    // Cached DNS built in initialize3 from provideAsDnsProvider, and dns() returns it. The default
    // builder, the assisted client, the subscriptions update repository and SearchManager receive
    // provideAsDnsProvider directly, not this field.
    lateinit var provideDnsProvider: Provider<Dns>

    lateinit var provideEmailComposerProvider: Provider<FeedbackEmailComposer>

    lateinit var provideEurotoursServiceProvider: Provider<EurotoursService>

    lateinit var provideEventsServiceProvider: Provider<EventsService>

    /**
     * This field yields an OkHttpClient.Builder, which is separate from the built client in
     * provideExploreOkHttpClientProvider below. Changes made to a builder taken from here have no
     * effect on a client that field has already returned.
     * The builder is scoped, so every consumer gets the same OkHttpClient.Builder instance.
     */
    lateinit var provideExploreOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>

    lateinit var provideExploreOkHttpClientProvider: Provider<OkHttpClient>

    lateinit var provideFiltersPersistentDataProvider: Provider<FiltersStatsPersistentData>

    lateinit var provideFirebaseAnalyticsProvider: Provider<FirebaseAnalytics>

    // Cached A/B repository built on provideFlagrRemoteConfigProvider. abTestsRepository(),
    // getDirectTicketsUseCase(), search statistics and SearchManager read it.
    lateinit var provideFlagrAbTestRepositoryProvider: Provider<AbTestRepository>

    lateinit var provideFlightsAdvertisementProvider: Provider<FlightsAdvertisementProvider>

    lateinit var provideGateScriptsRepositoryProvider: Provider<GateScriptsRepository>

    // Cached repository from the v2 gates downgrade package. It is set in initialize3 over the
    // factory held by gatesDowngradeRepositoryImplProvider2, and gatesDowngradeRepositoryv2()
    // reads it. The unsuffixed provideGatesDowngradeRepositoryProvider holds a different type.
    lateinit var provideGatesDowngradeRepositoryProvider2: Provider<GatesDowngradeRepository>

    lateinit var provideHistoryServiceProvider: Provider<HistoryService>

    // Cached MinPricesService from ru.cyvatix.api.minprices, built on the default client. The min
    // prices, alternative flights, price chart and flexible subscriptions bindings read it, and so
    // does legacyMinPricesService().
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

    // Cached interceptor built from asAppStatisticsProvider and deviceDataProvider. The assisted
    // client is its only reader.
    lateinit var provideOkHttpAssistedErrorInterceptorProvider: Provider<Interceptor>

    lateinit var providePermissionsDelegateProvider: Provider<PermissionsActivityDelegate>

    lateinit var providePersonalizationServiceProvider: Provider<PersonalizationService>

    lateinit var providePlanesServiceProvider: Provider<PlanesService>

    lateinit var providePriceMapServiceProvider: Provider<PriceMapService>

    // Cached RetrofitProfileDataSource on the auth client. The profile and profile documents
    // repositories are built from it, and retrofitProfileDataSource() returns it.
    lateinit var provideProfileServiceProvider: Provider<RetrofitProfileDataSource>

    lateinit var providePromoServiceProvider: Provider<PromoService>

    internal lateinit var provideRestrictionsApiServiceProvider: Provider<RestrictionsApiService>

    lateinit var provideResultsPersistentDataProvider: Provider<ResultsStatsPersistentData>

    lateinit var provideRetrofitProvider: Provider<Retrofit>

    lateinit var provideRxSchedulersProvider: Provider<RxSchedulers>

    lateinit var provideStatisticsMapperProvider: Provider<StatisticsMapper>

    lateinit var provideStatisticsProvider: Provider<LegacyStatistics>

    lateinit var provideStatsPrefsRepositoryProvider: Provider<StatsPrefsRepository>

    lateinit var provideTabExploreServiceProvider: Provider<TabExploreService>

    lateinit var provideTrapOkHttpClientProvider: Provider<OkHttpClient>

    lateinit var provideUnitSystemFormatterProvider: Provider<UnitSystemFormatter>

    //URLSHORTENER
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

    // Not cached. It is built from three checker singletons and the blocking places repository,
    // and the all-subscriptions tickets repository is its only reader.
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

    // Unscoped UnauthorizedInterceptor given only to SearchManager. It does not share the cached
    // instance behind provideUnauthorizedInterceptorProvider, which is the one the auth OkHttp
    // builder uses.
    lateinit var unauthorizedInterceptorProvider: Provider<UnauthorizedInterceptor>

    lateinit var updateFiltersUseCaseProvider: Provider<UpdateFiltersUseCase>

    // InstanceFactory over the constructor's Application, so every get() returns that same object.
    // Bindings that need the application read this provider, which is why it is the first
    // assignment in init.
    lateinit var applicationProvider: Provider<Application>

    lateinit var buildInfoProvider: Provider<AppBuildInfo>

    lateinit var provideAppPreferencesProvider: Provider<AppPreferences>

    lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

    lateinit var provideAuthStorageProvider: Provider<ProfileStorage>

    lateinit var authRepositoryImplProvider: Provider<AuthRepositoryImpl>

    // Cached repository of the shared auth domain type, wrapping authRepositoryImplProvider's
    // factory in init. authRepository() and profileInteractor() read it.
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

    // Unscoped factory field that later bindings receive. The method deviceDataProvider() has the
    // same name but never reads this field; it constructs a new DeviceDataProvider on each call.
    // Inside init and the initialize methods, the bare name refers to this field.
    lateinit var deviceDataProvider: Provider<DeviceDataProvider>

    lateinit var asAppStatisticsProvider: Provider<AsAppStatistics>

    lateinit var provideAppAccessRepositoryProvider: Provider<AppAccessRepository>

    lateinit var provideOkHttpErrorInterceptorProvider: Provider<Interceptor>

    lateinit var mockiInterceptorProvider: Provider<Interceptor>

    // Firebase-backed RemoteConfig built from build info. firebaseRemoteConfig() returns it, while
    // remoteConfig() returns the Flagr-backed provideFlagrRemoteConfigProvider.
    lateinit var provideFirebaseRemoteConfigProvider: Provider<RemoteConfig>

    lateinit var provideRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>

    lateinit var provideAsDnsProvider: Provider<AsDns>

    lateinit var provideDnsBypassInterceptorProvider: Provider<Interceptor>

    lateinit var provideDevSettingsProvider: Provider<DevSettings>

    lateinit var provideLoggingInterceptorProvider: Provider<Interceptor>

    // Cached list given to the default builder, the assisted client and SearchManager, so all
    // three receive the same list object.
    lateinit var provideCommonInterceptorsProvider: Provider<List<Interceptor>>

    // Wraps the constructor's monitoringInterceptor with createNullable, so get() returns null
    // when none was given, which is what Builder.build() passes. The common network interceptors
    // binding receives this provider.
    lateinit var monitoringInterceptorProvider: Provider<Interceptor>

    lateinit var provideCommonNetworkInterceptorsProvider: Provider<List<Interceptor>>

    // Not wrapped in DoubleCheck, so each get() goes to its factory. The default, auth, explore
    // and trap clients, and the places, price map, auth and gate scripts services, are all built
    // from this provider rather than from one shared builder object.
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

    // Main database helper, read by the database manager and the booking DAO.
    // tmpDatabaseHelperProvider and subscriptionsDatabaseHelperProvider are separate helpers of
    // the same type.
    lateinit var cyvatixDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

    lateinit var cyvatixDbManagerProvider: Provider<CyvatixDbManager>

    lateinit var provideAssetsProvider: Provider<AssetManager>

    lateinit var currencyRatesRepositoryProvider: Provider<CurrencyRatesRepository>

    lateinit var provideSearchInfoProvider: Provider<SearchInfo>

    lateinit var tmpDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

    lateinit var providePlacesServiceProvider: Provider<PlacesService>

    lateinit var placesModelsRepositoryProvider: Provider<PlacesModelsRepository>

    lateinit var placesRepositoryProvider: Provider<PlacesRepository>

    // Unscoped wrapper around the cached places repository, and many bindings receive it.
    // blockingPlacesRepository() builds its own instance instead of reading this field.
    lateinit var blockingPlacesRepositoryProvider: Provider<BlockingPlacesRepository>

    lateinit var searchParamsRepositoryV1ImplProvider: Provider<SearchParamsRepositoryV1Impl>

    lateinit var getLastStartedSearchSignRepositoryProvider:
            Provider<LastStartedSearchSignRepository>

    lateinit var getSearchRepositoryProvider: Provider<SearchRepository>

    lateinit var getSearchStartParamsUseCaseProvider: Provider<GetSearchStartParamsUseCase>

    lateinit var searchParamsRepositoryV2ImplProvider: Provider<SearchParamsRepositoryV2Impl>

    lateinit var provideFeatureFlagsOverriddenValueStorageProvider:
            Provider<FeatureFlagsOverriddenValueStorage>

    lateinit var provideFeatureFlagsDefaultValueStorageProvider:
            Provider<FeatureFlagsDefaultValueStorage>

    lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

    // Not cached itself, but the v1, v2 and flags repositories it is given are cached.
    // searchParamsRepository() does not read this field; it calls the module's static method with
    // the same three inputs.
    lateinit var provideSearchParamsRepositoryProvider: Provider<SearchParamsRepository>

    lateinit var clientBadgesRepositoryProvider: Provider<ClientBadgesRepository>

    lateinit var badgesRepositoryProvider: Provider<BadgesRepository>

    lateinit var inconvenientLayoverCheckerProvider: Provider<InconvenientLayoverChecker>

    lateinit var sightseeingLayoverCheckerProvider: Provider<SightseeingLayoverChecker>

    lateinit var createSightseeingBadgeUseCaseProvider: Provider<CreateSightseeingBadgeUseCase>

    lateinit var badgesInteractorProvider: Provider<BadgesInteractor>

    lateinit var performanceTrackerProvider: Provider<PerformanceTracker>

    lateinit var sortFactoryProvider: Provider<SortFactory>

    lateinit var provideDefaultSortingTypeProvider: Provider<SortType>

    lateinit var sortingTypeRepositoryProvider: Provider<SortingTypeRepository>

    lateinit var getSortingTypeUseCaseProvider: Provider<GetSortingTypeUseCase>

    // Cached search data repository built from app preferences, search params, badges, the
    // performance tracker, the sort factory and both sorting providers. Many search, subscription,
    // brand ticket and ticket bindings in all three setup steps read it.
    lateinit var searchDataRepositoryProvider: Provider<SearchDataRepository>

    lateinit var subscriptionDatabaseProvider: Provider<SubscriptionsDBHandler>

    lateinit var jwtHeaderInterceptorProvider: Provider<JwtHeaderInterceptor>

    lateinit var provideUnauthorizedInterceptorProvider: Provider<Interceptor>

    lateinit var provideAuthOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>

    lateinit var provideAuthOkHttpClientProvider: Provider<OkHttpClient>

    lateinit var provideSubscriptionsServiceProvider: Provider<SubscriptionsService>

    lateinit var provideRegulaServiceProvider: Provider<RegulaService>

    lateinit var searchParamsStorageProvider: Provider<SearchParamsStorage>

    lateinit var hotelsPreferencesObserverProvider: Provider<HotelsPreferencesObserver>

    // Created with createNullable from the builder's host, so get() yields null when hostEndpoint
    // was never called or was given null. provideHostConfigProvider is its only reader.
    lateinit var flightEngineHostProvider: Provider<String>

    lateinit var provideHostConfigProvider: Provider<HostsConfig>

    // Bare factory from the older gates downgrade package. provideGatesDowngradeRepositoryProvider
    // caches the same factory, and gatesDowngradeRepository() reads that cached field.
    internal lateinit var gatesDowngradeRepositoryImplProvider:
            Provider<cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepositoryImpl>

    lateinit var provideGatesDowngradeRepositoryProvider:
            Provider<cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository>

    lateinit var getGatesDowngradeOptionsUseCaseProvider: Provider<GetGatesDowngradeOptionsUseCase>

    lateinit var getOfferSelectionRuleUseCaseProvider: Provider<GetOfferSelectionRuleUseCase>

    lateinit var provideSubscriptionsUpdateRepositoryProvider:
            Provider<SubscriptionsUpdateRepository>

    lateinit var provideFirebaseInstanceIdProvider: Provider<FirebaseInstanceIdInterface>

    lateinit var provideNotificationServiceProvider: Provider<NotificationsService>

    lateinit var subscriptionsPreferencesProvider: Provider<SubscriptionsPreferences>

    lateinit var subscriptionsStatisticsProvider: Provider<SubscriptionsStatistics>

    // Third helper of the same type as cyvatixDatabaseHelperProvider, built from the zzbaw
    // dependency object and the application. The flexible subscriptions DAO is its only reader.
    lateinit var subscriptionsDatabaseHelperProvider: Provider<OrmLiteSqliteOpenHelper>

    lateinit var flexibleSubscriptionsDaoProvider: Provider<FlexibleSubscriptionsDao>

    lateinit var flightsBookingInfoRepositoryImplProvider:
            Provider<FlightsBookingInfoRepositoryImpl>

    lateinit var countriesRepositoryImplProvider: Provider<CountriesRepositoryImpl>

    lateinit var bindCountriesRepositoryProvider: Provider<CountriesRepository>

    lateinit var citizenShipInfoDataSourceProvider: Provider<CitizenShipInfoDataSource>

    lateinit var citizenshipInfoRepositoryImplProvider: Provider<CitizenshipInfoRepositoryImpl>

    lateinit var citizenshipInfoRepositoryProvider: Provider<CitizenshipInfoRepository>

    // Every factory created below receives provider fields, so each field must be assigned before
    // the line that passes it on. Otherwise reading the lateinit throws
    // UninitializedPropertyAccessException while the component is still being constructed.
    init {
        // InstanceFactory.create wraps the given Application so each get() returns it. Nearly
        // every context-needing binding below reads this provider, so it has to be assigned before
        // them.
        this.applicationProvider = InstanceFactory.create(application)
        this.buildInfoProvider = InstanceFactory.create(buildInfo)
        // Cached app preferences built from the app module, application and build info. Shared
        // preferences, statistics, Flagr, region, locale and many later bindings read it, so the
        // first get() anywhere creates the one instance they all share.
        this.provideAppPreferencesProvider =
                typed(DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory(appModule, applicationProvider,
                        buildInfoProvider)))
        // Cached shared preferences that also take the app preferences provider as an input. Auth
        // storage, currency rates, search params storage, subscriptions preferences and many later
        // repositories read this binding.
        this.provideSharedPreferencesProvider =
                typed(DoubleCheck.provider(ProfileHomeViewModel_Factory(appModule, applicationProvider,
                        buildInfoProvider, provideAppPreferencesProvider)))
        // Cached profile storage built over shared preferences. The JWT and unauthorized
        // interceptors, the history repository, several subscription bindings and profileStorage()
        // read it.
        this.provideAuthStorageProvider =
                typed(DoubleCheck.provider(AppModule_ProvideAuthStorageFactory(appModule,
                        provideSharedPreferencesProvider)))
        // Bare factory: get() on this field goes straight to the factory. The next line wraps the
        // same factory, so authRepositoryProvider hands out one shared instance.
        this.authRepositoryImplProvider = typed(AuthRepositoryImpl_Factory(provideAuthStorageProvider, 0))
        this.authRepositoryProvider = typed(DoubleCheck.provider(authRepositoryImplProvider))
        // Cached region provider from the application. The header builder, the default region
        // provider and the locale repository read it.
        this.provideRegionProvider =
                typed(DoubleCheck.provider(AppModule_ProvideRegionProviderFactory(appModule, applicationProvider)))
        // Cached identification prefs. They feed the header builder, legacy statistics and the
        // email intent wrapper, and inject(LaunchTypeHandlerDelegate) sets them on the delegate.
        this.provideUserIdentificationPrefsProvider =
                typed(DoubleCheck.provider(AppModule_ProvideUserIdentificationPrefsFactory(appModule,
                        applicationProvider)))
        // Cached header builder built from the application, build info, region and user
        // identification prefs. Its interceptor, device data, the subscriptions update repository
        // and clientDeviceInfoHeaderBuilder() read it.
        this.provideClientDeviceInfoHeaderBuilderProvider =
                typed(DoubleCheck.provider(DatabaseModule_SubscriptionDatabaseFactory(networkModule,
                        applicationProvider, buildInfoProvider, provideRegionProvider,
                        provideUserIdentificationPrefsProvider)))
        this.provideEventBusProvider =
                typed(DoubleCheck.provider(AppModule_ProvideEventBusFactory(appModule)))
        // Not cached, so every get() reaches the factory. The string and color providers are built
        // on it, while resources() skips it and returns application.resources.
        this.provideResourcesProvider = typed(AppModule_ProvideResourcesFactory(appModule, applicationProvider))
        // Cached string provider over the resources provider. The currencies repository, the price
        // formatter, presentationSupportContactsProvider() and stringProvider() read it.
        this.provideStringProvider =
                typed(DoubleCheck.provider(AppModule_AppVersionCodeFactory(appModule, provideResourcesProvider)))
        // Cached interceptor over the header builder. The default OkHttp builder is its only
        // reader.
        this.provideClientDeviceInfoHeaderInterceptorProvider =
                typed(DoubleCheck.provider(AfterBuyRouter_Factory(networkModule,
                        provideClientDeviceInfoHeaderBuilderProvider)))
        this.appsFlyerProvider = InstanceFactory.create(appsFlyer)
        // Already typed by its create method, so no typed() cast is needed. DoubleCheck keeps one
        // Appsflyer header interceptor for the default builder and SearchManager.
        this.appsflyerHeaderInterceptorProvider =
                DoubleCheck.provider(AppsflyerHeaderInterceptor_Factory.create(applicationProvider, appsFlyerProvider))
        this.statisticsTrackerProvider = InstanceFactory.create(statisticsTracker)
        // Cached property tracker over the statistics tracker. The app statistics, the install
        // stats interactor and propertyTracker() read it.
        this.providePropertyTrackerProvider =
                typed(DoubleCheck.provider(StatisticsModule_ProvidePropertyTrackerFactory(statisticsModule,
                        statisticsTrackerProvider)))
        // Unscoped. Only the deviceDataProvider factory reads it, and isInternetAvailableUseCase()
        // builds its own instance from application instead.
        this.isInternetAvailableUseCaseProvider = typed(SearchModule_ProvideSearchInfoFactory(applicationProvider, 3))
        // Device data depends on the header builder and the internet check, so both are assigned
        // first. This provider, not the method of the same name, is what later factories receive.
        this.deviceDataProvider =
                typed(DeviceDataProvider_Factory(applicationProvider, provideClientDeviceInfoHeaderBuilderProvider,
                        isInternetAvailableUseCaseProvider, 0))
        // Cached statistics object. It needs app preferences, the property tracker, the statistics
        // tracker and device data, all assigned above. The OkHttp error interceptor, the
        // navigation statistics, the assisted error interceptor and asAppStatistics() read it.
        this.asAppStatisticsProvider =
                typed(DoubleCheck.provider(AsAppStatistics_Factory(provideAppPreferencesProvider,
                        providePropertyTrackerProvider, statisticsTrackerProvider, deviceDataProvider, 0)))
        // Cached app access repository from the network module. The OkHttp error interceptor, the
        // app access delegate and inject(OnboardingActivity) read it.
        this.provideAppAccessRepositoryProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideAppAccessRepositoryFactory(networkModule)))
        // Cached error interceptor combining the app statistics, device data and the app access
        // repository, which is why those three precede it. The default builder and SearchManager
        // receive it.
        this.provideOkHttpErrorInterceptorProvider =
                typed(DoubleCheck.provider(NearestLocationsProvider_Factory(networkModule, asAppStatisticsProvider,
                        deviceDataProvider, provideAppAccessRepositoryProvider)))
        // Cached interceptor from the mock module. The default OkHttp builder is its only reader.
        this.mockiInterceptorProvider =
                typed(DoubleCheck.provider(MockModule_MockiInterceptorFactory(mockModule)))
        // First of two remote config chains, backed by Firebase. The second, backed by Flagr,
        // starts at provideFlagrRemoteConfigProvider further down.
        this.provideFirebaseRemoteConfigProvider =
                typed(DoubleCheck.provider(SortFactory_Factory(buildInfoProvider, 6)))
        // One logger factory instance, handed to both the Firebase and the Flagr remote config
        // repositories below.
        val remoteConfigLoggerFactory = RemoteConfigLoggerImpl_Factory.InstanceHolder.INSTANCE
        // Firebase remote config repository. AsDns, the sightseeing badge criteria, the ticket
        // badge marker and firebaseRemoteConfigRepository() read it.
        this.provideRemoteConfigRepositoryProvider =
                typed(DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigRepositoryFactory(
                        provideFirebaseRemoteConfigProvider, remoteConfigLoggerFactory, 0)))
        // Cached AsDns built on the Firebase remote config repository. The DNS input of the
        // default builder, the assisted client, the subscriptions update repository and
        // SearchManager therefore comes from the Firebase chain, not from Flagr.
        this.provideAsDnsProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideAsDnsFactory(networkModule,
                        provideRemoteConfigRepositoryProvider)))
        // Cached interceptor over AsDns. It goes into the common interceptors list and is also
        // given to the subscriptions update repository.
        this.provideDnsBypassInterceptorProvider =
                typed(DoubleCheck.provider(GatesLogosPrefetcher_Factory(networkModule, provideAsDnsProvider)))
        // Cached dev settings. The logging interceptor, the explore builder, the trap client, the
        // gate scripts service, the search host interceptor, SearchManager, devSettings() and
        // inject(MainActivity) read them.
        this.provideDevSettingsProvider =
                typed(DoubleCheck.provider(AppModule_ProvideDevSettingsFactory(appModule, applicationProvider,
                        buildInfoProvider)))
        // Cached logging interceptor built from build info and dev settings. It is also the only
        // input of the autofill service in initialize2.
        this.provideLoggingInterceptorProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory(networkModule,
                        buildInfoProvider, provideDevSettingsProvider)))
        // Cached list built from build info, the DNS bypass interceptor and the logging
        // interceptor, so those two are assigned just above it.
        this.provideCommonInterceptorsProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideCommonInterceptorsFactory(networkModule,
                        buildInfoProvider, provideDnsBypassInterceptorProvider, provideLoggingInterceptorProvider)))
        // createNullable accepts the null that Builder passes, whereas InstanceFactory.create
        // rejects null.
        this.monitoringInterceptorProvider = InstanceFactory.createNullable<Interceptor>(monitoringInterceptor)
        // Cached network interceptor list whose only input is the monitoring interceptor provider,
        // and that provider's get() may yield null.
        this.provideCommonNetworkInterceptorsProvider =
                typed(DoubleCheck.provider(LocationPickerPresenter_Factory(networkModule,
                        monitoringInterceptorProvider)))
        // Gathers the header, Appsflyer, error and mock interceptors, both interceptor lists and
        // AsDns. All of those inputs are cached, so separate get() calls on this uncached builder
        // binding still draw on the same interceptor objects.
        this.provideDefaultOkHttpClientBuilderProvider =
                typed(NetworkModule_ProvideDefaultOkHttpClientBuilderFactory(networkModule, buildInfoProvider,
                        provideClientDeviceInfoHeaderInterceptorProvider, appsflyerHeaderInterceptorProvider,
                        provideOkHttpErrorInterceptorProvider, mockiInterceptorProvider,
                        provideCommonInterceptorsProvider, provideCommonNetworkInterceptorsProvider,
                        provideAsDnsProvider))
        // Cached default OkHttpClient. The Flagr service, the badges and Regula services,
        // Retrofit, most API services and defaultOkHttpClient() all share this one client.
        this.provideDefaultOkHttpClientProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideDefaultOkHttpClientFactory(networkModule,
                        provideDefaultOkHttpClientBuilderProvider)))
        // Cached Flagr service on the default client, so the Flagr chain below needs the whole
        // network stack above to be assigned first.
        this.provideFlagrServiceProvider =
                typed(DoubleCheck.provider(GetCountOfFAQUseCase_Factory(provideDefaultOkHttpClientProvider, 5)))
        // Cached Flagr storage built from the application and build info. The Flagr repository and
        // flagrStorage() read it.
        this.provideFlagrStorageProvider =
                typed(DoubleCheck.provider(AppModule_ProvideEmailComposerFactory(applicationProvider,
                        buildInfoProvider, 4)))
        // Cached Flagr repository built from app preferences, the application, the Flagr service
        // and storage, and the statistics tracker. The Flagr remote config, the emergency
        // informer, getBannerConfigurationUseCase() and flagrRepository() read it.
        this.provideFlagrRepositoryProvider =
                typed(DoubleCheck.provider(EmailIntentWrapper_Factory(provideAppPreferencesProvider,
                        applicationProvider, provideFlagrServiceProvider, provideFlagrStorageProvider,
                        statisticsTrackerProvider, 14)))
        // Flagr-backed RemoteConfig. remoteConfig() returns it, and the Flagr A/B repository and
        // the remote config initializer receive it.
        this.provideFlagrRemoteConfigProvider =
                typed(DoubleCheck.provider(AppModule_ProvideColorProviderFactory(applicationProvider,
                        provideFlagrRepositoryProvider, 3)))
        // Flagr remote config repository. remoteConfigRepository(), the default region, both gates
        // downgrade repositories, explore statistics and checkNewPaymentSuccessEnabledUseCase()
        // read this one, not the Firebase repository.
        this.provideFlagrRemoteConfigRepositoryProvider =
                typed(DoubleCheck.provider(AppModule_ProvideContentResolverFactory(provideFlagrRemoteConfigProvider,
                        remoteConfigLoggerFactory, 3)))
        // Cached default region built from app preferences, the region provider and the Flagr
        // config repository, so it can only come after the Flagr chain. The locale repository and
        // getBannerConfigurationUseCase() read it.
        this.provideDefaultRegionProvider =
                typed(DoubleCheck.provider(BadgesInteractor_Factory(appModule, provideAppPreferencesProvider,
                        provideRegionProvider, provideFlagrRemoteConfigRepositoryProvider)))
        // Cached locale repository over app preferences, the default region and the region
        // provider. Currencies, the statistics mapper, the email wrapper, settingsRepository(),
        // profileInteractor() and localeRepository() read it.
        this.provideLocaleRepositoryProvider =
                typed(DoubleCheck.provider(AppModule_ProvideLocaleRepositoryFactory(appModule, applicationProvider,
                        provideAppPreferencesProvider, provideDefaultRegionProvider, provideRegionProvider)))
        // Cached currencies repository taking the string provider, app preferences and locale,
        // which puts it downstream of the Flagr chain through locale and the default region.
        this.currenciesRepositoryProvider =
                typed(DoubleCheck.provider(DeviceDataProvider_Factory(provideStringProvider,
                        provideAppPreferencesProvider, provideLocaleRepositoryProvider, 1)))
        // Cached API path provider, created directly without a cast. The image cacher, the
        // history, auth, profile, bookings and notification services, and the license URL provider
        // receive it.
        this.apiPathProvider = DoubleCheck.provider(ApiPathProvider_Factory.create())
        this.provideSearchingImageCacherProvider =
                typed(DoubleCheck.provider(AppModule_ProvideSearchingImageCacherFactory(appModule,
                        applicationProvider, apiPathProvider)))
        // Cached SDK from its module. The badges repository, SearchManager and cyvatixSdk() read
        // it.
        this.provideCyvatixSDKProvider =
                typed(DoubleCheck.provider(CyvatixSdkModule_ProvideCyvatixSDKFactory(cyvatixSdkModule)))
        this.provideFusedLocationProvider =
                typed(DoubleCheck.provider(PlacesQueryModule_ProvideFusedLocationProviderFactory(placesQueryModule)))
        // Main OrmLite helper built from the database module and the application. The database
        // manager and the booking DAO are built on it.
        this.cyvatixDatabaseHelperProvider =
                typed(DoubleCheck.provider(AppModule_ProvideResFactory(databaseModule, applicationProvider)))
        // Cached database manager. The subscription database, the airlines, partners, history, buy
        // and documents repositories, faqRepository() and cyvatixDbManager() read it.
        this.cyvatixDbManagerProvider =
                typed(DoubleCheck.provider(CyvatixDbManager_Factory(cyvatixDatabaseHelperProvider, 0)))
        // Not cached. The currency rates, airlines, partners and country repositories receive it,
        // while assets() returns application.assets directly.
        this.provideAssetsProvider = typed(AppModule_ProvideAssetsFactory(appModule, applicationProvider))
        // Cached currency rates repository built from shared preferences and assets. The
        // subscription database, the subscriptions update repository, the price converter,
        // SearchManager and currencyRatesRepository() read it.
        this.currencyRatesRepositoryProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideEventsServiceFactory(provideSharedPreferencesProvider,
                        provideAssetsProvider, 1)))
        // Cached search info from the search module. The v1 search params repository,
        // SearchManager and searchInfo() read it.
        this.provideSearchInfoProvider =
                typed(DoubleCheck.provider(SearchModule_ProvideSearchInfoFactory(searchModule)))
        // Second OrmLite helper, separate from the main one. The places models repository is its
        // only reader.
        this.tmpDatabaseHelperProvider =
                typed(DoubleCheck.provider(DatabaseModule_TmpDatabaseHelperFactory(databaseModule, applicationProvider)))
        // Cached places service built from the default builder provider, not the shared default
        // client. The places models and location search repositories, and placesService(), read
        // it.
        this.providePlacesServiceProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvidePlacesServiceFactory(networkModule,
                        provideDefaultOkHttpClientBuilderProvider)))
        // Cached places models repository built on the tmp helper, the places service and app
        // preferences. The places repository is its only reader.
        this.placesModelsRepositoryProvider =
                typed(DoubleCheck.provider(PassengerPriceHintFormatter_Factory(tmpDatabaseHelperProvider,
                        providePlacesServiceProvider, provideAppPreferencesProvider, 1)))
        // Cached places repository. Blocking places, search params storage, media banner
        // targeting, flexible subscriptions, FlightsLaunchRouter and persistentCacheInvalidator()
        // read it.
        this.placesRepositoryProvider =
                typed(DoubleCheck.provider(PlacesRepository_Factory(placesModelsRepositoryProvider, 0)))
        // Unscoped blocking wrapper over the cached places repository.
        this.blockingPlacesRepositoryProvider =
                typed(StatisticsModule_ProvideResultsPersistentDataFactory(placesRepositoryProvider, 4))
        // Cached v1 search params repository built from search info and blocking places. Besides
        // the combined binding, search metrics, SearchManager, oldSearchParamsRepository() and
        // searchParamsRepository() read it directly.
        this.searchParamsRepositoryV1ImplProvider =
                typed(DoubleCheck.provider(InitFiltersUseCase_Factory(provideSearchInfoProvider,
                        blockingPlacesRepositoryProvider, 2)))
        // Deferring provider: get() reads SearchApi.impl on every call and throws
        // IllegalStateException while it is null. That is why it can be assigned here, before the
        // search feature has started.
        this.getLastStartedSearchSignRepositoryProvider =
                cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getLastStartedSearchSignRepository(
                        searchExternalFeatureDependencies)
        // Same deferral for the search repository. Every search use case assigned in initialize3
        // is built on this provider.
        this.getSearchRepositoryProvider =
                cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchRepository(
                        searchExternalFeatureDependencies)
        // Unscoped use case over the deferring search repository provider.
        this.getSearchStartParamsUseCaseProvider =
                typed(NetworkErrorStringComposer_Factory.`create$1`(getSearchRepositoryProvider))
        // Cached v2 repository whose inputs defer to SearchApi.impl. A get() made before the
        // search feature is ready can throw, and DoubleCheck stores nothing after a throw, so a
        // later call tries again.
        this.searchParamsRepositoryV2ImplProvider =
                typed(DoubleCheck.provider(SettingsRouter_Factory(getLastStartedSearchSignRepositoryProvider,
                        getSearchStartParamsUseCaseProvider, 2)))
        // Cached overridden value storage built from the application and build info. It feeds the
        // flags repository and featureFlagsOverriddenValueStorage().
        this.provideFeatureFlagsOverriddenValueStorageProvider =
                typed(DoubleCheck.provider(AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory(appModule,
                        applicationProvider, buildInfoProvider)))
        // Cached default value storage. It feeds the flags repository and
        // featureFlagsDefaultValueStorage().
        this.provideFeatureFlagsDefaultValueStorageProvider =
                typed(DoubleCheck.provider(AppModule_ProvideFeatureFlagsDefaultValueStorageFactory(appModule,
                        applicationProvider)))
        // Cached feature flags repository built from build info and both value storages. Search
        // params selection, badges, the price chart, subscriptions, the SEARCH_V2 branches and
        // several inject methods read it.
        this.provideFeatureFlagsRepositoryProvider =
                typed(DoubleCheck.provider(AppModule_ProvideFeatureFlagsRepositoryFactory(appModule,
                        buildInfoProvider, provideFeatureFlagsOverriddenValueStorageProvider,
                        provideFeatureFlagsDefaultValueStorageProvider)))
        // Unscoped combined repository, handed the cached v1, v2 and flags providers. The
        // sightseeing badge use case and many later bindings receive it.
        this.provideSearchParamsRepositoryProvider =
                typed(SearchModule_ProvideSearchParamsRepositoryFactory(searchModule,
                        searchParamsRepositoryV1ImplProvider, searchParamsRepositoryV2ImplProvider,
                        provideFeatureFlagsRepositoryProvider))
        // Singleton factory wrapped in DoubleCheck, so one client badges repository serves the
        // badges interactor, the ticket badge marker and clientBadgesRepository().
        this.clientBadgesRepositoryProvider =
                typed(DoubleCheck.provider(ClientBadgesRepository_Factory.InstanceHolder.INSTANCE))
        // Cached badges repository built on the SDK, the flags and the default client. The badges
        // interactor and SearchManager read it.
        this.badgesRepositoryProvider =
                typed(DoubleCheck.provider(BadgesRepository_Factory(provideCyvatixSDKProvider,
                        provideFeatureFlagsRepositoryProvider, provideDefaultOkHttpClientProvider, 0)))
        // Not cached. Its factory receives five layover checker singletons.
        this.inconvenientLayoverCheckerProvider =
                typed(EmailIntentWrapper_Factory.`create$3`(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        LongLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE))
        // Not cached. It combines three checker singletons with
        // inconvenientLayoverCheckerProvider, which therefore has to be assigned first.
        this.sightseeingLayoverCheckerProvider =
                typed(AsAppStatistics_Factory.createSightseeingLayoverChecker(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        inconvenientLayoverCheckerProvider,
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE))
        // Unscoped use case built from search params, the sightseeing checker and blocking places.
        // The badges interactor and the ticket badge marker receive it.
        this.createSightseeingBadgeUseCaseProvider =
                typed(NetworkModule_ProvideLoggingInterceptorFactory(provideSearchParamsRepositoryProvider,
                        sightseeingLayoverCheckerProvider, blockingPlacesRepositoryProvider, 4))
        // Cached badges interactor built from the flags, client badges, the badges repository and
        // the sightseeing badge use case. The sort factory, search data, the search statistics
        // interactor, SearchManager, getDirectTicketsUseCase() and badgesInteractor() share it.
        this.badgesInteractorProvider =
                typed(DoubleCheck.provider(BadgesInteractor_Factory(provideFeatureFlagsRepositoryProvider,
                        clientBadgesRepositoryProvider, badgesRepositoryProvider,
                        createSightseeingBadgeUseCaseProvider, 0)))
        // InstanceFactory over the constructor's tracker, so get() returns that same object.
        // performanceTracker() and inject(MainActivity) skip it and read the constructor value
        // directly.
        this.performanceTrackerProvider = InstanceFactory.create(performanceTracker)
        // Unscoped sort factory over the cached badges interactor.
        this.sortFactoryProvider = typed(SortFactory_Factory.create(badgesInteractorProvider))
        // Cached default sort type built from the search module and build info. The sorting type
        // repository is its only reader.
        this.provideDefaultSortingTypeProvider =
                typed(DoubleCheck.provider(SearchModule_ProvideDefaultSortingTypeFactory(searchModule,
                        buildInfoProvider)))
        // Cached sorting type repository. The sorting type use case, search data,
        // searchResultsRepository() and sortTypeRepository() read it.
        this.sortingTypeRepositoryProvider =
                typed(DoubleCheck.provider(BaggageInfoRepository_Factory(provideDefaultSortingTypeProvider, 3)))
        // Unscoped use case over the cached sorting type repository.
        this.getSortingTypeUseCaseProvider = typed(RemoveFlag_Factory.create(sortingTypeRepositoryProvider))
        // Central cached search data repository. It comes only after the whole badges and sorting
        // chain above, because all seven of its inputs sit in that chain.
        this.searchDataRepositoryProvider =
                typed(DoubleCheck.provider(RateUsPresenter_Factory(provideAppPreferencesProvider,
                        provideSearchParamsRepositoryProvider, badgesInteractorProvider,
                        performanceTrackerProvider, sortFactoryProvider, sortingTypeRepositoryProvider,
                        getSortingTypeUseCaseProvider, 13)))
        // Cached subscriptions database handler built from the database manager, app preferences,
        // currency rates and search data, so it follows all of them. subscriptionsDBHandler() and
        // SubscriptionsLaunchRouter read it.
        this.subscriptionDatabaseProvider =
                typed(DoubleCheck.provider(DatabaseModule_SubscriptionDatabaseFactory(databaseModule,
                        cyvatixDbManagerProvider, provideAppPreferencesProvider,
                        currencyRatesRepositoryProvider, searchDataRepositoryProvider)))
        // Cached JWT interceptor over profile storage. The auth builder and SearchManager receive
        // it.
        this.jwtHeaderInterceptorProvider =
                DoubleCheck.provider(JwtHeaderInterceptor_Factory.create(provideAuthStorageProvider))
        // Cached Interceptor-typed unauthorized interceptor over profile storage. The auth builder
        // is its only reader.
        this.provideUnauthorizedInterceptorProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideUnauthorizedInterceptorFactory(networkModule,
                        provideAuthStorageProvider)))
        // Cached auth builder made from the default builder provider plus the JWT and unauthorized
        // interceptors. Because it is cached, the auth client and the buy API share one builder
        // object.
        this.provideAuthOkHttpClientBuilderProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientBuilderFactory(networkModule,
                        provideDefaultOkHttpClientBuilderProvider, jwtHeaderInterceptorProvider,
                        provideUnauthorizedInterceptorProvider)))
        // Cached auth client. The subscriptions, notification, history, profile, mobile tracking
        // and bookings services use it, and authOkHttpClient() returns it.
        this.provideAuthOkHttpClientProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideAuthOkHttpClientFactory(networkModule,
                        provideAuthOkHttpClientBuilderProvider)))
        // Cached subscriptions service on the auth client. The common, direction, ticket, flexible
        // and outdated subscription bindings receive it.
        this.provideSubscriptionsServiceProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideSubscriptionsServiceFactory(networkModule,
                        provideAuthOkHttpClientProvider)))
        // Cached Regula service on the default client. regulaService() returns it.
        this.provideRegulaServiceProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideRegulaServiceFactory(networkModule,
                        provideDefaultOkHttpClientProvider)))
        // Cached search params storage built from app preferences, places and shared preferences.
        // The hotels observer, FlightsLaunchRouter, SearchManager and searchParamsStorage() read
        // it.
        this.searchParamsStorageProvider =
                typed(DoubleCheck.provider(PaymentRouter_Factory(provideAppPreferencesProvider,
                        placesRepositoryProvider, provideSharedPreferencesProvider, 3)))
        // Cached observer over app preferences and search params storage.
        // hotelsPreferencesObserver() is its only reader.
        this.hotelsPreferencesObserverProvider =
                typed(DoubleCheck.provider(HotelsPreferencesObserver_Factory(provideAppPreferencesProvider,
                        searchParamsStorageProvider, 0)))
        // A null host stays null here, because createNullable does not reject it.
        this.flightEngineHostProvider = InstanceFactory.createNullable<String>(flightEngineHost)
        // Cached hosts config built from a host provider that may hold null. The subscriptions
        // update repository, the buy and assisted booking APIs, SearchManager and hostsConfig()
        // read it.
        this.provideHostConfigProvider =
                typed(DoubleCheck.provider(HostConfigModule_ProvideHostConfigFactory(hostConfigModule,
                        flightEngineHostProvider)))
        // Bare factory of the older gates downgrade repository, fed by the Flagr config repository
        // and a mapper singleton.
        this.gatesDowngradeRepositoryImplProvider =
                typed(NetworkModule_ProvideEventsServiceFactory(provideFlagrRemoteConfigRepositoryProvider,
                        DowngradeOptionsMapper_Factory.InstanceHolder.INSTANCE, 2))
        // Caches the factory from the line above. gatesDowngradeRepository() and the downgrade
        // options use case read this cached field.
        this.provideGatesDowngradeRepositoryProvider =
                typed(DoubleCheck.provider(gatesDowngradeRepositoryImplProvider))
        // Unscoped use case over the cached older gates downgrade repository. The offer selection
        // rule below is built on it.
        this.getGatesDowngradeOptionsUseCaseProvider =
                typed(AppModule_ProvideRxSchedulersFactory.createForGatesDowngrade(provideGatesDowngradeRepositoryProvider))
        // Unscoped offer selection rule over the options use case. The subscriptions update
        // repository and SearchManager receive it.
        this.getOfferSelectionRuleUseCaseProvider =
                typed(MockModule_MockiInterceptorFactory(getGatesDowngradeOptionsUseCaseProvider, 5))
        // Cached subscriptions update repository taking the subscriptions module and ten
        // providers, spanning the database, header builder, DNS, dev settings, shared preferences
        // and host config. That is why it follows all of them.
        this.provideSubscriptionsUpdateRepositoryProvider =
                typed(DoubleCheck.provider(ResultsRouter_Factory(subscriptionsModule,
                        subscriptionDatabaseProvider, applicationProvider,
                        provideClientDeviceInfoHeaderBuilderProvider, currencyRatesRepositoryProvider,
                        provideDnsBypassInterceptorProvider, provideAsDnsProvider, provideDevSettingsProvider,
                        provideSharedPreferencesProvider, provideHostConfigProvider,
                        getOfferSelectionRuleUseCaseProvider)))
        // Cached instance ID built from the app module and build info. The common subscriptions,
        // the subscriptions interactor, the mailing repository and firebaseInstanceId() read it.
        this.provideFirebaseInstanceIdProvider =
                typed(DoubleCheck.provider(AppModule_ProvideFirebaseInstanceIdFactory(appModule, buildInfoProvider)))
        // Cached notification service on the API path provider and the auth client. The common
        // subscriptions repository and the NotificationStatistics built in
        // inject(LaunchTypeHandlerDelegate) read it.
        this.provideNotificationServiceProvider =
                typed(DoubleCheck.provider(NetworkModule_ProvideNotificationServiceFactory(networkModule,
                        apiPathProvider, provideAuthOkHttpClientProvider)))
        // Unscoped subscriptions preferences over shared preferences. The common subscriptions
        // repository is its only reader.
        this.subscriptionsPreferencesProvider =
                typed(FiltersDatabaseModel_Factory(provideSharedPreferencesProvider, 4))
        // Unscoped statistics built from the event bus, blocking places and the statistics
        // tracker. Five subscription bindings receive it.
        this.subscriptionsStatisticsProvider =
                typed(SubscriptionsStatistics_Factory(provideEventBusProvider, blockingPlacesRepositoryProvider,
                        statisticsTrackerProvider, 0))
        // Cached helper built from the zzbaw dependency object and the application.
        this.subscriptionsDatabaseHelperProvider =
                typed(DoubleCheck.provider(StarRatingFilterPresenter_Factory(zzbawDependencies, applicationProvider)))
        // Cached DAO. typed() is applied to the helper provider a second time, which changes only
        // the static type.
        this.flexibleSubscriptionsDaoProvider =
                typed(DoubleCheck.provider(SubscriptionsModule_ProvideFlexibleSubscriptionsDaoFactory(subscriptionsModule,
                        typed(subscriptionsDatabaseHelperProvider))))
        // Must come after every assignment above: initialize2 passes app preferences, device data,
        // the notification and subscriptions services, the subscription database and other fields
        // set here straight into its factories.
        initialize2(appModule, databaseModule, mediaBannerModule, networkModule, statisticsModule,
                subscriptionsModule, travelRestrictionsDataModule, externalTicketFiltersDependencies,
                advertisementProvider)
        // Runs after initialize2 because its bindings read the min prices, brand ticket, media
        // banner, emergency informer, filters and statistics providers that initialize2 assigns.
        initialize3(appModule, networkModule, statisticsModule, subscriptionsModule, countriesModule,
                searchExternalFeatureDependencies, zzcivDependencies)
        // Reads providesFlightsBookingInfoDaoProvider, which is the last field initialize3
        // assigns, so this step must stay below the initialize3 call.
        this.flightsBookingInfoRepositoryImplProvider =
                typed(DoubleCheck.provider(AircraftStorage_Factory(providesFlightsBookingInfoDaoProvider, 2)))
        // Bare factory over the countriesDataSourceProvider set in initialize3. The next line
        // caches the same factory for countriesRepository().
        this.countriesRepositoryImplProvider =
                typed(NetworkErrorStringComposer_Factory(countriesDataSourceProvider, 2))
        // Cached countries repository. countriesRepository() is its only reader.
        this.bindCountriesRepositoryProvider = typed(DoubleCheck.provider(countriesRepositoryImplProvider))
        // Unscoped citizenship info data source over shared preferences. This step and the two
        // after it read only fields assigned before initialize2.
        this.citizenShipInfoDataSourceProvider =
                typed(AppPreferencesImpl_Factory(provideSharedPreferencesProvider, 1))
        // Unscoped repository implementation over the data source above.
        this.citizenshipInfoRepositoryImplProvider =
                typed(FiltersPreferencesImpl_Factory(citizenShipInfoDataSourceProvider, 1))
        // Cached wrapper over the citizenship info repository factory. citizenshipInfoRepository()
        // reads it.
        this.citizenshipInfoRepositoryProvider = typed(DoubleCheck.provider(citizenshipInfoRepositoryImplProvider))
    }

    // The generated factories are untyped providers; this narrows one to the type of the field it is stored in.
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>

    // Returns the cached repository of the shared auth domain type, not the older one that
    // oldAuthRepository() returns.
    override fun authRepository(): cyvatix.shared.auth.domain.repository.AuthRepository =
        authRepositoryProvider.get()

    override fun buyRepository(): BuyRepository = buyRepositoryProvider.get()

    override fun airlinesInfoRepository(): AirlinesInfoRepository = airlinesInfoRepositoryProvider.get()

    // Returns the constructor's object directly, with no provider in between.
    override fun appBuildInfo(): AppBuildInfo = buildInfo

    // Builds a new tracker on each call. It calls the deviceDataProvider() method, so device data
    // is freshly made as well, while stats prefs, mobile tracking and the schedulers come from
    // their cached providers.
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

    override fun apiPathProvider(): ApiPathProvider = apiPathProvider.get()

    override fun bookingsRepository(): BookingsRepository = bookingsRepositoryProvider.get()

    override fun brandTicketBuyInfoFactory(): BrandTicketBuyInfoFactory = brandTicketBuyInfoFactoryProvider.get()

    override fun brandTicketRepository(): BrandTicketRepository = brandTicketRepositoryProvider.get()

    override fun baggageInfoRepository(): BaggageInfoRepository = baggageInfoRepositoryProvider.get()

    override fun alternativeDirectFlightsRepository(): AlternativeDirectFlightsRepository =
        alternativeDirectFlightsRepositoryProvider.get()

    // Constructs a fresh checker on each call instead of going through
    // AirportChangeLayoverChecker_Factory, as the layover bindings do.
    override fun airportChangeLayoverChecker(): AirportChangeLayoverChecker = AirportChangeLayoverChecker()

    // Wraps the cached places repository in a new BlockingPlacesRepository on each call.
    // blockingPlacesRepositoryProvider is not consulted.
    override fun blockingPlacesRepository(): BlockingPlacesRepository =
        BlockingPlacesRepository(placesRepositoryProvider.get())

    override fun commonSubscriptionsInteractor(): CommonSubscriptionsInteractor =
        commonSubscriptionsInteractorProvider.get()

    // checkNotNull throws IllegalStateException with this message while SearchApi.impl is null,
    // that is, before the search feature has set it. copyTicketUseCase() behaves the same way.
    override fun copySearchResultUseCase(): CopySearchResultUseCase =
        checkNotNull(SearchApi.impl) { "Search api hasn't been initialized" }.copySearchResultUseCase

    override fun copyTicketUseCase(): CopyTicketUseCase =
        checkNotNull(SearchApi.impl) { "Search api hasn't been initialized" }.copyTicketUseCase

    // Returns the cached object that getBannerConfigurationUseCase() also builds its repositories
    // around.
    override fun cachedBannerConfigurationDataSource(): BannerConfigurationCache =
        bannerConfigurationCacheProvider.get()

    // Reads BannerApi.instance at call time; no field in this component holds it.
    override fun bannerDataSource(): BannerDataSource = BannerApi.instance.bannerDataSource

    override fun alternativeFlightsRepository(): AlternativeFlightRepository =
        alternativeFlightRepositoryProvider.get()

    override fun commonSubscriptionsRepository(): CommonSubscriptionsRepository =
        provideCommonSubscriptionsRepositoryProvider.get()

    // The return type is inferred from the provider field's type.
    override fun badgesInteractor() = badgesInteractorProvider.get()

    override fun clientBadgesRepository() = clientBadgesRepositoryProvider.get()

    // Reads TicketFiltersExternalApi.instance at call time, so the filters feature has to be set
    // up before this is called.
    override fun countDeltaBetweenOneAirportAndMetropolianUseCase(): CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase =
        TicketFiltersExternalApi.instance.countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase

    override fun citizenshipRepository(): CitizenshipRepository = citizenshipRepositoryProvider.get()

    override fun citizenshipInfoRepository(): CitizenshipInfoRepository = citizenshipInfoRepositoryProvider.get()

    override fun abTestLocalConfig(): AbTestLocalConfig = provideAbTestLocalConfigProvider.get()

    // Returns the Flagr-based A/B repository; firebaseAbTestsRepository() returns the
    // Firebase-based one.
    override fun abTestsRepository(): AbTestRepository = provideFlagrAbTestRepositoryProvider.get()

    override fun afterBuyService(): BuyReviewApi.Service = provideAfterBuyServiceProvider.get()

    override fun application(): Application = application

    override fun appRouter(): AppRouter = provideAppRouterProvider.get()

    override fun appCrashHandler(): AppCrashHandler = provideAppCrashHandlerProvider.get()

    override fun colorProvider(): ColorProvider = provideColorProvider.get()

    override fun cyvatixDbManager(): CyvatixDbManager = cyvatixDbManagerProvider.get()

    // Returns the cached assisted booking API, which is built on the assisted client rather than
    // on the default or auth client.
    override fun assistedBookingApi() = provideAssistedBookingApiProvider.get()

    // Reads assets from the application on each call and skips provideAssetsProvider.
    override fun assets(): AssetManager = application.assets

    override fun cyvatixDatabaseHelper(): OrmLiteSqliteOpenHelper = cyvatixDatabaseHelperProvider.get()

    override fun appsFlyer() = appsFlyer

    // Reads AuthFeatureApi.instance at call time. Unlike inject(MainActivity), it adds no null
    // check with a message.
    override fun authRouter(): AuthRouter = AuthFeatureApi.instance.authRouter()

    // New use case on each call, built over the cached feature flags repository and the Flagr
    // config repository.
    override fun checkNewPaymentSuccessEnabledUseCase(): CheckNewPaymentSuccessEnabledUseCase =
        CheckNewPaymentSuccessEnabledUseCaseImpl(
            featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get(),
            remoteConfigRepository = provideFlagrRemoteConfigRepositoryProvider.get()
        )

    // New navigator on each call, wrapped around the one shared AppRouter.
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

    // New interactor on each call over five cached objects: the country and documents
    // repositories, profile storage, the profile documents repository and shared preferences. The
    // document worker injection and profileDataUpdater() each get their own interactor.
    override fun commonDocumentsInteractor(): CommonDocumentsInteractor =
        CommonDocumentsInteractor(
            countryRepository = countryRepositoryProvider.get(),
            documentsRepository = documentsRepositoryProvider.get(),
            profileStorage = provideAuthStorageProvider.get(),
            profileRepository = profileDocumentsRepositoryProvider.get(),
            preferences = provideSharedPreferencesProvider.get(),
        )

    // New repository on each call, built on the application.
    override fun clipboardRepository(): ClipboardRepository = ClipboardRepositoryImpl(application = application)

    // New use case on each call. buildLaunchIntentUseCaseImplProvider is not read here.
    override fun buildLaunchIntentUseCase(): BuildLaunchIntentUseCase = BuildLaunchIntentUseCaseImpl(application)

    override fun countryRepository(): CountryRepository {
        return countryRepositoryProvider.get()
    }

    // Reads TicketFiltersExternalApi.instance at call time. Objects.requireNonNull throws
    // NullPointerException with this message when the filters API holds null.
    override fun createAndSaveFiltersUseCase(): CreateAndSaveFiltersUseCase {
        val instance = TicketFiltersExternalApi.instance
        val createAndSaveFiltersUseCase = instance.createAndSaveFiltersUseCase
        Objects.requireNonNull(createAndSaveFiltersUseCase, "Cannot return null from a non-@Nullable component method")
        return createAndSaveFiltersUseCase
    }

    override fun currenciesRepository(): CurrenciesRepository {
        return currenciesRepositoryProvider.get()
    }

    override fun currencyRatesRepository(): CurrencyRatesRepository {
        return currencyRatesRepositoryProvider.get()
    }

    // Returns the cached default client shared by the Flagr, badges and most service bindings.
    override fun defaultOkHttpClient(): OkHttpClient {
        return provideDefaultOkHttpClientProvider.get()
    }

    override fun devSettings(): DevSettings {
        return provideDevSettingsProvider.get()
    }

    override fun hostsConfig(): HostsConfig = provideHostConfigProvider.get()

    // Builds a new DeviceDataProvider on each call from the application, the cached header builder
    // and a fresh internet check from isInternetAvailableUseCase(). The deviceDataProvider field
    // is a separate provider that bindings receive.
    override fun deviceDataProvider(): DeviceDataProvider {
        return DeviceDataProvider(
            application,
            provideClientDeviceInfoHeaderBuilderProvider.get(),
            isInternetAvailableUseCase()
        )
    }

    override fun directTicketsRepository(): DirectTicketsRepository {
        return provideDirectTicketsRepositoryProvider.get()
    }

    // New statistics object on each call. searchResultsRepository() and getDirectTicketsUseCase()
    // each build new objects for it.
    override fun directTicketsStatistics(): ResultsDirectTicketsStatistics {
        return ResultsDirectTicketsStatistics(
            statisticsTracker,
            searchResultsRepository(),
            getDirectTicketsUseCase(),
            searchParamsRepository()
        )
    }

    // New provider on each call. It builds its own ScheduleTimeFormatter and
    // PassengerPriceCalculator instead of using passengerPriceCalculatorProvider, and takes the
    // cached search data, price converter and price formatter.
    override fun directTicketsViewModelProvider(): DirectTicketsViewModelProvider {
        return DirectTicketsViewModelProvider(
            searchDataRepositoryProvider.get(),
            ScheduleTimeFormatter(application),
            currencyPriceConverterProvider.get(),
            priceFormatterProvider.get(),
            searchParamsRepository(),
            PassengerPriceCalculator(provideAppPreferencesProvider.get()),
            getDirectTicketsUseCase()
        )
    }

    override fun directionSubscriptionsRepository(): DirectionSubscriptionsRepository {
        return provideDirectionSubscriptionsRepositoryProvider.get()
    }

    override fun dns(): Dns {
        return provideDnsProvider.get()
    }

    override fun documentsRepository(): DocumentsRepository {
        return documentsRepositoryProvider.get()
    }

    override fun emailComposer(): FeedbackEmailComposer {
        return provideEmailComposerProvider.get()
    }

    override fun emergencyInformerRepository(): EmergencyInformerRepository {
        return emergencyInformerRepositoryProvider.get()
    }

    // Picks the search v2 implementation when the SEARCH_V2 feature flag is on, otherwise the v1 one.
    override fun enableTravelRestrictionsFilterUseCase(): EnableTravelRestrictionsFilterUseCase {
        // Built first because the v1 implementation needs it. That call reads the SEARCH_V2 flag
        // itself, and the flag is read again at the end of this method.
        val travelRestrictionsFilterUseCase = getTravelRestrictionsFilterUseCase()
        val instance = TicketFiltersExternalApi.instance
        val getFiltersUseCase = instance.getFiltersUseCase
        // Throws NullPointerException when getFiltersUseCase is null, even when SEARCH_V2 is on
        // and the v1 object would be discarded.
        Objects.requireNonNull(getFiltersUseCase, "Cannot return null from a non-@Nullable component method")
        val searchResultsRepository = searchResultsRepository()
        val v1Impl: EnableTravelRestrictionsFilterUseCase = EnableTravelRestrictionsFilterUseCaseV1Impl(
            travelRestrictionsFilterUseCase,
            getFiltersUseCase,
            searchResultsRepository
        )
        // Read from the constructor's dependency object, not from
        // TicketFiltersExternalApi.instance as getFiltersUseCase is.
        val filtersRepository = externalTicketFiltersDependencies.filtersRepository
        Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method")
        val v2Impl = EnableTravelRestrictionsFilterUseCaseV2Impl(filtersRepository)
        val featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
        // Example: with SEARCH_V2 on, the result is an EnableTravelRestrictionsFilterUseCaseV2Impl
        // over filtersRepository and the v1 object built above is dropped; with the flag off, the
        // v1 object is returned.
        return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
    }

    override fun eventBus(): BusProvider {
        return provideEventBusProvider.get()
    }

    override fun exploreStatistics(): ExploreStatistics {
        return exploreStatisticsProvider.get()
    }

    // Not an AppComponent method. persistentCacheInvalidator() and inject(FaqCategoryFragment)
    // each get a new repository over the cached database manager and mobile info service.
    fun faqRepository(): FaqRepository {
        return FaqRepository(cyvatixDbManagerProvider.get(), provideMobileInfoServiceProvider.get())
    }

    override fun featureFlagsDefaultValueStorage(): FeatureFlagsDefaultValueStorage {
        return provideFeatureFlagsDefaultValueStorageProvider.get()
    }

    override fun featureFlagsOverriddenValueStorage(): FeatureFlagsOverriddenValueStorage {
        return provideFeatureFlagsOverriddenValueStorageProvider.get()
    }

    override fun featureFlagsRepository(): FeatureFlagsRepository {
        return provideFeatureFlagsRepositoryProvider.get()
    }

    override fun filteredSearchResultRepository(): FilteredSearchResultRepository {
        // Uses an elvis throw in place of checkNotNull, with the same exception type and message,
        // then a NullPointerException check on the repository.
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        val filteredSearchResultRepository = impl.filteredSearchResultRepository
        Objects.requireNonNull(
            filteredSearchResultRepository,
            "Cannot return null from a non-@Nullable component method"
        )
        return filteredSearchResultRepository
    }

    // Reads TicketFiltersExternalApi.instance, while filtersRepository() reads the constructor's
    // dependency object.
    override fun filtersHistoryRepository(): FiltersHistoryRepository {
        val instance = TicketFiltersExternalApi.instance
        val filtersHistoryRepository = instance.filtersHistoryRepository
        Objects.requireNonNull(filtersHistoryRepository, "Cannot return null from a non-@Nullable component method")
        return filtersHistoryRepository
    }

    override fun filtersPreviousStateRepository(): PreviousFiltersStateRepository {
        val instance = TicketFiltersExternalApi.instance
        val previousFiltersStateRepository = instance.previousFiltersStateRepository
        Objects.requireNonNull(
            previousFiltersStateRepository,
            "Cannot return null from a non-@Nullable component method"
        )
        return previousFiltersStateRepository
    }

    // Reads the constructor's dependency object on each call and throws NullPointerException with
    // the message when its repository is null.
    override fun filtersRepository(): FiltersRepository {
        val filtersRepository = externalTicketFiltersDependencies.filtersRepository
        Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method")
        return filtersRepository
    }

    override fun filtersStatsPersistentData(): FiltersStatsPersistentData {
        return provideFiltersPersistentDataProvider.get()
    }

    override fun findTicketContactSupportHistoryDao(): FindTicketContactSupportHistoryDao {
        return providesFindTicketContactSupportHistoryDaoProvider.get()
    }

    // Returns the Firebase-based A/B repository, unlike abTestsRepository(), which returns the
    // Flagr-based one.
    override fun firebaseAbTestsRepository(): AbTestRepository {
        return provideAbTestsRepositoryProvider.get()
    }

    override fun firebaseAnalytics(): FirebaseAnalytics {
        return provideFirebaseAnalyticsProvider.get()
    }

    override fun firebaseInstanceId(): FirebaseInstanceIdInterface {
        return provideFirebaseInstanceIdProvider.get()
    }

    // Returns the Firebase-backed config; remoteConfig() returns the Flagr-backed one.
    override fun firebaseRemoteConfig(): RemoteConfig {
        return provideFirebaseRemoteConfigProvider.get()
    }

    // Returns the Firebase chain's repository; remoteConfigRepository() returns the Flagr one.
    override fun firebaseRemoteConfigRepository(): AsRemoteConfigRepository {
        return provideRemoteConfigRepositoryProvider.get()
    }

    override fun firebaseRepository(): FirebaseRepository {
        return firebaseRepositoryProvider.get()
    }

    override fun flagrRepository(): FlagrRepository {
        return provideFlagrRepositoryProvider.get()
    }

    // Returns the cached implementation under the FlightsBookingInfoRepository interface; no field
    // of the interface type exists.
    override fun flightsBookingInfoRepository(): FlightsBookingInfoRepository {
        return flightsBookingInfoRepositoryImplProvider.get()
    }

    override fun gateScriptsRepository(): GateScriptsRepository {
        return provideGateScriptsRepositoryProvider.get()
    }

    // Returns the older package's repository, cached over gatesDowngradeRepositoryImplProvider.
    override fun gatesDowngradeRepository(): cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository {
        return provideGatesDowngradeRepositoryProvider.get()
    }

    // Returns the v2 package's repository, cached in initialize3.
    override fun gatesDowngradeRepositoryv2(): GatesDowngradeRepository {
        return provideGatesDowngradeRepositoryProvider2.get()
    }

    // Property form of an accessor: each read calls get() on the cached provider.
    override val allSubscriptionsInteractor: AllSubscriptionsInteractor
        get() = allSubscriptionsInteractorProvider.get()

    override fun getBannerConfigurationUseCase(): GetBannerConfigurationUseCase {
        // Each call assembles a new repository with two new parsers and new remote and local data
        // sources. The cache comes from bannerConfigurationCacheProvider, so cached configuration
        // carries over between calls. The remote source is given the Flagr repository and the
        // local one the application's assets.
        return GetBannerConfigurationUseCaseImpl(zzdcd(BannerConfigurationRepository(BannerConfigurationRemoteDataSource(provideFlagrRepositoryProvider.get(), BannerConfigurationParser()), BannerConfigurationLocalDataSource(application.assets, BannerConfigurationParser()), bannerConfigurationCacheProvider.get(), zzc(1))), provideDefaultRegionProvider.get())
    }

    // Not an override. Each call composes new schedule, cheapest ticket, schedule state, layover
    // count and exception filter objects over cached repositories, and searchResultsRepository()
    // adds another new object.
    fun getDirectTicketsUseCase(): GetDirectTicketsUseCase {
        return GetDirectTicketsUseCase(DirectTicketsScheduleInteractor(provideDirectTicketsRepositoryProvider.get()), GetCheapestTicketUseCase(searchResultsRepository(), badgesInteractorProvider.get()), GetDirectTicketsScheduleStateUseCase(provideFlagrAbTestRepositoryProvider.get(), searchDataRepositoryProvider.get()), GetMaxSegmentLayoversCountUseCase(), FilterExceptionItemFlightsUseCase())
    }

    // Reads the constructor's dependency object and throws NullPointerException with the message
    // when it holds no presets repository.
    override fun getFilterPresetsRepository(): FilterPresetsRepository {
        return Objects.requireNonNull(externalTicketFiltersDependencies.filterPresetsRepository, "Cannot return null from a non-@Nullable component method")
    }

    // Each read calls get() on the cached support repository provider.
    override val supportRepository: SupportSocialNetworksRepository
        get() = supportSocialNetworksRepositoryProvider.get()

    // New interactor on each call, built over a new SearchResultsRepository.
    override fun getTicketInteractor(): GetTicketInteractor {
        return GetTicketInteractor(searchResultsRepository())
    }

    override fun getTicketsTagsUseCase(): GetTicketsTagsUseCase {
        // Both implementations are built before the flag check, so the search result repository
        // has to be non-null even when SEARCH_V2 is off and v1 is returned.
        val searchDataRepository = searchDataRepositoryProvider.get()
        val v1Impl: GetTicketsTagsUseCase = GetTicketsTagsUseCaseV1Impl(searchDataRepository)
        val searchResultRepository = Objects.requireNonNull(searchExternalFeatureDependencies.searchResultRepository, "Cannot return null from a non-@Nullable component method")
        val v2Impl = GetTicketsTagsUseCaseV2Impl(GetSearchResultUseCase(searchResultRepository))
        val featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
        return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
    }

    override fun getTravelRestrictionsFilterUseCase(): GetTravelRestrictionsFilterUseCase {
        // Both implementations receive a value read from the same filtersRepository property of
        // the dependency object, so a null there fails this method whatever the flag.
        val filtersRepository = Objects.requireNonNull(externalTicketFiltersDependencies.filtersRepository, "Cannot return null from a non-@Nullable component method")
        val v1Impl: GetTravelRestrictionsFilterUseCase = GetTravelRestrictionsFilterUseCaseV1Impl(filtersRepository)
        val v2FiltersRepository = Objects.requireNonNull(externalTicketFiltersDependencies.filtersRepository, "Cannot return null from a non-@Nullable component method")
        val v2Impl = GetTravelRestrictionsFilterUseCaseV2Impl(v2FiltersRepository)
        val featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
        // Example: SEARCH_V2 on returns the GetTravelRestrictionsFilterUseCaseV2Impl; off returns
        // the V1Impl. Both are created on every call.
        return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
    }

    override fun authOkHttpClient(): OkHttpClient = provideAuthOkHttpClientProvider.get()

    override fun findTicketFinalInstructionDao(): FindTicketFinalInstructionDao =
        providesFindTicketFinalInstructionDaoProvider.get()

    override fun findTicketSessionEventLogDao(): FindTicketSessionEventLogDao =
        providesSessionEventLogDaoProvider.get()

    // Returns the cached binding that shares its factory with restrictionsRepositoryImplProvider.
    override fun restrictionsRepository(): RestrictionsRepository = bindRestrictionsRepositoryProvider.get()

    override fun flagrStorage(): FlagrStorage = provideFlagrStorageProvider.get()

    // Returns the cached implementation, which inject(MainActivity) also sets on the activity.
    override fun openHotelSearchEventRepository(): OpenHotelSearchEventRepository =
        openHotelSearchEventRepositoryImplProvider.get()

    override fun getUnitSystemFormatter(): UnitSystemFormatter {
        return provideUnitSystemFormatterProvider.get()
    }

    override fun globalFiltersRouter(): GlobalFiltersRouter {
        // Throws UninitializedPropertyAccessException if the filters feature has not been set up yet
        val globalFiltersRouter = TicketFiltersExternalApi.instance.globalFiltersRouter
        return Objects.requireNonNull(globalFiltersRouter, "Cannot return null from a non-@Nullable component method")
    }

    override fun hotelsPreferencesObserver(): HotelsPreferencesObserver {
        return hotelsPreferencesObserverProvider.get()
    }

    override fun hotelsSearchInteractor(): HotelsSearchInteractor {
        return hotelsSearchInteractorProvider.get()
    }

    // Second setup step, called from init after the network, search data and subscriptions
    // bindings exist. It assigns the services, repositories, advertisement and filters providers
    // that initialize3 and the accessors read. It is public, and a second call would replace every
    // field it sets with new providers whose caches start empty.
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
        // Cached common subscriptions repository taking the subscriptions module and eleven
        // providers, so flexibleSubscriptionsDaoProvider and subscriptionsPreferencesProvider from
        // init must already be set. The interactor, the direction and ticket subscriptions, and
        // SubscriptionsLaunchRouter read it.
        provideCommonSubscriptionsRepositoryProvider = castProvider(DoubleCheck.provider(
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
        ))
        // Cached legacy statistics over the identification prefs and the statistics tracker.
        // legacyStatistics() returns it.
        provideStatisticsProvider = castProvider(DoubleCheck.provider(
                StatisticsModule_ProvideStatisticsFactory(
                        statisticsModule,
                        provideUserIdentificationPrefsProvider,
                        statisticsTrackerProvider
                )
        ))
        // Cached search metrics built from the sightseeing checker and the v1 params. Baggage
        // info, search statistics, SearchManager, the sightseeing criteria and the ticket badge
        // marker read it.
        searchMetricsRepositoryProvider = castProvider(DoubleCheck.provider(
                DocumentsRouter_Factory(
                        sightseeingLayoverCheckerProvider, searchParamsRepositoryV1ImplProvider, 2
                )
        ))
        // Cached baggage repository whose only input is search metrics, so it follows that line.
        baggageInfoRepositoryProvider = castProvider(DoubleCheck.provider(
                BaggageInfoRepository_Factory(searchMetricsRepositoryProvider, 0)
        ))
        // Cached client info builder from the application. The mobile intelligence repository is
        // its only reader.
        provideClientInfoBuilderProvider = castProvider(DoubleCheck.provider(
                MobileIntelligenceModule_ProvideClientInfoBuilderFactory(applicationProvider)
        ))
        // Cached Firebase repository over shared preferences. The common subscriptions interactor
        // and firebaseRepository() read it.
        firebaseRepositoryProvider = castProvider(DoubleCheck.provider(
                FirebaseRepository_Factory(provideSharedPreferencesProvider, 0)
        ))
        // Assigned without a cast because the provider type already matches. One tasks repository
        // is shared by the subscription bindings and subscriptionTasksRepository().
        subscriptionTasksRepositoryProvider =
                DoubleCheck.provider(SubscriptionTasksRepository_Factory.InstanceHolder.INSTANCE)
        provideLegacyMinPricesServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideLegacyMinPricesServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        ))
        // Cached min prices repository over the legacy service. minPricesRepository() is its only
        // reader.
        minPricesRepositoryProvider = castProvider(DoubleCheck.provider(
                MinPricesRepository_Factory(provideLegacyMinPricesServiceProvider, 0)
        ))
        provideMobileIntelligenceServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideMobileIntelligenceServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        ))
        // Cached repository built from the application, the intelligence service, the client info
        // builder and currencies. The search start handler and mobileIntelligenceRepository() read
        // it.
        provideMobileIntelligenceRepositoryProvider = castProvider(DoubleCheck.provider(
                MobileIntelligenceModule_ProvideMobileIntelligenceRepositoryFactory(
                        applicationProvider,
                        provideMobileIntelligenceServiceProvider,
                        provideClientInfoBuilderProvider,
                        currenciesRepositoryProvider
                )
        ))
        // Built from the logging interceptor alone, not from the default client.
        // inject(AutofillGatesFragment) hands the fragment this cached service.
        provideAutofillServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideAutofillServiceFactory(
                        networkModule, provideLoggingInterceptorProvider
                )
        ))
        provideBestPricesServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideBestPricesServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        ))
        provideMoshiProvider = castProvider(DoubleCheck.provider(AppModule_ProvideMoshiFactory(appModule)))
        provideRxSchedulersProvider =
                castProvider(DoubleCheck.provider(AppModule_ProvideRxSchedulersFactory(appModule)))
        // Cached interceptor built from dev settings. The buy and assisted booking APIs receive
        // it.
        searchHostInterceptorProvider = castProvider(DoubleCheck.provider(
                FirebaseRepository_Factory(provideDevSettingsProvider, 1)
        ))
        // Cached buy API built on Moshi, the hosts config, the schedulers, the search host
        // interceptor and the auth builder, so it follows all five. The buy repository in
        // initialize3 reads it.
        provideBuyApiProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideBuyApiFactory(
                        networkModule,
                        provideMoshiProvider,
                        provideHostConfigProvider,
                        provideRxSchedulersProvider,
                        searchHostInterceptorProvider,
                        provideAuthOkHttpClientBuilderProvider
                )
        ))
        provideMobileInfoServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideMobileInfoServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        ))
        providePriceMapServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvidePriceMapServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientBuilderProvider
                )
        ))
        provideUrlShortenerProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideUrlShortenerFactory(
                        networkModule,
                        buildInfoProvider,
                        provideDefaultOkHttpClientProvider
                )
        ))
        // The explore MinPricesService type. The price chart repository takes both this and the
        // legacy service.
        provideMinPricesServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideMinPricesServiceFactory(
                        networkModule, provideDefaultOkHttpClientProvider
                )
        ))
        // Cached history service on the API path provider and the auth client. The history
        // repository in initialize3 reads it.
        provideHistoryServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideHistoryServiceFactory(
                        networkModule, apiPathProvider, provideAuthOkHttpClientProvider
                )
        ))
        // Built on the default builder provider, unlike the history, profile and bookings
        // services, which use the auth client. The older auth repository below reads it.
        provideAuthServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideAuthServiceFactory(
                        networkModule, apiPathProvider, provideDefaultOkHttpClientBuilderProvider
                )
        ))
        provideProfileServiceProvider = castProvider(DoubleCheck.provider(
                DeviceDataProvider_Factory(
                        networkModule, apiPathProvider, provideAuthOkHttpClientProvider
                )
        ))
        provideOkHttpAssistedErrorInterceptorProvider = castProvider(DoubleCheck.provider(
                OtherRouter_Factory(
                        asAppStatisticsProvider, deviceDataProvider, 2
                )
        ))
        // Client built without the default builder, so the header, Appsflyer, mock and standard
        // error interceptors are not among its inputs; it receives the assisted error interceptor
        // instead.
        provideAssistedOkHttpClientProvider = castProvider(DoubleCheck.provider(
                SearchAnalytics_Factory(
                        provideOkHttpAssistedErrorInterceptorProvider,
                        provideCommonInterceptorsProvider,
                        provideCommonNetworkInterceptorsProvider,
                        provideAsDnsProvider,
                        6
                )
        ))
        // Cached assisted booking API built on the assisted client, the hosts config and the
        // search host interceptor.
        provideAssistedBookingApiProvider = castProvider(DoubleCheck.provider(
                FaqInteractor_Factory(
                        provideAssistedOkHttpClientProvider,
                        provideHostConfigProvider,
                        searchHostInterceptorProvider,
                        2
                )
        ))
        provideMobileTrackingServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideMobileTrackingServiceFactory(
                        networkModule,
                        provideAuthOkHttpClientProvider
                )
        ))
        provideAfterBuyServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideAfterBuyServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        ))
        // Cached bookings service on the API path provider and the auth client. The bookings and
        // probable bookings repositories read it.
        provideBookingsServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideBookingsServiceFactory(
                        networkModule, apiPathProvider, provideAuthOkHttpClientProvider
                )
        ))
        locationSearchRepositoryProvider = castProvider(DoubleCheck.provider(
                FirebaseRepository_Factory(providePlacesServiceProvider, 6)
        ))
        // Cached builder taken from the default builder provider plus dev settings. The explore
        // client built from it serves the explore services and the restrictions API.
        provideExploreOkHttpClientBuilderProvider =
                castProvider(DoubleCheck.provider(
                        NetworkModule_ProvideExploreOkHttpClientBuilderFactory(
                                networkModule,
                                provideDefaultOkHttpClientBuilderProvider,
                                provideDevSettingsProvider
                        )
                ))
        provideExploreOkHttpClientProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideExploreOkHttpClientFactory(
                        networkModule, provideExploreOkHttpClientBuilderProvider
                )
        ))
        // Restrictions API service on the explore client, not on the default one.
        provideRestrictionsApiServiceProvider = castProvider(DoubleCheck.provider(
                ShouldUseBannerConfigUseCase_Factory(
                        travelRestrictionsDataModule, provideExploreOkHttpClientProvider
                )
        ))
        // The unscoped implementation provider is kept alongside the scoped binding.
        val restrictionsRepositoryImplFactory =
                SortFactory_Factory(provideRestrictionsApiServiceProvider, 5)
        // Bare factory: get() on restrictionsRepositoryImplProvider does not return the instance
        // cached by the next line.
        restrictionsRepositoryImplProvider = castProvider(restrictionsRepositoryImplFactory)
        // Cast with as instead of castProvider, which has the same unchecked effect.
        bindRestrictionsRepositoryProvider = DoubleCheck.provider(
                restrictionsRepositoryImplFactory
        ) as Provider<RestrictionsRepository>
        providePlanesServiceProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvidePlanesServiceFactory(
                        networkModule,
                        provideDefaultOkHttpClientProvider
                )
        ))
        // Unscoped storage built from the application.
        aircraftStorageProvider = castProvider(AircraftStorage_Factory(applicationProvider, 0))
        // Cached planes repository over the planes service and aircraft storage. The search
        // statistics interactor and planesRepository() read it.
        planesRepositoryProvider = castProvider(DoubleCheck.provider(
                PlanesRepository_Factory(
                        providePlanesServiceProvider, aircraftStorageProvider, 0
                )
        ))
        // Cached stats prefs built from the statistics module, build info and shared preferences.
        // The install tracker, the conversion tracker, SearchManager and the search statistics
        // interactor read it.
        provideStatsPrefsRepositoryProvider = castProvider(DoubleCheck.provider(
                PassengerPriceHintFormatter_Factory(
                        statisticsModule, buildInfoProvider, provideSharedPreferencesProvider
                )
        ))
        // Cached older auth repository built from the app module and the auth service.
        provideAuthRepositoryProvider = castProvider(DoubleCheck.provider(
                ProfileDeepLinkRouter_Factory(appModule, provideAuthServiceProvider)
        ))
        bookingDaoProvider = castProvider(DoubleCheck.provider(
                DatabaseModule_BookingDaoFactory(
                        databaseModule, cyvatixDatabaseHelperProvider
                )
        ))
        airlinesInfoRepositoryProvider = castProvider(DoubleCheck.provider(
                AirlinesInfoRepository_Factory(
                        cyvatixDbManagerProvider,
                        provideAssetsProvider,
                        provideSharedPreferencesProvider,
                        provideMobileInfoServiceProvider
                )
        ))
        partnersInfoRepositoryProvider = castProvider(DoubleCheck.provider(
                PartnersInfoRepository_Factory(
                        provideSharedPreferencesProvider,
                        provideMobileInfoServiceProvider,
                        provideAssetsProvider,
                        cyvatixDbManagerProvider
                )
        ))
        // Cached local A/B config built from the application and build info. Both A/B repositories
        // below take it.
        provideAbTestLocalConfigProvider = castProvider(DoubleCheck.provider(
                AppModule_ProvideAuthStorageFactory(
                        applicationProvider, buildInfoProvider, 3
                )
        ))
        // Flagr-based A/B repository built from the local config, the statistics tracker and the
        // Flagr RemoteConfig.
        provideFlagrAbTestRepositoryProvider = castProvider(DoubleCheck.provider(
                AgenciesFilterPresenter_Factory(
                        provideAbTestLocalConfigProvider,
                        statisticsTrackerProvider,
                        provideFlagrRemoteConfigProvider,
                        3
                )
        ))
        // Firebase-based A/B repository built from the local config, the Firebase RemoteConfig and
        // the statistics tracker.
        provideAbTestsRepositoryProvider = castProvider(DoubleCheck.provider(
                BookingRouter_Factory(
                        provideAbTestLocalConfigProvider,
                        provideFirebaseRemoteConfigProvider,
                        statisticsTrackerProvider,
                        2
                )
        ))
        // Cached initializer that takes build info and both remote configs, the Firebase one and
        // the Flagr one.
        remoteConfigInitializerProvider = castProvider(DoubleCheck.provider(
                RemoteConfigInitializer_Factory(
                        buildInfoProvider,
                        provideFirebaseRemoteConfigProvider,
                        provideFlagrRemoteConfigProvider,
                        0
                )
        ))
        provideContentResolverProvider =
                castProvider(DoubleCheck.provider(AppModule_ProvideContentResolverFactory(appModule, applicationProvider)))
        provideResultsPersistentDataProvider = castProvider(DoubleCheck.provider(
                StatisticsModule_ProvideResultsPersistentDataFactory(statisticsModule)
        ))
        provideFiltersPersistentDataProvider = castProvider(DoubleCheck.provider(
                StatisticsModule_ProvideFiltersPersistentDataFactory(statisticsModule)
        ))
        provideBrowserStatisticsPersistentDataProvider =
                castProvider(DoubleCheck.provider(RateUsAnalytics_Factory(statisticsModule)))
        // Cached crash handler built from the app module and shared preferences.
        provideAppCrashHandlerProvider = castProvider(DoubleCheck.provider(
                HotelsPreferencesObserver_Factory(appModule, provideSharedPreferencesProvider)
        ))
        hotelsSearchInteractorProvider =
                castProvider(DoubleCheck.provider(HotelsSearchInteractor_Factory.InstanceHolder.INSTANCE))
        // The single cached router for this component; every router-typed field set elsewhere
        // reads this provider.
        provideAppRouterProvider =
                castProvider(DoubleCheck.provider(AppModule_ProvideAppRouterFactory(appModule)))
        emailIntentWrapperProvider = castProvider(DoubleCheck.provider(
                EmailIntentWrapper_Factory(
                        deviceDataProvider,
                        buildInfoProvider,
                        provideAuthStorageProvider,
                        provideUserIdentificationPrefsProvider,
                        provideLocaleRepositoryProvider,
                        0
                )
        ))
        // Cached email composer over the cached email intent wrapper. emailComposer() and
        // presentationSupportContactsProvider() read it.
        provideEmailComposerProvider = castProvider(DoubleCheck.provider(
                AppModule_ProvideEmailComposerFactory(
                        appModule, emailIntentWrapperProvider
                )
        ))
        provideNavigatorHolderProvider =
                castProvider(DoubleCheck.provider(AppModule_ProvideNavigatorHolderFactory(appModule)))
        providePermissionsDelegateProvider =
                castProvider(DoubleCheck.provider(AppModule_ProvidePermissionsDelegateFactory(appModule)))
        // MrButler is built over the cached permissions delegate, so it shares that delegate with
        // permissionsDelegate().
        provideMrButlerProvider = castProvider(DoubleCheck.provider(
                AppModule_ProvideMrButlerFactory(
                        appModule,
                        providePermissionsDelegateProvider
                )
        ))
        provideFirebaseAnalyticsProvider = castProvider(DoubleCheck.provider(
                StatisticsModule_ProvideFirebaseAnalyticsFactory(
                        statisticsModule, applicationProvider
                )
        ))
        // Cached client built from the default builder provider and dev settings.
        provideTrapOkHttpClientProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideTrapOkHttpClientFactory(
                        networkModule,
                        provideDefaultOkHttpClientBuilderProvider,
                        provideDevSettingsProvider
                )
        ))
        priceFormatterProvider = castProvider(DoubleCheck.provider(
                PriceFormatter_Factory(
                        currenciesRepositoryProvider,
                        provideStringProvider,
                        0
                )
        ))
        // Cached converter built from currencies and currency rates. Search statistics,
        // directTicketsViewModelProvider() and priceCurrencyConverter() read it.
        currencyPriceConverterProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvidePromoServiceFactory(
                        currenciesRepositoryProvider,
                        currencyRatesRepositoryProvider,
                        1
                )
        ))

        // Cached country repository over assets. Common documents, persistentCacheInvalidator()
        // and countryRepository() read it.
        countryRepositoryProvider = castProvider(DoubleCheck.provider(
                CountryRepository_Factory(provideAssetsProvider, 0)
        ))

        searchSourceStoreProvider =
                DoubleCheck.provider(SearchSourceStore_Factory.InstanceHolder.INSTANCE)
        // Cached and built from four checker singletons. It is separate from the uncached
        // inconvenient and sightseeing checkers assigned in init.
        convenientLayoverCheckerProvider = castProvider(DoubleCheck.provider(
                BadgesInteractor_Factory(
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        LongLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        1
                )
        ))
        // One banner configuration cache shared by getBannerConfigurationUseCase() and
        // cachedBannerConfigurationDataSource().
        bannerConfigurationCacheProvider =
                DoubleCheck.provider(BannerConfigurationCache_Factory.InstanceHolder.INSTANCE)
        val directTicketsRepositoryImplFactory =
                DirectTicketsRepositoryImpl_Factory(searchDataRepositoryProvider)
        // Bare factory; the next line caches the same factory object.
        directTicketsRepositoryImplProvider = castProvider(directTicketsRepositoryImplFactory)
        provideDirectTicketsRepositoryProvider = DoubleCheck.provider(
                directTicketsRepositoryImplFactory
        ) as Provider<DirectTicketsRepository>
        // Data source factory over shared preferences. It is used bare for
        // policyDataSourceProvider and as the input of the repository factory below.
        val policyDataSourceFactory = VibeFilterInteractor_Factory(provideSharedPreferencesProvider, 1)
        policyDataSourceProvider = castProvider(policyDataSourceFactory as Provider<PolicyDataSource>)
        // The repository factory receives the bare data source factory, not a cached data source.
        val policyRepositoryImplFactory = ServicesRouter_Factory(policyDataSourceFactory, 1)
        policyRepositoryImplProvider = castProvider(policyRepositoryImplFactory)
        // DoubleCheck keeps one policy repository, typed as Any.
        policyRepositoryProvider = DoubleCheck.provider(policyRepositoryImplFactory) as Provider<Any>
        // Cached database API built from the application. The three find-ticket DAOs and the
        // flights booking info DAO are built on it.
        provideDatabaseProvider = castProvider(DoubleCheck.provider(
                CyvatixDatabaseModule_ProvideDatabaseFactory(applicationProvider, 0)
        ))
        providesSessionEventLogDaoProvider = castProvider(DoubleCheck.provider(
                CopyToClipboardUseCase_Factory(provideDatabaseProvider, 4)
        ))
        providesFindTicketFinalInstructionDaoProvider = castProvider(DoubleCheck.provider(
                BulletListPresenter_Factory(provideDatabaseProvider, 3)
        ))
        providesFindTicketContactSupportHistoryDaoProvider = castProvider(DoubleCheck.provider(
                BrowserScriptsRepository_Factory(provideDatabaseProvider, 3)
        ))
        // Cached fragment factory. Its factory receives a provider of an empty map.
        fragmentFactoryProvider = castProvider(DoubleCheck.provider(
                DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory(MapFactory.emptyMapProvider())
        ))
        // Cached navigation statistics built from app statistics and app preferences.
        // inject(MainActivity) is its only reader.
        navigationStatisticsInteractorProvider = castProvider(DoubleCheck.provider(
                UserLocationInteractor_Factory(
                        asAppStatisticsProvider, provideAppPreferencesProvider, 3
                )
        ))
        snackbarDelegateProvider =
                DoubleCheck.provider(SnackbarDelegate_Factory.InstanceHolder.INSTANCE)
        openHotelSearchEventRepositoryImplProvider =
                DoubleCheck.provider(OpenHotelSearchEventRepositoryImpl_Factory.InstanceHolder.INSTANCE)
        // Deferring providers over the filters dependencies. Each get() reads either the stored
        // dependency object or TicketFiltersExternalApi.instance.
        getFiltersRepositoryProvider =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersRepository(getFiltersDependencies)
        getCreateAndSaveFiltersUseCaseProvider =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getCreateAndSaveFiltersUseCase(getFiltersDependencies)
        getFiltersHistoryRepositoryProvider =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersHistoryRepository(getFiltersDependencies)
        // Unscoped. Both inputs are the deferring providers above, so any get() on it goes through
        // the filters feature.
        initFiltersUseCaseProvider = castProvider(InitFiltersUseCase_Factory(
                getCreateAndSaveFiltersUseCaseProvider,
                getFiltersHistoryRepositoryProvider,
                0
        ))
        // Unscoped update use case over the filters repository, the create-and-save use case and
        // the init use case, cast directly with as.
        updateFiltersUseCaseProvider = FaqInteractor_Factory(
                getFiltersRepositoryProvider,
                getCreateAndSaveFiltersUseCaseProvider,
                initFiltersUseCaseProvider,
                1
        ) as Provider<UpdateFiltersUseCase>
        val filterPresetsRepository =
                ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFilterPresetsRepository(getFiltersDependencies)
        // The same provider object feeds this field and both preset use cases.
        getFilterPresetsRepositoryProvider = castProvider(filterPresetsRepository)
        addFilterPresetUseCaseProvider =
                DocumentsRepository_Factory(filterPresetsRepository, 2) as Provider<AddFilterPresetUseCase>
        clearFilterPresetsUseCaseProvider = GetGateBookingsInfoUseCase_Factory.createForFilterPresets(
                getFilterPresetsRepositoryProvider
        ) as Provider<ClearFilterPresetsUseCase>
        // Cached informer repository built from the Flagr repository, a message mapper singleton
        // and the application.
        emergencyInformerRepositoryProvider = castProvider(DoubleCheck.provider(
                NetworkModule_ProvideLoggingInterceptorFactory(
                        provideFlagrRepositoryProvider,
                        InformerMessageMapper_Factory.InstanceHolder.INSTANCE,
                        applicationProvider,
                        1
                )
        ))
        // Unscoped interactor over the cached informer repository.
        emergencyInformerInteractorProvider = CyvatixSdkModule_ProvideCyvatixSDKFactory.`create$1`(
                emergencyInformerRepositoryProvider
        ) as Provider<EmergencyInformerInteractor>
        // InstanceFactory around the builder's value. advertisementProvider2 and the flights
        // advertisement binding share this one factory.
        val advertisementFactory = InstanceFactory.create(advertisementProvider)
        advertisementProvider2 = castProvider(advertisementFactory)
        provideFlightsAdvertisementProvider = castProvider(DoubleCheck.provider(
                AdsModule_ProvideFlightsAdvertisementProviderFactory(advertisementFactory)
        ))
        brandTicketTargetingParamsFactoryProvider = castProvider(DoubleCheck.provider(
                SearchAnalyticsPreferences_Factory(blockingPlacesRepositoryProvider, 3)
        ))
        // Cached brand ticket repository with six inputs: the flights ads, the default client, the
        // schedulers, search data, search params and the targeting params factory.
        brandTicketRepositoryProvider = castProvider(DoubleCheck.provider(
                DeeplinkResolverRouter_Factory(
                        provideFlightsAdvertisementProvider,
                        provideDefaultOkHttpClientProvider,
                        provideRxSchedulersProvider,
                        searchDataRepositoryProvider,
                        provideSearchParamsRepositoryProvider,
                        brandTicketTargetingParamsFactoryProvider,
                        14
                )
        ))
        // Cached targeting factory over the places repository. The media banner repository is its
        // only reader.
        mediaBannerTargetingParamsFactoryProvider = castProvider(DoubleCheck.provider(
                AppModule_ProvideAppRouterFactory(placesRepositoryProvider, 2)
        ))
        provideMediaBannerWebPageLoaderProvider = castProvider(DoubleCheck.provider(
                AdsModule_ProvideMediaBannerWebPageLoaderFactory(applicationProvider, 0)
        ))

        // Cached media banner repository built from the media banner module, the ads, targeting
        // and web page loader bindings, and the default client. The search start handler and
        // mediaBannerRepository() read it.
        provideMediaBannerRepositoryProvider = castProvider(DoubleCheck.provider(
                AppModule_ProvideLocaleRepositoryFactory(
                        mediaBannerModule,
                        provideFlightsAdvertisementProvider,
                        mediaBannerTargetingParamsFactoryProvider,
                        provideMediaBannerWebPageLoaderProvider,
                        provideDefaultOkHttpClientProvider
                )
        ))
        // Cached repository built on legacy min prices, mobile intelligence and search params. The
        // search start handler and alternativeFlightsRepository() read it.
        alternativeFlightRepositoryProvider = castProvider(DoubleCheck.provider(
                AlternativeFlightRepository_Factory(
                        provideLegacyMinPricesServiceProvider,
                        provideMobileIntelligenceServiceProvider,
                        provideSearchParamsRepositoryProvider
                )
        ))
        // Cached repository built on search params and mobile intelligence. The search start
        // handler is its only reader besides the accessor.
        alternativeDirectFlightsRepositoryProvider = castProvider(DoubleCheck.provider(
                AlternativeDirectFlightsRepository_Factory(
                        provideSearchParamsRepositoryProvider,
                        provideMobileIntelligenceServiceProvider
                )
        ))
    }

    // Generated factories are wired through raw providers; this narrows them to the field types.
    @Suppress("UNCHECKED_CAST")
    private fun <T> castProvider(provider: Provider<*>): Provider<T> = provider as Provider<T>

    // Third setup step, run after initialize2. It assigns the price chart, search, statistics,
    // subscriptions, profile, explore and citizenship providers, and ends with the flights booking
    // info DAO that init reads right after it returns. Like initialize2, it is public and would
    // replace cached providers if called again.
    fun initialize3(
        appModule: AppModule,
        networkModule: NetworkModule,
        statisticsModule: StatisticsModule,
        subscriptionsModule: SubscriptionsModule,
        countriesModule: CountriesModule,
        dependencies: SearchExternalFeatureDependencies,
        globalResultsDependencies: zzciv
    ) {
        // Unscoped calculator over app preferences. The price chart loader is its only reader.
        this.passengerPriceCalculatorProvider = castProvider(PassengerPriceCalculator_Factory.create(this.provideAppPreferencesProvider))

        // Scoped bindings are wrapped in DoubleCheck unless they already are one.
        val priceChartRepositoryFactory = BadgesInteractor_Factory(this.provideLegacyMinPricesServiceProvider, this.provideMinPricesServiceProvider, PriceChartDataMapper_Factory.InstanceHolder.INSTANCE, this.provideFeatureFlagsRepositoryProvider, 5)
        // The factory above is a newly constructed factory object, not a DoubleCheck, so the check
        // takes the else branch and caches the repository. Every instance of this pattern below
        // behaves the same way.
        this.priceChartRepositoryProvider = castProvider(if ((priceChartRepositoryFactory as Any) is DoubleCheck<*>) priceChartRepositoryFactory else DoubleCheck.provider(priceChartRepositoryFactory))

        val priceChartLoaderFactory = PriceChartLoader_Factory(this.passengerPriceCalculatorProvider, this.priceChartRepositoryProvider, 0)
        // Cached loader over the calculator and the cached price chart repository. The search
        // start handler and the search results handler both read it.
        this.priceChartLoaderProvider = castProvider(if ((priceChartLoaderFactory as Any) is DoubleCheck<*>) priceChartLoaderFactory else DoubleCheck.provider(priceChartLoaderFactory))

        // Not cached. It takes ten providers from init and initialize2, and SearchManager is its
        // only reader.
        this.searchStartHandlerProvider = castProvider(SearchDashboard_Factory(this.buildInfoProvider, this.emergencyInformerInteractorProvider, this.brandTicketRepositoryProvider, this.provideMediaBannerRepositoryProvider, this.alternativeFlightRepositoryProvider, this.alternativeDirectFlightsRepositoryProvider, this.provideMobileIntelligenceRepositoryProvider, this.priceChartLoaderProvider, this.provideSearchParamsRepositoryProvider, this.blockingPlacesRepositoryProvider, 12))

        val historyRepositoryFactory = HistoryRepository_Factory(this.provideHistoryServiceProvider, this.provideAuthStorageProvider, this.cyvatixDbManagerProvider, 0)
        // Cached history repository built from the history service, profile storage and the
        // database manager. SearchManager and searchHistoryRepository() read it.
        this.historyRepositoryProvider = castProvider(if ((historyRepositoryFactory as Any) is DoubleCheck<*>) historyRepositoryFactory else DoubleCheck.provider(historyRepositoryFactory))
        this.unauthorizedInterceptorProvider = UnauthorizedInterceptor_Factory.create(this.provideAuthStorageProvider)

        val statisticsMapperFactory = StatisticsModule_ProvideStatisticsMapperFactory(statisticsModule, this.provideLocaleRepositoryProvider)
        // Cached statistics mapper built from the statistics module and locale. Search statistics
        // and statisticsMapper() read it.
        this.provideStatisticsMapperProvider = castProvider(if ((statisticsMapperFactory as Any) is DoubleCheck<*>) statisticsMapperFactory else DoubleCheck.provider(statisticsMapperFactory))

        val searchStatisticsFactory = SearchStatistics_Factory(this.deviceDataProvider, this.provideStatisticsMapperProvider, this.statisticsTrackerProvider, this.searchMetricsRepositoryProvider, this.provideAbTestsRepositoryProvider, this.provideFlagrAbTestRepositoryProvider, this.currenciesRepositoryProvider, this.currencyPriceConverterProvider, 0)
        // Cached search statistics built from eight providers, including both A/B repositories and
        // currency conversion. Its interactor, the first tickets statistics and searchStatistics()
        // read it.
        this.searchStatisticsProvider = castProvider(if ((searchStatisticsFactory as Any) is DoubleCheck<*>) searchStatisticsFactory else DoubleCheck.provider(searchStatisticsFactory))

        this.countTicketsRestrictionsDistributionUseCaseProvider = castProvider(StarRatingFilterPresenter_Factory.create(DetectIfTicketUncertainUseCase_Factory.InstanceHolder.INSTANCE, DetectIfTicketUnreliableUseCase_Factory.InstanceHolder.INSTANCE))
        // Unscoped interactor over twelve providers; SearchManager is its only reader.
        this.searchStatisticsInteractorProvider = castProvider(SearchStatisticsInteractor_Factory.create(this.badgesInteractorProvider, this.brandTicketRepositoryProvider, this.deviceDataProvider, this.planesRepositoryProvider, this.provideResultsPersistentDataProvider, this.searchDataRepositoryProvider, this.searchMetricsRepositoryProvider, this.searchStatisticsProvider, this.sortFactoryProvider, this.provideStatsPrefsRepositoryProvider, this.subscriptionDatabaseProvider, this.countTicketsRestrictionsDistributionUseCaseProvider))

        // Unscoped NotificationManager provider. notificationManager() bypasses it and asks the
        // application for the service directly.
        this.provideNotificationManagerProvider = castProvider(NetworkModule_ProvideHttpCacheFactory(appModule, this.applicationProvider))
        // Unscoped; only the search results handler takes it. notificationUtils() and
        // inject(MainActivity) construct their own NotificationUtils instead.
        this.notificationUtilsProvider = castProvider(NotificationUtils_Factory(this.provideSharedPreferencesProvider, this.provideNotificationManagerProvider, 0))
        this.buildLaunchIntentUseCaseImplProvider = castProvider(BuildLaunchIntentUseCaseImpl_Factory(this.applicationProvider, 0))

        val searchResultsHandlerFactory = SearchResultsHandler_Factory(this.buildInfoProvider, this.applicationProvider, this.provideAppPreferencesProvider, this.asAppStatisticsProvider, this.searchDataRepositoryProvider, this.provideSearchParamsRepositoryProvider, this.priceChartLoaderProvider, this.notificationUtilsProvider, this.buildLaunchIntentUseCaseImplProvider, 0)
        // Cached handler built from the application, preferences, statistics, search data, search
        // params, the price chart loader, notification utils and the launch intent use case.
        this.searchResultsHandlerProvider = castProvider(if ((searchResultsHandlerFactory as Any) is DoubleCheck<*>) searchResultsHandlerFactory else DoubleCheck.provider(searchResultsHandlerFactory))

        val sightseeingCriteriaFactory = NetworkModule_ProvideNotificationServiceFactory(this.searchDataRepositoryProvider, this.searchMetricsRepositoryProvider, this.provideRemoteConfigRepositoryProvider, 5)
        // Cached criteria built from search data, metrics and the Firebase config repository. The
        // ticket badge marker is its only reader.
        this.sightseeingBadgeAvailabilityCriteriaProvider = castProvider(if ((sightseeingCriteriaFactory as Any) is DoubleCheck<*>) sightseeingCriteriaFactory else DoubleCheck.provider(sightseeingCriteriaFactory))

        // Unscoped marker with eleven inputs, given only to SearchManager.
        this.ticketBadgeMarkerProvider = castProvider(ResultsRouter_Factory(this.blockingPlacesRepositoryProvider, this.provideRemoteConfigRepositoryProvider, this.convenientLayoverCheckerProvider, this.sightseeingLayoverCheckerProvider, this.sightseeingBadgeAvailabilityCriteriaProvider, this.buildInfoProvider, this.provideAbTestsRepositoryProvider, this.provideSearchParamsRepositoryProvider, this.searchMetricsRepositoryProvider, this.clientBadgesRepositoryProvider, this.createSightseeingBadgeUseCaseProvider, 3))
        this.firstTicketsStatisticsInteractorProvider = castProvider(FirstTicketsStatisticsInteractor_Factory(this.searchStatisticsProvider, 0))

        val searchManagerFactory = SearchManager_Factory(this.provideCyvatixSDKProvider, this.provideSharedPreferencesProvider, this.provideDevSettingsProvider, this.searchDataRepositoryProvider, this.searchMetricsRepositoryProvider, this.getFiltersRepositoryProvider, this.initFiltersUseCaseProvider, this.updateFiltersUseCaseProvider, this.addFilterPresetUseCaseProvider, this.clearFilterPresetsUseCaseProvider, this.searchParamsStorageProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.searchStartHandlerProvider, this.historyRepositoryProvider, this.jwtHeaderInterceptorProvider, this.unauthorizedInterceptorProvider, this.appsflyerHeaderInterceptorProvider, this.provideAsDnsProvider, this.provideOkHttpErrorInterceptorProvider, this.provideCommonInterceptorsProvider, this.provideCommonNetworkInterceptorsProvider, this.provideStatsPrefsRepositoryProvider, this.currencyRatesRepositoryProvider, this.provideEventBusProvider, this.provideSearchInfoProvider, this.provideSearchParamsRepositoryProvider, this.searchStatisticsInteractorProvider, this.searchResultsHandlerProvider, this.provideAppRouterProvider, this.ticketBadgeMarkerProvider, this.badgesInteractorProvider, this.badgesRepositoryProvider, this.buildInfoProvider, this.provideHostConfigProvider, this.performanceTrackerProvider, this.provideRxSchedulersProvider, this.searchSourceStoreProvider, this.provideFlagrAbTestRepositoryProvider, this.getOfferSelectionRuleUseCaseProvider, this.firstTicketsStatisticsInteractorProvider, this.searchParamsRepositoryV1ImplProvider, 0)
        // Cached SearchManager. Its factory takes forty-one providers, including the filters
        // providers from initialize2, so every one of them must be assigned by this point.
        // searchDashboardProvider below is built on it.
        this.searchManagerProvider = castProvider(if ((searchManagerFactory as Any) is DoubleCheck<*>) searchManagerFactory else DoubleCheck.provider(searchManagerFactory))

        // These search use cases are unscoped and all rest on getSearchRepositoryProvider, which
        // reads SearchApi.impl whenever get() is called.
        this.cancelAllSearchesUseCaseProvider = castProvider(NetworkModule_ProvideAppAccessRepositoryFactory(this.getSearchRepositoryProvider, 1))
        this.createSearchUseCaseProvider = castProvider(SearchModule_ProvideSearchInfoFactory(this.getSearchRepositoryProvider, 1))
        this.startSearchUseCaseProvider = castProvider(GetHotelCitySearchParametersUseCase_Factory(this.getSearchRepositoryProvider, 1))
        this.getResultsSearchesRegisterProvider = cyvatix_flights_search_results_global_di_GlobalResultsExternalDependencies_getResultsSearchesRegister(globalResultsDependencies)
        // Built over the create and start use cases and the results register provider; that
        // register reads GlobalResultsApi.instance on get().
        this.startResultsSearchUseCaseProvider = castProvider(NetworkModule_ProvideUrlShortenerFactory(this.createSearchUseCaseProvider, this.startSearchUseCaseProvider, this.getResultsSearchesRegisterProvider))
        this.cancelSearchUseCaseProvider = castProvider(PlacesQueryModule_ProvideFusedLocationProviderFactory(this.getSearchRepositoryProvider, 2))
        this.observeSearchStatusUseCaseProvider = castProvider(SortFactory_Factory.createObserveSearchStatusUseCase(this.getSearchRepositoryProvider))
        this.getSearchStatusUseCaseProvider = castProvider(BuildLaunchIntentUseCaseImpl_Factory.`create$1`(this.getSearchRepositoryProvider))
        this.getSearchResultRepositoryProvider = cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchResultRepository(dependencies)
        this.getFilteredSearchResultRepositoryProvider = cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getFilteredSearchResultRepository(dependencies)
        // The recycle use cases take the search, result and filtered result repository providers.
        // The result repository provider reads the constructor's dependency object; the other two
        // read SearchApi.impl.
        this.recycleSearchUseCaseProvider = castProvider(SupportRouter_Factory(this.getSearchRepositoryProvider, this.getSearchResultRepositoryProvider, this.getFilteredSearchResultRepositoryProvider, 1))
        this.recycleAllSearchesUseCaseProvider = castProvider(SafetyDataViewModel_Factory(this.getSearchRepositoryProvider, this.getSearchResultRepositoryProvider, this.getFilteredSearchResultRepositoryProvider, 1))
        this.getLastStartedSearchSignUseCaseProvider = castProvider(RateUsAnalytics_Factory.`create$1`(this.getLastStartedSearchSignRepositoryProvider))
        this.setLastStartedSearchSignUseCaseProvider = castProvider(FirebaseRepository_Factory(this.getLastStartedSearchSignRepositoryProvider, 3))

        val searchDashboardFactory = SearchDashboard_Factory(this.searchManagerProvider, this.cancelAllSearchesUseCaseProvider, this.startResultsSearchUseCaseProvider, this.cancelSearchUseCaseProvider, this.observeSearchStatusUseCaseProvider, this.getSearchStatusUseCaseProvider, this.recycleSearchUseCaseProvider, this.recycleAllSearchesUseCaseProvider, this.getLastStartedSearchSignUseCaseProvider, this.setLastStartedSearchSignUseCaseProvider, 0)
        // Cached dashboard over SearchManager and nine search use case providers.
        // FlightsLaunchRouter, the app access delegate, the subscriptions bindings, the progress
        // updater, SearchRootFragment and searchDashboard() share it.
        this.searchDashboardProvider = castProvider(if ((searchDashboardFactory as Any) is DoubleCheck<*>) searchDashboardFactory else DoubleCheck.provider(searchDashboardFactory))

        val appAccessDelegateFactory = AppModule_ProvideGateScriptsRepositoryFactory(networkModule, this.provideAppAccessRepositoryProvider, this.provideAppRouterProvider, this.searchDashboardProvider, this.hotelsSearchInteractorProvider, this.provideFeatureFlagsRepositoryProvider)
        // Cached delegate built from the app access repository, the router, the dashboard, the
        // hotels interactor and the flags. inject(MainActivity) sets it on the activity.
        this.provideAppAccessDelegateProvider = castProvider(if ((appAccessDelegateFactory as Any) is DoubleCheck<*>) appAccessDelegateFactory else DoubleCheck.provider(appAccessDelegateFactory))

        this.appInstallStatsInteractorProvider = AppInstallStatsInteractor_Factory.create(this.providePropertyTrackerProvider)
        // Cached conversion tracker built over Appsflyer, an unscoped install stats interactor and
        // stats prefs.
        this.installConversionTrackerProvider = DoubleCheck.provider(InstallConversionTracker_Factory.create(this.appsFlyerProvider, this.appInstallStatsInteractorProvider, this.provideStatsPrefsRepositoryProvider))

        val counterRepositoryFactory = AppModule_ProvideAppRouterFactory(this.applicationProvider, 1)
        this.counterRepositoryImplProvider = castProvider(counterRepositoryFactory)
        // counterRepositoryImplProvider keeps the factory bare, while this field caches it, so the
        // four counter use cases built in inject(MainActivity) share one repository.
        this.bindTripsCounterRepositoryProvider = castProvider(if ((counterRepositoryFactory as Any) is DoubleCheck<*>) counterRepositoryFactory else DoubleCheck.provider(counterRepositoryFactory))

        val routerRegistryFactory = RouterRegistry_Factory.InstanceHolder.INSTANCE
        // One router registry shared by inject(LaunchTypeHandlerDelegate), FlightsLaunchRouter and
        // routerRegistry().
        this.routerRegistryProvider = castProvider(if ((routerRegistryFactory as Any) is DoubleCheck<*>) routerRegistryFactory else DoubleCheck.provider(routerRegistryFactory))

        val profileRepositoryFactory = FirstTicketsStatisticsInteractor_Factory(this.provideProfileServiceProvider, 2)
        this.profileRepositoryImplProvider = castProvider(profileRepositoryFactory)
        // Cached profile repository; profileRepositoryImplProvider holds the bare factory. Price
        // map filters, profileInteractor(), profileDataUpdater() and inject(ContactsFragment) read
        // this one.
        this.profileRepositoryProvider = castProvider(if ((profileRepositoryFactory as Any) is DoubleCheck<*>) profileRepositoryFactory else DoubleCheck.provider(profileRepositoryFactory))

        val blogServiceFactory = NetworkModule_ProvideBlogServiceFactory(networkModule, this.provideDefaultOkHttpClientProvider)
        // Cached blog service on the default client.
        this.provideBlogServiceProvider = castProvider(if ((blogServiceFactory as Any) is DoubleCheck<*>) blogServiceFactory else DoubleCheck.provider(blogServiceFactory))

        val bookingsRepositoryFactory = UserLocationInteractor_Factory(this.bookingDaoProvider, this.provideBookingsServiceProvider, 2)
        // Cached bookings repository built from the booking DAO and the bookings service.
        this.bookingsRepositoryProvider = castProvider(if ((bookingsRepositoryFactory as Any) is DoubleCheck<*>) bookingsRepositoryFactory else DoubleCheck.provider(bookingsRepositoryFactory))

        val brandTicketUtmParamsFactory = StatisticsModule_ProvideFirebaseAnalyticsFactory(this.brandTicketRepositoryProvider, this.provideSearchParamsRepositoryProvider, 3)
        this.brandTicketUtmParamsProvider = castProvider(if ((brandTicketUtmParamsFactory as Any) is DoubleCheck<*>) brandTicketUtmParamsFactory else DoubleCheck.provider(brandTicketUtmParamsFactory))

        val brandTicketReplaceParamsFactory = AuthorizedRouter_Factory(this.brandTicketRepositoryProvider, 2)
        this.brandTicketReplaceParamsProvider = castProvider(if ((brandTicketReplaceParamsFactory as Any) is DoubleCheck<*>) brandTicketReplaceParamsFactory else DoubleCheck.provider(brandTicketReplaceParamsFactory))

        val buyRepositoryFactory = SearchRouter_Factory(this.provideBuyApiProvider, this.brandTicketUtmParamsProvider, this.brandTicketReplaceParamsProvider, this.cyvatixDbManagerProvider, this.deviceDataProvider, 12)
        // Cached buy repository with five inputs, including the buy API and both brand ticket
        // params providers, which is why those are built just above.
        this.buyRepositoryProvider = castProvider(if ((buyRepositoryFactory as Any) is DoubleCheck<*>) buyRepositoryFactory else DoubleCheck.provider(buyRepositoryFactory))

        val colorProviderFactory = AppModule_ProvideColorProviderFactory(appModule, this.provideResourcesProvider)
        // Cached color provider over the uncached resources provider.
        this.provideColorProvider = castProvider(if ((colorProviderFactory as Any) is DoubleCheck<*>) colorProviderFactory else DoubleCheck.provider(colorProviderFactory))

        val documentsRepositoryFactory = DocumentsRepository_Factory(this.cyvatixDbManagerProvider, 0)
        // Cached documents repository over the database manager.
        this.documentsRepositoryProvider = castProvider(if ((documentsRepositoryFactory as Any) is DoubleCheck<*>) documentsRepositoryFactory else DoubleCheck.provider(documentsRepositoryFactory))

        val profileDocumentsRepositoryFactory = DirectionOffersRouter_Factory(this.provideProfileServiceProvider, 3)
        this.profileDocumentsRepositoryImplProvider = castProvider(profileDocumentsRepositoryFactory)
        // Cached profile documents repository; profileDocumentsRepositoryImplProvider holds the
        // bare factory.
        this.profileDocumentsRepositoryProvider = castProvider(if ((profileDocumentsRepositoryFactory as Any) is DoubleCheck<*>) profileDocumentsRepositoryFactory else DoubleCheck.provider(profileDocumentsRepositoryFactory))

        val commonSubscriptionsInteractorFactory = BrowserRepository_Factory(this.provideCommonSubscriptionsRepositoryProvider, this.firebaseRepositoryProvider, this.provideFirebaseInstanceIdProvider, this.deviceDataProvider, 5)
        // Cached interactor built from common subscriptions, the Firebase repository, the instance
        // ID and device data.
        this.commonSubscriptionsInteractorProvider = castProvider(if ((commonSubscriptionsInteractorFactory as Any) is DoubleCheck<*>) commonSubscriptionsInteractorFactory else DoubleCheck.provider(commonSubscriptionsInteractorFactory))

        val directionSubscriptionsRepositoryFactory = SearchPresenter_Factory(subscriptionsModule, this.searchDataRepositoryProvider, this.provideSearchParamsRepositoryProvider, this.provideSubscriptionsServiceProvider, this.deviceDataProvider, this.subscriptionTasksRepositoryProvider, this.subscriptionsStatisticsProvider, this.provideCommonSubscriptionsRepositoryProvider, this.subscriptionDatabaseProvider, this.provideFeatureFlagsRepositoryProvider, this.provideAuthStorageProvider, this.applicationProvider, this.provideEventBusProvider)
        // Cached direction subscriptions repository with thirteen inputs. The all-subscriptions
        // directions repository, the update modifier and directionSubscriptionsRepository() read
        // it.
        this.provideDirectionSubscriptionsRepositoryProvider = castProvider(if ((directionSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) directionSubscriptionsRepositoryFactory else DoubleCheck.provider(directionSubscriptionsRepositoryFactory))

        val dnsFactory = NetworkModule_ProvideDnsFactory(networkModule, this.provideAsDnsProvider)
        // Cached DNS built over AsDns; dns() is its only reader.
        this.provideDnsProvider = castProvider(if ((dnsFactory as Any) is DoubleCheck<*>) dnsFactory else DoubleCheck.provider(dnsFactory))

        val exploreStatisticsFactory = ExploreStatistics_Factory(this.statisticsTrackerProvider, this.provideFlagrRemoteConfigRepositoryProvider, 0)
        // Cached explore statistics built from the statistics tracker and the Flagr config
        // repository.
        this.exploreStatisticsProvider = castProvider(if ((exploreStatisticsFactory as Any) is DoubleCheck<*>) exploreStatisticsFactory else DoubleCheck.provider(exploreStatisticsFactory))

        val gateScriptsServiceFactory = NetworkModule_GateScripsServiceFactory(networkModule, this.provideDefaultOkHttpClientBuilderProvider, this.provideDevSettingsProvider)
        // Cached gate scripts service built from the default builder provider and dev settings.
        this.gateScripsServiceProvider = castProvider(if ((gateScriptsServiceFactory as Any) is DoubleCheck<*>) gateScriptsServiceFactory else DoubleCheck.provider(gateScriptsServiceFactory))
        // Unscoped time repository over the cached gate scripts service.
        this.gateScriptsTimeRepositoryProvider = castProvider(SearchAnalyticsPreferences_Factory(this.gateScripsServiceProvider, 4))

        val gateScriptsRepositoryFactory = AppModule_ProvideGateScriptsRepositoryFactory(appModule, this.applicationProvider, this.gateScripsServiceProvider, this.gateScriptsTimeRepositoryProvider, this.provideRxSchedulersProvider, this.provideSharedPreferencesProvider)
        // Cached gate scripts repository built from the app module, the application, the service,
        // the time repository, the schedulers and shared preferences.
        this.provideGateScriptsRepositoryProvider = castProvider(if ((gateScriptsRepositoryFactory as Any) is DoubleCheck<*>) gateScriptsRepositoryFactory else DoubleCheck.provider(gateScriptsRepositoryFactory))

        val allSubscriptionsCommonFactory = CyvatixDatabaseModule_ProvideDatabaseFactory(this.blockingPlacesRepositoryProvider, 4)
        // Cached common repository over blocking places. Every all-subscriptions repository, each
        // modifier and the interactor read it.
        this.allSubscriptionsCommonRepositoryProvider = castProvider(if ((allSubscriptionsCommonFactory as Any) is DoubleCheck<*>) allSubscriptionsCommonFactory else DoubleCheck.provider(allSubscriptionsCommonFactory))

        val allSubscriptionsDirectionsFactory = DeeplinkResolverRouter_Factory(this.allSubscriptionsCommonRepositoryProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.subscriptionTasksRepositoryProvider, this.provideDirectionSubscriptionsRepositoryProvider, this.searchDashboardProvider, this.provideSearchParamsRepositoryProvider, 16)
        // Cached directions repository that also takes the dashboard and the subscriptions update
        // repository.
        this.allSubscriptionsDirectionsRepositoryProvider = castProvider(if ((allSubscriptionsDirectionsFactory as Any) is DoubleCheck<*>) allSubscriptionsDirectionsFactory else DoubleCheck.provider(allSubscriptionsDirectionsFactory))

        this.segmentViewStateProvider = castProvider(SearchAnalytics_Factory.`create$8`(AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE, OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE, ShortLayoverChecker_Factory.InstanceHolder.INSTANCE, this.blockingPlacesRepositoryProvider))

        val ticketSubscriptionsRepositoryFactory = SearchDashboard_Factory(this.provideAppPreferencesProvider, this.provideEventBusProvider, this.provideFeatureFlagsRepositoryProvider, this.provideCommonSubscriptionsRepositoryProvider, this.deviceDataProvider, this.searchDataRepositoryProvider, this.subscriptionDatabaseProvider, this.provideSubscriptionsServiceProvider, this.subscriptionsStatisticsProvider, this.subscriptionTasksRepositoryProvider, 11)
        // Cached ticket subscriptions repository with ten inputs. The all-subscriptions tickets
        // repository, the update modifier and ticketSubscriptionsRepository() read it.
        this.ticketSubscriptionsRepositoryProvider = castProvider(if ((ticketSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) ticketSubscriptionsRepositoryFactory else DoubleCheck.provider(ticketSubscriptionsRepositoryFactory))

        val allSubscriptionsTicketsFactory = EmailIntentWrapper_Factory(this.allSubscriptionsCommonRepositoryProvider, this.segmentViewStateProvider, this.subscriptionTasksRepositoryProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.ticketSubscriptionsRepositoryProvider, 19)
        this.allSubscriptionsTicketsRepositoryProvider = castProvider(if ((allSubscriptionsTicketsFactory as Any) is DoubleCheck<*>) allSubscriptionsTicketsFactory else DoubleCheck.provider(allSubscriptionsTicketsFactory))

        val flexibleSubscriptionsRepositoryFactory = DeeplinkResolverRouter_Factory(this.deviceDataProvider, this.provideSubscriptionsServiceProvider, this.flexibleSubscriptionsDaoProvider, this.provideLegacyMinPricesServiceProvider, this.placesRepositoryProvider, this.subscriptionsStatisticsProvider, 15)
        // Cached flexible subscriptions repository built from device data, the service, the
        // flexible DAO, legacy min prices, places and statistics.
        this.flexibleSubscriptionsRepositoryProvider = castProvider(if ((flexibleSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) flexibleSubscriptionsRepositoryFactory else DoubleCheck.provider(flexibleSubscriptionsRepositoryFactory))

        // The common repository provider is passed twice, in the first and third positions.
        val allSubscriptionsFlexibleFactory = FaqInteractor_Factory(this.allSubscriptionsCommonRepositoryProvider, this.flexibleSubscriptionsRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 3)
        this.allSubscriptionsFlexibleRepositoryProvider = castProvider(if ((allSubscriptionsFlexibleFactory as Any) is DoubleCheck<*>) allSubscriptionsFlexibleFactory else DoubleCheck.provider(allSubscriptionsFlexibleFactory))

        val directionsEventsModifierFactory = HotelsPreferencesObserver_Factory(this.allSubscriptionsDirectionsRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 4)
        this.subscriptionsListDirectionsEventsModifierProvider = castProvider(if ((directionsEventsModifierFactory as Any) is DoubleCheck<*>) directionsEventsModifierFactory else DoubleCheck.provider(directionsEventsModifierFactory))

        val ticketEventsModifierFactory = ProfileDeepLinkRouter_Factory(this.allSubscriptionsTicketsRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 3)
        this.subscriptionsListTicketEventsModifierProvider = castProvider(if ((ticketEventsModifierFactory as Any) is DoubleCheck<*>) ticketEventsModifierFactory else DoubleCheck.provider(ticketEventsModifierFactory))

        val flexibleEventsModifierFactory = AppModule_ProvideAssetsFactory(this.allSubscriptionsFlexibleRepositoryProvider, this.allSubscriptionsCommonRepositoryProvider, 3)
        this.subscriptionsListFlexibleEventsModifierProvider = castProvider(if ((flexibleEventsModifierFactory as Any) is DoubleCheck<*>) flexibleEventsModifierFactory else DoubleCheck.provider(flexibleEventsModifierFactory))

        val updateEventsModifierFactory = EmailIntentWrapper_Factory(this.allSubscriptionsCommonRepositoryProvider, this.allSubscriptionsTicketsRepositoryProvider, this.ticketSubscriptionsRepositoryProvider, this.allSubscriptionsDirectionsRepositoryProvider, this.provideDirectionSubscriptionsRepositoryProvider, 20)
        this.subscriptionsListUpdateEventsModifierProvider = castProvider(if ((updateEventsModifierFactory as Any) is DoubleCheck<*>) updateEventsModifierFactory else DoubleCheck.provider(updateEventsModifierFactory))

        val removeOutdatedModifierFactory = BrowserScriptsRepository_Factory(this.allSubscriptionsCommonRepositoryProvider, 4)
        this.removeOutdatedModifierProvider = castProvider(if ((removeOutdatedModifierFactory as Any) is DoubleCheck<*>) removeOutdatedModifierFactory else DoubleCheck.provider(removeOutdatedModifierFactory))

        val subscriptionEventsMediatorFactory = SearchRouter_Factory(this.subscriptionsListDirectionsEventsModifierProvider, this.subscriptionsListTicketEventsModifierProvider, this.subscriptionsListFlexibleEventsModifierProvider, this.subscriptionsListUpdateEventsModifierProvider, this.removeOutdatedModifierProvider, 17)
        // Cached mediator combining the directions, ticket, flexible and update modifiers with the
        // outdated-removal modifier, so all five are assigned first.
        this.subscriptionEventsMediatorProvider = castProvider(if ((subscriptionEventsMediatorFactory as Any) is DoubleCheck<*>) subscriptionEventsMediatorFactory else DoubleCheck.provider(subscriptionEventsMediatorFactory))

        val outdatedSubscriptionsRepositoryFactory = SearchRouter_Factory(this.subscriptionDatabaseProvider, this.provideSubscriptionsServiceProvider, this.deviceDataProvider, this.flexibleSubscriptionsDaoProvider, this.provideRxSchedulersProvider, 16)
        // Cached outdated subscriptions repository built from the database handler, the service,
        // device data, the flexible DAO and the schedulers.
        this.outdatedSubscriptionsRepositoryProvider = castProvider(if ((outdatedSubscriptionsRepositoryFactory as Any) is DoubleCheck<*>) outdatedSubscriptionsRepositoryFactory else DoubleCheck.provider(outdatedSubscriptionsRepositoryFactory))

        val allSubscriptionsInteractorFactory = AllSubscriptionsInteractor_Factory(this.provideAuthStorageProvider, this.allSubscriptionsCommonRepositoryProvider, this.provideSubscriptionsUpdateRepositoryProvider, this.allSubscriptionsDirectionsRepositoryProvider, this.allSubscriptionsTicketsRepositoryProvider, this.allSubscriptionsFlexibleRepositoryProvider, this.flexibleSubscriptionsRepositoryProvider, this.subscriptionEventsMediatorProvider, this.provideRxSchedulersProvider, this.provideFeatureFlagsRepositoryProvider, this.subscriptionsStatisticsProvider, this.outdatedSubscriptionsRepositoryProvider, this.blockingPlacesRepositoryProvider, this.searchDashboardProvider, this.provideAppPreferencesProvider, 0)
        // Cached interactor that depends on nearly every subscription binding above, which is why
        // it is assigned after them.
        this.allSubscriptionsInteractorProvider = castProvider(if ((allSubscriptionsInteractorFactory as Any) is DoubleCheck<*>) allSubscriptionsInteractorFactory else DoubleCheck.provider(allSubscriptionsInteractorFactory))

        val supportSocialNetworksFactory = SupportSocialNetworksRepository_Factory(this.provideMobileInfoServiceProvider)
        // Cached support repository over the mobile info service. The supportRepository property
        // and presentationSupportContactsProvider() read it.
        this.supportSocialNetworksRepositoryProvider = castProvider(if ((supportSocialNetworksFactory as Any) is DoubleCheck<*>) supportSocialNetworksFactory else DoubleCheck.provider(supportSocialNetworksFactory))

        val unitSystemFormatterFactory = AppModule_AppVersionFactory(appModule, this.applicationProvider)
        // Cached unit system formatter built from the app module and the application.
        this.provideUnitSystemFormatterProvider = castProvider(if ((unitSystemFormatterFactory as Any) is DoubleCheck<*>) unitSystemFormatterFactory else DoubleCheck.provider(unitSystemFormatterFactory))

        // DoubleCheck applied directly over the API path provider, with no cast needed.
        this.licenseUrlProvider = DoubleCheck.provider(LicenseUrlProvider_Factory.create(this.apiPathProvider))

        val brandTicketBuyInfoFactory = FiltersAnalytics_Factory(this.brandTicketRepositoryProvider, this.searchDataRepositoryProvider, this.provideSearchParamsRepositoryProvider, 4)
        this.brandTicketBuyInfoFactoryProvider = castProvider(if ((brandTicketBuyInfoFactory as Any) is DoubleCheck<*>) brandTicketBuyInfoFactory else DoubleCheck.provider(brandTicketBuyInfoFactory))

        val priceMapFiltersRepositoryFactory = ChainsFilterPresenter_Factory(this.provideSharedPreferencesProvider, this.profileRepositoryProvider, this.provideAuthStorageProvider, 3)
        this.priceMapFiltersRepositoryProvider = castProvider(if ((priceMapFiltersRepositoryFactory as Any) is DoubleCheck<*>) priceMapFiltersRepositoryFactory else DoubleCheck.provider(priceMapFiltersRepositoryFactory))

        val probableBookingsRepositoryFactory = RemoveFlag_Factory(this.provideBookingsServiceProvider, 3)
        this.probableBookingsRepositoryProvider = castProvider(if ((probableBookingsRepositoryFactory as Any) is DoubleCheck<*>) probableBookingsRepositoryFactory else DoubleCheck.provider(probableBookingsRepositoryFactory))

        val retrofitFactory = CountriesModule_ProvideRetrofitFactory(countriesModule, this.provideDefaultOkHttpClientProvider)
        // Cached Retrofit on the default client. The countries data source is its only reader.
        this.provideRetrofitProvider = castProvider(if ((retrofitFactory as Any) is DoubleCheck<*>) retrofitFactory else DoubleCheck.provider(retrofitFactory))

        val countriesDataSourceFactory = CountriesModule_CountriesDataSourceFactory(countriesModule, this.provideRetrofitProvider)
        // Cached countries data source. The citizenship repository and the countries repository
        // assigned in init after initialize3 read it.
        this.countriesDataSourceProvider = castProvider(if ((countriesDataSourceFactory as Any) is DoubleCheck<*>) countriesDataSourceFactory else DoubleCheck.provider(countriesDataSourceFactory))

        this.citizenshipPreferencesDataSourceProvider = castProvider(CitizenshipPreferencesDataSource_Factory(this.provideSharedPreferencesProvider, 0))

        val citizenshipsCacheFactory = CitizenshipModule_Companion_CitizenshipsCacheDataSourceFactory.InstanceHolder.INSTANCE
        this.citizenshipsCacheDataSourceProvider = castProvider(if ((citizenshipsCacheFactory as Any) is DoubleCheck<*>) citizenshipsCacheFactory else DoubleCheck.provider(citizenshipsCacheFactory))

        val citizenshipRepositoryFactory = NetworkModule_ProvideLoggingInterceptorFactory(this.countriesDataSourceProvider, this.citizenshipPreferencesDataSourceProvider, this.citizenshipsCacheDataSourceProvider, 2)
        this.citizenshipRepositoryImplProvider = castProvider(citizenshipRepositoryFactory)
        // citizenshipRepositoryImplProvider keeps the factory bare, while this field caches the
        // same factory.
        this.citizenshipRepositoryProvider = castProvider(if ((citizenshipRepositoryFactory as Any) is DoubleCheck<*>) citizenshipRepositoryFactory else DoubleCheck.provider(citizenshipRepositoryFactory))

        val mailingServiceFactory = NetworkModule_ProvideMailingServiceFactory(networkModule, this.provideDefaultOkHttpClientProvider)
        // Cached mailing service on the default client. The mailing repository is its only reader.
        this.provideMailingServiceProvider = castProvider(if ((mailingServiceFactory as Any) is DoubleCheck<*>) mailingServiceFactory else DoubleCheck.provider(mailingServiceFactory))

        val mailingRepositoryFactory = EmailIntentWrapper_Factory(this.provideAppPreferencesProvider, this.currenciesRepositoryProvider, this.deviceDataProvider, this.provideFirebaseInstanceIdProvider, this.provideMailingServiceProvider, 15)
        // Cached mailing repository built from preferences, currencies, device data, the instance
        // ID and the mailing service. profileDataUpdater() reads it.
        this.mailingRepositoryProvider = castProvider(if ((mailingRepositoryFactory as Any) is DoubleCheck<*>) mailingRepositoryFactory else DoubleCheck.provider(mailingRepositoryFactory))

        val searchFormValidatorStateFactory = SearchFormValidatorState_Factory.InstanceHolder.INSTANCE
        this.searchFormValidatorStateProvider = castProvider(if ((searchFormValidatorStateFactory as Any) is DoubleCheck<*>) searchFormValidatorStateFactory else DoubleCheck.provider(searchFormValidatorStateFactory))

        val selectedPassengersRepositoryFactory = SelectedPassengersRepository_Factory.InstanceHolder.INSTANCE
        this.selectedPassengersRepositoryProvider = castProvider(if ((selectedPassengersRepositoryFactory as Any) is DoubleCheck<*>) selectedPassengersRepositoryFactory else DoubleCheck.provider(selectedPassengersRepositoryFactory))

        val promoServiceFactory = NetworkModule_ProvidePromoServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
        // The promo, tab explore, weekends, events and personalization services sit on the explore
        // client; the vsepoka and eurotours services use the default client.
        this.providePromoServiceProvider = castProvider(if ((promoServiceFactory as Any) is DoubleCheck<*>) promoServiceFactory else DoubleCheck.provider(promoServiceFactory))

        val vsepokaServiceFactory = ExploreStatistics_Factory(networkModule, this.provideDefaultOkHttpClientProvider)
        this.provideVsepokaServiceProvider = castProvider(if ((vsepokaServiceFactory as Any) is DoubleCheck<*>) vsepokaServiceFactory else DoubleCheck.provider(vsepokaServiceFactory))

        val tabExploreServiceFactory = NetworkModule_ProvideTabExploreServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
        this.provideTabExploreServiceProvider = castProvider(if ((tabExploreServiceFactory as Any) is DoubleCheck<*>) tabExploreServiceFactory else DoubleCheck.provider(tabExploreServiceFactory))

        val workManagerFactory = AppModule_ProvideWorkManagerFactory(appModule, this.applicationProvider)
        // Cached WorkManager from the app module and the application. workManager() is its only
        // reader.
        this.provideWorkManagerProvider = castProvider(if ((workManagerFactory as Any) is DoubleCheck<*>) workManagerFactory else DoubleCheck.provider(workManagerFactory))

        val weekendsServiceFactory = NetworkModule_ProvideWeekendsServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
        this.provideWeekendsServiceProvider = castProvider(if ((weekendsServiceFactory as Any) is DoubleCheck<*>) weekendsServiceFactory else DoubleCheck.provider(weekendsServiceFactory))

        val eurotoursServiceFactory = BrowserPresenter_Factory(networkModule, this.provideDefaultOkHttpClientProvider)
        this.provideEurotoursServiceProvider = castProvider(if ((eurotoursServiceFactory as Any) is DoubleCheck<*>) eurotoursServiceFactory else DoubleCheck.provider(eurotoursServiceFactory))

        val eventsServiceFactory = NetworkModule_ProvideEventsServiceFactory(networkModule, this.provideExploreOkHttpClientProvider)
        this.provideEventsServiceProvider = castProvider(if ((eventsServiceFactory as Any) is DoubleCheck<*>) eventsServiceFactory else DoubleCheck.provider(eventsServiceFactory))

        val personalizationServiceFactory = FiltersRouter_Factory(networkModule, this.provideExploreOkHttpClientProvider)
        this.providePersonalizationServiceProvider = castProvider(if ((personalizationServiceFactory as Any) is DoubleCheck<*>) personalizationServiceFactory else DoubleCheck.provider(personalizationServiceFactory))

        val searchProgressUpdaterFactory = AppModule_ProvideMoshiFactory(this.searchDashboardProvider, 4)
        // Cached progress updater over the dashboard.
        this.searchProgressUpdaterProvider = castProvider(if ((searchProgressUpdaterFactory as Any) is DoubleCheck<*>) searchProgressUpdaterFactory else DoubleCheck.provider(searchProgressUpdaterFactory))

        val gatesDowngradeRepositoryFactory = NetworkModule_ProvideLegacyMinPricesServiceFactory(this.provideFlagrRemoteConfigRepositoryProvider, cyvatix.flights.search.gatesdowngrade.v2.mapper.DowngradeOptionsMapper_Factory.InstanceHolder.INSTANCE)
        this.gatesDowngradeRepositoryImplProvider2 = castProvider(gatesDowngradeRepositoryFactory)
        // Bare and cached pair for the v2 gates downgrade repository. The v2 mapper used here is
        // not the older mapper used in init.
        this.provideGatesDowngradeRepositoryProvider2 = castProvider(if ((gatesDowngradeRepositoryFactory as Any) is DoubleCheck<*>) gatesDowngradeRepositoryFactory else DoubleCheck.provider(gatesDowngradeRepositoryFactory))

        val flightsBookingInfoDaoFactory = TicketInfoStatesInteractor_Factory(this.provideDatabaseProvider, 4)
        // The last assignment of initialize3; init reads it immediately afterwards to build the
        // flights booking info repository.
        this.providesFlightsBookingInfoDaoProvider = castProvider(if ((flightsBookingInfoDaoFactory as Any) is DoubleCheck<*>) flightsBookingInfoDaoFactory else DoubleCheck.provider(flightsBookingInfoDaoFactory))
    }

    // Each call builds new NotificationStatistics and new flights, hotels and subscriptions launch
    // routers. The router, preferences and registry come from cached providers.
    override fun inject(delegate: LaunchTypeHandlerDelegate) {
        delegate.notificationStatistics = NotificationStatistics(provideNotificationServiceProvider.get())
        delegate.statisticsTracker = statisticsTracker
        delegate.userIdentificationPrefs = provideUserIdentificationPrefsProvider.get()
        delegate.router = provideAppRouterProvider.get()
        // FlightsLaunchRouter receives the shared router, shared preferences, search params
        // storage, the dashboard, places and the registry, the same cached objects other screens
        // see.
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
        // Throws IllegalStateException with the message if the ticket adapter dependencies return
        // no fragment factory.
        delegate.routerSubscriptions = SubscriptionsLaunchRouter(
            provideAppRouterProvider.get(),
            deviceDataProvider(),
            subscriptionDatabaseProvider.get(),
            provideCommonSubscriptionsRepositoryProvider.get(),
            checkNotNull(ticketAdapterExternalDependencies.getTicketFragmentFactory()) {
                "Cannot return null from a non-@Nullable component method"
            }
        )
        delegate.appBuildInfo = buildInfo
        // New use case over the dependency object's presets repository; throws
        // NullPointerException when that repository is null.
        delegate.saveFilterPresets = SaveFilterPresetsUseCase(
            Objects.requireNonNull(
                externalTicketFiltersDependencies.filterPresetsRepository,
                "Cannot return null from a non-@Nullable component method"
            )
        )
        // Checks the constructor's auth dependency object, but the interactor itself comes from
        // AuthFeatureApi.instance.
        Objects.requireNonNull(authExternalFeatureDependencies)
        delegate.loginStatsInteractor = Objects.requireNonNull(
            AuthFeatureApi.instance.loginStatsInteractor(),
            "Cannot return null from a non-@Nullable component method"
        )
        delegate.launchStatsInteractor = LaunchStatsInteractor(asAppStatisticsProvider.get(), buildInfo)
        delegate.urlShortener = provideUrlShortenerProvider.get()
        // The result is dropped; the first such call creates the cached feature flags repository
        // here.
        provideFeatureFlagsRepositoryProvider.get()
        delegate.mainTabsProvider = tabsProvider
    }

    override fun priceFormatter(): PriceFormatter = priceFormatterProvider.get()

    override fun priceChartRepository(): PriceChartRepository = priceChartRepositoryProvider.get()

    override fun partnersInfoRepository(): PartnersInfoRepository = partnersInfoRepositoryProvider.get()

    override fun localeRepository(): LocaleRepository = provideLocaleRepositoryProvider.get()

    // New NotificationUtils on each call, using the manager from notificationManager() rather than
    // notificationUtilsProvider.
    override fun notificationUtils(): NotificationUtils =
        NotificationUtils(provideSharedPreferencesProvider.get(), notificationManager())

    override fun placesRepository(): PlacesRepository = placesRepositoryProvider.get()

    override fun oldAuthRepository(): AuthRepository = provideAuthRepositoryProvider.get()

    // Returns the cached v1 repository directly, bypassing searchParamsRepository().
    override fun oldSearchParamsRepository(): SearchParamsRepositoryV1Impl = searchParamsRepositoryV1ImplProvider.get()

    // New use case on each call, built on the application.
    override fun isInternetAvailableUseCase(): IsInternetAvailableUseCase = IsInternetAvailableUseCase(application)

    // Throws IllegalStateException while SearchApi.impl is null, and NullPointerException when it
    // has no repository.
    override fun lastStartedSearchSignRepository(): LastStartedSearchSignRepository {
        Objects.requireNonNull(searchExternalFeatureDependencies)
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        return Objects.requireNonNull(
            impl.lastStartedSearchSignRepository,
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun legacyMinPricesService(): MinPricesService = provideLegacyMinPricesServiceProvider.get()

    override fun legacyStatistics(): LegacyStatistics = provideStatisticsProvider.get()

    override fun licenseUrlProvider(): LicenseUrlProvider = licenseUrlProvider.get()

    // New instance on each call.
    override fun localDateRepository(): LocalDateRepository = LocalDateRepository()

    override fun locationSearchRepository(): LocationSearchRepository = locationSearchRepositoryProvider.get()

    // Reads AuthFeatureApi.instance at call time; NullPointerException with the message when it
    // returns no interactor.
    override fun loginInteractor(): LoginInteractor {
        Objects.requireNonNull(authExternalFeatureDependencies)
        return Objects.requireNonNull(
            AuthFeatureApi.instance.loginInteractor(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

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
     * provider-backed methods. The builder binds none (null); then each call hands out an
     * interceptor that passes every request on unchanged.
     */
    override fun monitoringInterceptor(): Interceptor =
        monitoringInterceptor ?: Interceptor { chain -> chain.proceed(chain.request()) }

    override fun moshi(): Moshi = provideMoshiProvider.get()

    override fun mrButler(): MrButler = provideMrButlerProvider.get()

    override fun navigatorHolder(): NavigatorHolder = provideNavigatorHolderProvider.get()

    // Asks the application for the notification service on each call; a null result fails the
    // non-null cast and throws.
    override fun notificationManager(): NotificationManager {
        Objects.requireNonNull(appModule)
        return application.getSystemService("notification") as NotificationManager
    }

    // New checker on each call, outside any binding.
    override fun overnightLayoverChecker(): OvernightLayoverChecker = OvernightLayoverChecker()

    override fun performanceTracker(): PerformanceTracker = performanceTracker

    override fun permissionsDelegate(): PermissionsActivityDelegate = providePermissionsDelegateProvider.get()

    // New invalidator on each call. settingsRepository() and faqRepository() build new objects for
    // it; the other inputs are cached.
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

    // New support provider and interactor on each call, and deviceDataProvider() adds a new device
    // data object.
    override fun presentationSupportContactsProvider(): PresentationSupportContactsProvider =
        PresentationSupportContactsProvider(
            SupportContactsInteractor(supportSocialNetworksRepositoryProvider.get(), deviceDataProvider()),
            provideEmailComposerProvider.get(),
            provideStringProvider.get()
        )

    override fun priceCurrencyConverter(): CurrencyPriceConverter = currencyPriceConverterProvider.get()

    public override fun sharedPreferences(): SharedPreferences = provideSharedPreferencesProvider.get()

    public override fun profileStorage(): ProfileStorage = provideAuthStorageProvider.get()

    // New updater on each call. commonDocumentsInteractor() and settingsRepository() add new
    // objects; the rest are cached.
    public override fun profileDataUpdater(): ProfileDataUpdater =
            ProfileDataUpdater(commonDocumentsInteractor(), mailingRepositoryProvider.get(),
                            profileRepositoryProvider.get(), provideAuthStorageProvider.get(),
                            provideRxSchedulersProvider.get(), settingsRepository(),
                            commonSubscriptionsInteractorProvider.get())

    // New interactor on each call. The citizenship use cases are built fresh around the cached
    // citizenship, auth and profile repositories, and the profile repository is read twice for the
    // same cached object.
    public override fun profileInteractor(): ProfileInteractor =
            ProfileInteractor(UpdateUserProfileCitizenshipUseCase(UpdateUserCitizenshipUseCase(citizenshipRepositoryProvider.get()), authRepositoryProvider.get(), profileRepositoryProvider.get()), provideAppPreferencesProvider.get(), settingsRepository(), profileRepositoryProvider.get(), provideAuthStorageProvider.get(), provideLocaleRepositoryProvider.get(), provideFeatureFlagsRepositoryProvider.get())

    // New router implementation on each call around the shared AppRouter.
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

    // Returns the cached counter repository that inject(MainActivity) also uses.
    public override fun tripsCounterRepository(): CounterRepository =
            bindTripsCounterRepositoryProvider.get()

    public override fun subscriptionTasksRepository(): SubscriptionTasksRepository =
            subscriptionTasksRepositoryProvider.get()

    public override fun subscriptionsUpdateRepository(): SubscriptionsUpdateRepository =
            provideSubscriptionsUpdateRepositoryProvider.get()

    public override fun retrofitProfileDataSource(): RetrofitProfileDataSource =
            provideProfileServiceProvider.get()

    // New checker on each call.
    public override fun shortLayoverChecker(): ShortLayoverChecker = ShortLayoverChecker()

    public override fun statisticsTracker(): StatisticsTracker = statisticsTracker

    // Returns the Flagr-backed config; firebaseRemoteConfig() returns the Firebase-backed one.
    public override fun remoteConfig(): RemoteConfig = provideFlagrRemoteConfigProvider.get()

    // New repository on each call over the cached preferences and locale.
    public override fun settingsRepository(): SettingsRepository =
            SettingsRepository(provideAppPreferencesProvider.get(),
                            provideLocaleRepositoryProvider.get())

    public override fun searchHistoryRepository(): HistoryRepository =
            historyRepositoryProvider.get()

    public override fun stringProvider(): StringProvider = provideStringProvider.get()

    // Calls the module's static method directly with the cached v1, v2 and flags repositories, so
    // both versions get created even though a single repository is returned.
    public override fun searchParamsRepository(): SearchParamsRepository =
            SearchModule_ProvideSearchParamsRepositoryFactory.provideSearchParamsRepository(searchModule,
                searchParamsRepositoryV1ImplProvider.get(), searchParamsRepositoryV2ImplProvider.get(),
                provideFeatureFlagsRepositoryProvider.get())

    // Reads the constructor's dependency object on each call; throws IllegalStateException when it
    // holds null.
    public override fun searchResultRepository(): SearchResultRepository =
            checkNotNull(searchExternalFeatureDependencies.searchResultRepository) {
        "Cannot return null from a non-@Nullable component method"
    }

    public override fun sortTypeRepository(): SortingTypeRepository =
            sortingTypeRepositoryProvider.get()

    // New repository on each call over the cached search data and sorting type repositories.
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

    public override fun resources(): Resources = application.resources

    // Throws IllegalStateException with the message when the ticket adapter dependencies have no
    // fragment factory.
    public override fun ticketFragmentFactory(): TicketFragmentFactory =
            checkNotNull(ticketAdapterExternalDependencies.getTicketFragmentFactory()) {
        "Cannot return null from a non-@Nullable component method"
    }

    // Reads TicketFiltersExternalApi.instance at call time; IllegalStateException when the use
    // case is null.
    public override fun saveFilterResultsUseCase(): SaveFilterResultsUseCase =
            checkNotNull(TicketFiltersExternalApi.instance.saveFilterResultsUseCase) {
        "Cannot return null from a non-@Nullable component method"
    }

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

    // Reads AuthFeatureApi.instance at call time; IllegalStateException when it returns no
    // locator.
    public override fun socialNetworksLocator(): SocialNetworksLocator =
            checkNotNull(AuthFeatureApi.instance.socialNetworksLocator()) {
        "Cannot return null from a non-@Nullable component method"
    }

    // searchConfig(), searchRepository() and searchScopeOwner() all throw IllegalStateException
    // while SearchApi.impl is null.
    public override fun searchConfig(): SearchConfig {
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        return checkNotNull(impl.searchConfig) { "Cannot return null from a non-@Nullable component method" }
    }

    public override fun searchRepository(): SearchRepository {
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        return checkNotNull(impl.searchRepository) { "Cannot return null from a non-@Nullable component method" }
    }

    public override fun searchScopeOwner(): SearchScopeOwner {
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        return checkNotNull(impl.searchScopeOwner) { "Cannot return null from a non-@Nullable component method" }
    }

    public override fun remoteConfigRepository(): AsRemoteConfigRepository =
            provideFlagrRemoteConfigRepositoryProvider.get()

    override fun urlShortener(): UrlShortener = provideUrlShortenerProvider.get()

    override fun userIdentificationPrefs(): UserIdentificationPrefs = provideUserIdentificationPrefsProvider.get()

    override fun workManager(): WorkManager = provideWorkManagerProvider.get()

    // Sets the router, fragment factory, auth router, navigation, preferences, trackers and
    // delegates from cached providers. The counter use cases and NotificationUtils are new objects
    // on each call.
    override fun inject(activity: MainActivity) {
        activity.appRouter = provideAppRouterProvider.get()
        activity.fragmentFactory = fragmentFactoryProvider.get()
        // Throws NullPointerException with the message when the auth feature returns no router.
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
        activity.mainTabsProvider = tabsProvider
        activity.hotelsSearchInteractor = hotelsSearchInteractorProvider.get()
        activity.performanceTracker = performanceTracker
        activity.appAccessDelegate = provideAppAccessDelegateProvider.get()
        activity.statisticsTracker = statisticsTracker
        activity.conversionTracker = installConversionTrackerProvider.get()
        // All four use cases share one cached counter repository from
        // bindTripsCounterRepositoryProvider.
        activity.getTripsCounterUseCase = GetTripsCounterUseCase(bindTripsCounterRepositoryProvider.get())
        activity.clearTripsCounterUseCase = ClearTripsCounterUseCase(bindTripsCounterRepositoryProvider.get())
        activity.getHotelsCounterUseCase = GetHotelsCounterUseCase(bindTripsCounterRepositoryProvider.get())
        activity.clearHotelsCounterUseCase = ClearHotelsCounterUseCase(bindTripsCounterRepositoryProvider.get())
        val ticketFragmentFactory: TicketFragmentFactory =
            checkNotNull(ticketAdapterExternalDependencies.getTicketFragmentFactory()) {
                "Cannot return null from a non-@Nullable component method"
            }
        activity.ticketFragmentFactory = ticketFragmentFactory
        // New NotificationUtils with a manager fetched from the application.
        activity.notificationUtils =
            NotificationUtils(provideSharedPreferencesProvider.get(), notificationManager())
    }

    override fun inject(fragment: FaqCategoryFragment) {
        // New FaqRepository for each injection.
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
        // settingsRepository() builds a new repository for the fragment.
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
        // Sets the cached autofill service, built from the logging interceptor alone.
        fragment.autofillService = provideAutofillServiceProvider.get()
    }

    // The fragment receives the shared router and the shared dashboard.
    override fun inject(fragment: SearchRootFragment) {
        fragment.appRouter = provideAppRouterProvider.get()
        fragment.searchDashboard = searchDashboardProvider.get()
    }

    override fun inject(worker: SynchronizeDocumentWorker) {
        // New interactor for each injection.
        worker.commonDocumentsInteractor = commonDocumentsInteractor()
    }

    override fun inject(activity: DocumentCreationActivity) {
        activity.appRouter = provideAppRouterProvider.get()
        activity.navigatorHolder = provideNavigatorHolderProvider.get()
    }

    // Stores the dependency object, but get() reads SearchApi.impl on every call, throwing
    // IllegalStateException while it is null and NullPointerException when it has no search
    // repository. Nothing is cached.
    class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchRepository(
        val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    ) : Provider<SearchRepository> {
        override fun get(): SearchRepository {
            val instance: SearchApi = SearchApi.impl
                ?: error("Search api hasn't been initialized")
            return Objects.requireNonNull(
                instance.searchRepository,
                "Cannot return null from a non-@Nullable component method",
            )
        }
    }

    // Same deferral for the filtered result repository; the recycle use cases in initialize3 are
    // built on it.
    class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getFilteredSearchResultRepository(
        val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    ) : Provider<FilteredSearchResultRepository> {
        override fun get(): FilteredSearchResultRepository {
            val instance: SearchApi = SearchApi.impl
                ?: error("Search api hasn't been initialized")
            return Objects.requireNonNull(
                instance.filteredSearchResultRepository,
                "Cannot return null from a non-@Nullable component method",
            )
        }
    }

    // Same deferral for the last started sign repository; the v2 search params repository and the
    // sign use cases depend on it.
    class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getLastStartedSearchSignRepository(
        val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    ) : Provider<LastStartedSearchSignRepository> {
        override fun get(): LastStartedSearchSignRepository {
            val instance: SearchApi = SearchApi.impl
                ?: error("Search api hasn't been initialized")
            return Objects.requireNonNull(
                instance.lastStartedSearchSignRepository,
                "Cannot return null from a non-@Nullable component method",
            )
        }
    }

    // Unlike the three classes above, it reads the stored dependency object, so it does not need
    // SearchApi.impl.
    class cyvatix_flights_search_engine_SearchExternalFeatureDependencies_getSearchResultRepository(
        val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
    ) : Provider<SearchResultRepository> {
        override fun get(): SearchResultRepository =
            Objects.requireNonNull(
                searchExternalFeatureDependencies.searchResultRepository,
                "Cannot return null from a non-@Nullable component method",
            )
    }

    // Reads GlobalResultsApi.instance on every get() and throws NullPointerException with the
    // message when the register is null.
    class cyvatix_flights_search_results_global_di_GlobalResultsExternalDependencies_getResultsSearchesRegister(
        val globalResultsExternalDependencies: GlobalResultsDependencies,
    ) : Provider<ResultsSearchesRegister> {
        override fun get(): ResultsSearchesRegister =
            Objects.requireNonNull(
                GlobalResultsApi.instance.resultsSearchesRegister,
                "Cannot return null from a non-@Nullable component method",
            )
    }

    // Reads the stored dependency object's filtersRepository on every get().
    class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersRepository(
        val externalTicketFiltersDependencies: TicketFiltersDependencies,
    ) : Provider<FiltersRepository> {
        override fun get(): FiltersRepository =
            Objects.requireNonNull(
                externalTicketFiltersDependencies.filtersRepository,
                "Cannot return null from a non-@Nullable component method",
            )
    }

    // Reads TicketFiltersExternalApi.instance on every get(), not the stored dependency object.
    class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getCreateAndSaveFiltersUseCase(
        val externalTicketFiltersDependencies: TicketFiltersDependencies,
    ) : Provider<CreateAndSaveFiltersUseCase> {
        override fun get(): CreateAndSaveFiltersUseCase =
            Objects.requireNonNull(
                TicketFiltersExternalApi.instance.createAndSaveFiltersUseCase,
                "Cannot return null from a non-@Nullable component method",
            )
    }

    // Reads TicketFiltersExternalApi.instance on every get(), like the create-and-save provider.
    class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFiltersHistoryRepository(
        val externalTicketFiltersDependencies: TicketFiltersDependencies,
    ) : Provider<FiltersHistoryRepository> {
        override fun get(): FiltersHistoryRepository =
            Objects.requireNonNull(
                TicketFiltersExternalApi.instance.filtersHistoryRepository,
                "Cannot return null from a non-@Nullable component method",
            )
    }

    // Reads the stored dependency object's presets repository on every get().
    class ru_cyvatix_screen_filters_ExternalTicketFiltersDependencies_getFilterPresetsRepository(
        val externalTicketFiltersDependencies: TicketFiltersDependencies,
    ) : Provider<FilterPresetsRepository> {
        override fun get(): FilterPresetsRepository =
            Objects.requireNonNull(
                externalTicketFiltersDependencies.filterPresetsRepository,
                "Cannot return null from a non-@Nullable component method",
            )
    }

    // builder() returns a new Builder on each call, so no values carry over between builders.
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Collects the instances the app binds and builds the component. Modules and feature
     * dependencies that are not given are created with their defaults, as Dagger does for
     * modules; the monitoring interceptor and the host may stay null.
     */
    class Builder internal constructor() {
        /**
         * All start null; build() requires every one of them except flightEngineHost.
         */
        private var application: Application? = null
        private var appsFlyer: AppsFlyer? = null
        private var statisticsTracker: StatisticsTracker? = null
        private var buildInfo: AppBuildInfo? = null
        private var performanceTracker: PerformanceTracker? = null
        private var advertisementProvider: AdvertisementProvider? = null
        private var tabsProvider: MainTabsProvider? = null
        private var flightEngineHost: String? = null

        /**
         * Each setter returns the same Builder for chaining, and a second call replaces the
         * earlier value.
         */
        fun application(application: Application): Builder = apply { this.application = application }

        fun appsFlyer(appsFlyer: AppsFlyer): Builder = apply { this.appsFlyer = appsFlyer }

        fun statisticsTracker(statisticsTracker: StatisticsTracker): Builder =
            apply { this.statisticsTracker = statisticsTracker }

        fun buildInfo(buildInfo: AppBuildInfo): Builder = apply { this.buildInfo = buildInfo }

        fun performanceTracker(performanceTracker: PerformanceTracker): Builder =
            apply { this.performanceTracker = performanceTracker }

        /**
         * Named adTypeProvider but sets advertisementProvider, the first value build() checks.
         * Example: with neither this nor application set, build() fails with
         * "AdvertisementProvider must be set".
         */
        fun adTypeProvider(advertisementProvider: AdvertisementProvider): Builder =
            apply { this.advertisementProvider = advertisementProvider }

        fun tabsProvider(tabsProvider: MainTabsProvider): Builder = apply { this.tabsProvider = tabsProvider }

        /**
         * Accepts null, so it can clear a host set earlier; build() passes on whatever is stored.
         */
        fun hostEndpoint(flightEngineHost: String?): Builder = apply { this.flightEngineHost = flightEngineHost }

        /**
         * Throws IllegalStateException, as a generated builder does, when a bound instance is
         * missing.
         */
        fun build(): AppComponent = DaggerAppComponent(
            AppModule(),
            CyvatixSdkModule(),
            DatabaseModule(0),
            zzbaw(),
            HostConfigModule(),
            MediaBannerModule(0),
            MockModule(),
            NetworkModule(),
            PlacesQueryModule(),
            SearchModule(0),
            StatisticsModule(),
            BannerConfigurationFeatureModule(),
            SubscriptionsModule(),
            TravelRestrictionsDataModule(),
            zzend(),
            CountriesModule(),
            AuthExternalFeatureDependencies(),
            ClassPathLoader(),
            SearchExternalFeatureDependencies(),
            zzbx(),
            TicketAdapterExternalDependencies(0),
            zzciv(),
            BannerExternalDependencies(),
            checkNotNull(advertisementProvider) { "AdvertisementProvider must be set" },
            checkNotNull(application) { "Application must be set" },
            checkNotNull(appsFlyer) { "AppsFlyer must be set" },
            checkNotNull(statisticsTracker) { "StatisticsTracker must be set" },
            checkNotNull(buildInfo) { "AppBuildInfo must be set" },
            checkNotNull(performanceTracker) { "PerformanceTracker must be set" },
            checkNotNull(tabsProvider) { "MainTabsProvider must be set" },
            flightEngineHost,
            null,
            null
        )
    }
}
