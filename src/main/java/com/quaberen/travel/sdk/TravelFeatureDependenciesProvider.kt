/*
 * Exposes the application-wide dependency component to the feature modules through one singleton
 * that implements all of their dependency interfaces at once. A feature component calls a method
 * here, the method reads appComponent through the getter at the bottom, and it returns what the
 * matching accessor gives. Where several of the implemented interfaces declare the same method
 * signature, Kotlin lets one override here serve all of them, so changing one line changes what
 * every such feature receives. The object holds no fields of its own, so every call is resolved
 * against AppComponent.appComponent at call time, and no instance is captured when the object is
 * first touched.
 */
package com.quaberen.travel.sdk

import android.app.Application
import android.app.NotificationManager
import android.content.SharedPreferences
import android.content.res.Resources

import cyvatix.common.bulletlist.di.BulletListFeatureDependencies
import cyvatix.common.clipboard.domain.ClipboardRepository
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao
import cyvatix.common.devsettings.host.api.HostSelectorDependencies
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.flagr.settings.di.FlagrSettingsDependencies
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.explore.direction.offers.view.di.DirectionOffersDependencies
import cyvatix.feature.citizenship.di.CitizenshipDependencies
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository
import cyvatix.feature.citizenship.ui.CitizenshipRouter
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.booking.paymentsuccess.api.OpenHotelSearchEventRepository
import cyvatix.flights.booking.paymentsuccess.impl.di.PaymentSuccessFeatureDependencies
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.engine.config.SearchConfig
import cyvatix.flights.search.engine.configuration.SearchApiDependencies
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.engine.usecase.model.CopySearchResultUseCase
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.di.external.TicketFiltersExternalComponent
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository as GatesDowngradeRepositoryV1
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.di.EmergencyInformerComponentDependencies
import cyvatix.flights.search.informer.presentation.details.EmergencyInformerDetailsRouter
import cyvatix.flights.search.legacymigrationutils.di.LegacyMigrationComponent
import cyvatix.flights.search.legacymigrationutils.di.LegacySearchParamsProvider
import cyvatix.flights.search.results.banner.data.BannerDataSource
import cyvatix.flights.search.results.banner.di.BannerDependencies
import cyvatix.flights.search.results.di.ResultsDependencies
import cyvatix.flights.search.results.global.di.GlobalResultsDependencies
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.ticket.TicketFragmentFactory
import cyvatix.flights.search.ticket.adapter.TicketAdapterDependencies
import cyvatix.flights.search.ticket.adapter.v1.di.SubscriptionTicketAdapterDependencies
import cyvatix.flights.search.ticket.adapter.v1.di.TicketAdapterV1Dependencies
import cyvatix.flights.search.ticket.adapter.v2.di.TicketAdapterV2Dependencies
import cyvatix.flights.search.ticket.di.SubscriptionTicketDependencies
import cyvatix.flights.search.ticket.di.TicketDependencies
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.ObserveTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.restrictedroute.di.RestrictedRouteDependencies
import cyvatix.flights.search.travelrestrictions.transferinformer.di.TransferInformerDependencies
import cyvatix.profile.ProfileFeatureDependencies
import cyvatix.profile.auth.api.AuthFeatureApi
import cyvatix.profile.auth.api.AuthRouter
import cyvatix.profile.auth.api.LoginInteractor
import cyvatix.profile.auth.api.LoginStatsInteractor
import cyvatix.profile.auth.api.SocialNetworkInteractor
import cyvatix.profile.auth.impl.di.AuthFeatureDependencies
import cyvatix.profile.auth.impl.di.LoginFeatureDependencies
import cyvatix.profile.findticket.di.FindTicketFeatureDependencies
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.country.domain.repository.CountriesRepository
import cyvatix.shared.launch.BuildLaunchIntentUseCase
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import cyvatix.shared.profile.domain.repository.ProfileRepository
import cyvatix.shared.travelrestrictions.restrictiondetails.RestrictionDetailsDependencies
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository

import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.distance.UnitSystemFormatter
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import ru.cyvatix.BusProvider
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.LicenseUrlProvider
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.api.mobileintelligence.MobileIntelligenceRepository
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.db.PersistentCacheInvalidator
import ru.cyvatix.di.AppComponent
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository
import ru.cyvatix.repositories.auth.AuthRepository
import ru.cyvatix.repositories.baggage.BaggageInfoRepository
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.plane.PlanesRepository
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.profile.interactor.ProfileInteractor
import ru.cyvatix.screen.region.di.RegionDependencies
import ru.cyvatix.screen.region.ui.RegionRouter
import ru.cyvatix.screen.subscriptions.interactor.CommonSubscriptionsInteractor
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData
import ru.cyvatix.subscriptions.SubscriptionsDBHandler

/**
 * Bridge that satisfies every listed feature's dependency interface from the app-wide component.
 * Apart from the citizenship and emergency informer routers, the restrictions filter observer, the
 * default sort type, the social network interactor (from AuthFeatureApi) and the legacy params
 * provider, each method forwards to an accessor on appComponent. Where a method name differs from
 * the accessor it forwards to, that pairing alone decides which instance a feature gets, and
 * swapping two accessors of the same type would still compile.
 */
object TravelFeatureDependenciesProvider :
    ProfileFeatureDependencies,
    SearchApiDependencies,
    AuthFeatureDependencies,
    BannerDependencies,
    RegionDependencies,
    TicketFiltersExternalComponent.Dependencies,
    LegacyMigrationComponent.Dependencies,
    GlobalResultsDependencies,
    TicketAdapterDependencies,
    TicketAdapterV1Dependencies,
    TicketAdapterV2Dependencies,
    TicketDependencies,
    SubscriptionTicketAdapterDependencies,
    SubscriptionTicketDependencies,
    LoginFeatureDependencies,
    FindTicketFeatureDependencies,
    DirectionOffersDependencies,
    RestrictionDetailsDependencies,
    BulletListFeatureDependencies,
    CitizenshipDependencies,
    HostSelectorDependencies,
    FlagrSettingsDependencies,
    EmergencyInformerComponentDependencies,
    PaymentSuccessFeatureDependencies,
    RestrictedRouteDependencies,
    TransferInformerDependencies,
    ResultsDependencies {

    /**
     * The component accessor is plural (abTestsRepository) while the override is singular. The
     * same AbTestRepository type is also returned by firebaseAbTestRepository() from a different
     * accessor, so only the method name decides which of the two a feature is handed.
     */
    override fun abTestRepository(): AbTestRepository = appComponent.abTestsRepository()
    override fun airlinesInfoRepository(): AirlinesInfoRepository = appComponent.airlinesInfoRepository()
    override fun apiPathProvider(): ApiPathProvider = appComponent.apiPathProvider()
    override fun appBuildInfo(): AppBuildInfo = appComponent.appBuildInfo()
    /**
     * AppPreferences is one of several settings sources here, alongside sharedPreferences(),
     * devSettings() and statsPrefsRepository(); each comes from its own accessor and none is
     * derived from another in this object.
     */
    override fun appPreferences(): AppPreferences = appComponent.appPreferences()
    override fun appRouter(): AppRouter = appComponent.appRouter()
    /**
     * Application and the Resources returned by resources() both come straight from the component
     * rather than from each other, so the provider itself never touches a Context.
     */
    override fun application(): Application = appComponent.application()
    override fun asAppStatistics(): AsAppStatistics = appComponent.asAppStatistics()
    /**
     * The AuthRepository type here is the ru.cyvatix one, and it comes from oldAuthRepository().
     * The component's authRepository() feeds userAuthRepository() further down instead.
     */
    override fun authRepository(): AuthRepository = appComponent.oldAuthRepository()
    override fun authRouter(): AuthRouter = appComponent.authRouter()
    /**
     * Both this method and defaultOkHttpClient() return OkHttpClient, fed by authOkHttpClient()
     * and defaultOkHttpClient() on the component. The compiler cannot tell them apart, so pointing
     * a feature at the wrong client would only show up at run time.
     */
    override fun authOkHttpClient(): OkHttpClient = appComponent.authOkHttpClient()
    /**
     * This manager and the OrmLite helper from ormLiteSqliteOpenHelper() come from two separate
     * component accessors, cyvatixDbManager() and cyvatixDatabaseHelper().
     */
    override fun cyvatixDbManager(): CyvatixDbManager = appComponent.cyvatixDbManager()
    override fun baggageInfoRepository(): BaggageInfoRepository = appComponent.baggageInfoRepository()
    override fun bannerDataSource(): BannerDataSource = appComponent.bannerDataSource()
    /**
     * BlockingPlacesRepository is a different type from the PlacesRepository returned by
     * placesRepository(), and each comes from its own accessor.
     */
    override fun blockingPlacesRepository(): BlockingPlacesRepository = appComponent.blockingPlacesRepository()
    override fun buildLaunchIntentUseCase(): BuildLaunchIntentUseCase = appComponent.buildLaunchIntentUseCase()
    /**
     * The component names this accessor eventBus(), not busProvider(), so a search by the override
     * name will not find its source.
     */
    override fun busProvider(): BusProvider = appComponent.eventBus()
    override fun buyRepository(): BuyRepository = appComponent.buyRepository()
    /**
     * The component accessor is browserStatisticsPersistentData(), yet the override and its return
     * type say BuyStatisticsPersistentData; the types match, so whatever that accessor yields is
     * what buy statistics code receives.
     */
    override fun buyStatisticsPersistentData(): BuyStatisticsPersistentData = appComponent.browserStatisticsPersistentData()
    override fun citizenshipInfoRepository(): CitizenshipInfoRepository = appComponent.citizenshipInfoRepository()
    /**
     * Built with no arguments, so nothing from appComponent goes into it.
     * CitizenshipInfoRouterImpl is neither imported nor qualified, so Kotlin resolves it from this
     * same package.
     */
    override fun citizenshipInfoRouter(): CitizenshipInfoRouter = CitizenshipInfoRouterImpl()
    override fun citizenshipRepository(): CitizenshipRepository = appComponent.citizenshipRepository()
    /**
     * Same pattern as citizenshipInfoRouter(): a fresh CitizenshipRouterImpl on each call,
     * resolved from this package and built without any component input.
     */
    override fun citizenshipRouter(): CitizenshipRouter = CitizenshipRouterImpl()
    override fun clientBadgesRepository(): ClientBadgesRepository = appComponent.clientBadgesRepository()
    override fun clientDeviceInfoHeaderBuilder(): ClientDeviceInfoHeaderBuilder =
        appComponent.clientDeviceInfoHeaderBuilder()
    override fun clipboardRepository(): ClipboardRepository = appComponent.clipboardRepository()
    /**
     * CommonDocumentsInteractor is imported from the subscriptions repositories package, not from
     * a documents package; it is a separate accessor from documentsRepository() and
     * profileDocumentsRepository().
     */
    override fun commonDocumentsInteractor(): CommonDocumentsInteractor = appComponent.commonDocumentsInteractor()
    /**
     * The interactor lives in ru.cyvatix.screen.subscriptions while the repository below lives in
     * ru.cyvatix.repositories.subscriptions; the two are fetched independently and are not
     * composed together here.
     */
    override fun commonSubscriptionsInteractor(): CommonSubscriptionsInteractor =
        appComponent.commonSubscriptionsInteractor()
    override fun commonSubscriptionsRepository(): CommonSubscriptionsRepository =
        appComponent.commonSubscriptionsRepository()
    /**
     * This copy use case and copyTicketUseCase() are two separate accessors; neither is built from
     * the other in this object.
     */
    override fun copySearchResultUseCase(): CopySearchResultUseCase = appComponent.copySearchResultUseCase()
    override fun copyTicketUseCase(): CopyTicketUseCase = appComponent.copyTicketUseCase()
    /**
     * The component spells this accessor countDeltaBetweenOneAirportAndMetropolianUseCase().
     */
    override fun countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase(): CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase =
        appComponent.countDeltaBetweenOneAirportAndMetropolianUseCase()
    /**
     * CountriesRepository (cyvatix.shared.country) and CountryRepository
     * (ru.cyvatix.repositories.countries) below are different types with near-identical names.
     * Because the types differ, swapping the two accessors would fail to compile.
     */
    override fun countriesRepository(): CountriesRepository = appComponent.countriesRepository()
    override fun countryRepository(): CountryRepository = appComponent.countryRepository()
    override fun createAndSaveFiltersUseCase(): CreateAndSaveFiltersUseCase = appComponent.createAndSaveFiltersUseCase()
    override fun currenciesRepository(): CurrenciesRepository = appComponent.currenciesRepository()
    /**
     * The component spells the accessor with its words swapped, priceCurrencyConverter(), while
     * the override is currencyPriceConverter().
     */
    override fun currencyPriceConverter(): CurrencyPriceConverter = appComponent.priceCurrencyConverter()
    override fun currencyRatesRepository(): CurrencyRatesRepository = appComponent.currencyRatesRepository()
    /**
     * The default client pairs with authOkHttpClient(); both share one return type, so keep each
     * override tied to its own accessor.
     */
    override fun defaultOkHttpClient(): OkHttpClient = appComponent.defaultOkHttpClient()
    override fun devSettings(): DevSettings = appComponent.devSettings()
    override fun deviceDataProvider(): DeviceDataProvider = appComponent.deviceDataProvider()
    override fun directTicketsRepository(): DirectTicketsRepository = appComponent.directTicketsRepository()
    /**
     * Returns okhttp3.Dns from the component, so features that build their own OkHttp clients can
     * share the component's name resolution.
     */
    override fun dns(): Dns = appComponent.dns()
    override fun documentsRepository(): DocumentsRepository = appComponent.documentsRepository()
    /**
     * The override is named emailComposer() but returns the FeedbackEmailComposer type, fed by the
     * accessor of the same short name.
     */
    override fun emailComposer(): FeedbackEmailComposer = appComponent.emailComposer()
    override fun emergencyInformerRepository(): EmergencyInformerRepository = appComponent.emergencyInformerRepository()
    override fun enableTravelRestrictionsFilterUseCase(): EnableTravelRestrictionsFilterUseCase =
        appComponent.enableTravelRestrictionsFilterUseCase()
    override fun featureFlagsRepository(): FeatureFlagsRepository = appComponent.featureFlagsRepository()
    override fun filteredSearchResultRepository(): FilteredSearchResultRepository =
        appComponent.filteredSearchResultRepository()
    /**
     * Only this accessor carries a get prefix, getFilterPresetsRepository(), among the three
     * filter repositories here; the history and main filters repositories use plain names.
     */
    override fun filterPresetsRepository(): FilterPresetsRepository = appComponent.getFilterPresetsRepository()
    override fun filtersHistoryRepository(): FiltersHistoryRepository =
        appComponent.filtersHistoryRepository()
    /**
     * observeTravelRestrictionsFilterUseCase() calls this override rather than the component
     * directly, so whatever this method returns is also the repository that use case observes.
     */
    override fun filtersRepository(): FiltersRepository = appComponent.filtersRepository()
    /**
     * The three find-ticket DAOs each come from their own accessor; none is derived from another
     * or from cyvatixDbManager() in this object.
     */
    override fun findTicketContactSupportHistoryDao(): FindTicketContactSupportHistoryDao =
        appComponent.findTicketContactSupportHistoryDao()
    override fun findTicketFinalInstructionDao(): FindTicketFinalInstructionDao =
        appComponent.findTicketFinalInstructionDao()
    override fun findTicketSessionEventLogDao(): FindTicketSessionEventLogDao =
        appComponent.findTicketSessionEventLogDao()
    /**
     * Shares the AbTestRepository return type with abTestRepository() but reads
     * firebaseAbTestsRepository(); the name is the only thing keeping the Firebase-backed instance
     * apart from the other one.
     */
    override fun firebaseAbTestRepository(): AbTestRepository = appComponent.firebaseAbTestsRepository()
    /**
     * AsRemoteConfigRepository is also returned by remoteConfigRepository(), which reads a
     * different accessor; as with the A/B test pair, the two overrides are told apart only by
     * name.
     */
    override fun firebaseRemoteConfigRepository(): AsRemoteConfigRepository =
        appComponent.firebaseRemoteConfigRepository()
    override fun firebaseRepository(): FirebaseRepository = appComponent.firebaseRepository()
    override fun flagrStorage(): FlagrStorage = appComponent.flagrStorage()
    override fun flightsBookingInfoRepository(): FlightsBookingInfoRepository = appComponent.flightsBookingInfoRepository()
    /**
     * The short name GatesDowngradeRepository is bound by import to the v2 package type, and it is
     * fed by gatesDowngradeRepositoryv2() with a lower-case v. The unsuffixed override therefore
     * returns the v2 repository.
     */
    override fun gatesDowngradeRepository(): GatesDowngradeRepository = appComponent.gatesDowngradeRepositoryv2()
    /**
     * The v1 type is imported under the alias GatesDowngradeRepositoryV1 and is fed by the
     * unsuffixed gatesDowngradeRepository() accessor, the reverse of what the names suggest. The
     * v1 and v2 types differ, so crossing the two accessors would not compile.
     */
    override fun gatesDowngradeRepositoryV1(): GatesDowngradeRepositoryV1 = appComponent.gatesDowngradeRepository()
    override fun getBannerConfigurationUseCase(): GetBannerConfigurationUseCase =
        appComponent.getBannerConfigurationUseCase()
    override fun getTicketsTagsUseCase(): GetTicketsTagsUseCase = appComponent.getTicketsTagsUseCase()
    /**
     * Besides serving features directly, this override is the source that
     * observeTravelRestrictionsFilterUseCase() passes into its constructor, so a change here also
     * changes that use case.
     */
    override fun getTravelRestrictionsFilterUseCase(): GetTravelRestrictionsFilterUseCase =
        appComponent.getTravelRestrictionsFilterUseCase()
    override fun globalFiltersRouter(): GlobalFiltersRouter = appComponent.globalFiltersRouter()
    /**
     * The accessor is searchHistoryRepository(); the override drops the search prefix while
     * returning the same HistoryRepository type.
     */
    override fun historyRepository(): HistoryRepository = appComponent.searchHistoryRepository()
    override fun hotelsSearchInteractor(): HotelsSearchInteractor = appComponent.hotelsSearchInteractor()
    override fun lastStartedSearchSignRepository(): LastStartedSearchSignRepository =
        appComponent.lastStartedSearchSignRepository()
    /**
     * Unlike most members, this builds a new anonymous provider on each call. The provider keeps
     * no state of its own and only holds the code to reach the component later.
     */
    override fun legacySearchParamsProvider(): LegacySearchParamsProvider =
        object : LegacySearchParamsProvider {
            // Reads the component and oldSearchParamsRepository() on every provide() call, so it
            // returns the params stored at that moment, not those present when the provider was
            // created. It uses the old repository, not the accessor behind
            // searchParamsRepository().
            override fun provide(): SearchParams {
                return appComponent.oldSearchParamsRepository().get()
            }
        }
    override fun licenseUrlProvider(): LicenseUrlProvider = appComponent.licenseUrlProvider()
    override fun localeRepository(): LocaleRepository = appComponent.localeRepository()
    /**
     * The login interactor comes from appComponent, while socialNetworkInteractor() further down
     * is taken from AuthFeatureApi.instance, so the two auth interactors have different sources.
     */
    override fun loginInteractor(): LoginInteractor = appComponent.loginInteractor()
    override fun loginStatsInteractor(): LoginStatsInteractor = appComponent.loginStatsInteractor()
    override fun mediaBannerRepository(): MediaBannerRepository = appComponent.mediaBannerRepository()
    /**
     * The return type is the nested MobileInfoApi.Service, taken as is from the component's
     * mobileInfoService() accessor.
     */
    override fun mobileInfoService(): MobileInfoApi.Service = appComponent.mobileInfoService()
    override fun mobileIntelligenceRepository(): MobileIntelligenceRepository = appComponent.mobileIntelligenceRepository()
    override fun mobileTrackingService(): MobileTrackingService = appComponent.mobileTrackingService()
    /**
     * The return type is the plain okhttp3.Interceptor, so any interceptor would type-check here;
     * it is only the accessor name, monitoringInterceptor(), that fixes which one features add.
     */
    override fun monitoringInterceptor(): Interceptor = appComponent.monitoringInterceptor()
    override fun notificationManager(): NotificationManager = appComponent.notificationManager()
    /**
     * Built here from the filters repository and the travel restrictions filter use case, so each
     * call yields a new use case over the same repository.
     */
    override fun observeTravelRestrictionsFilterUseCase(): ObserveTravelRestrictionsFilterUseCase =
        ObserveTravelRestrictionsFilterUseCase(filtersRepository(), getTravelRestrictionsFilterUseCase())
    /**
     * Forwards the hotel search event repository used by the payment success feature; the hotels
     * search interactor above comes from a separate accessor.
     */
    override fun openHotelSearchEventRepository(): OpenHotelSearchEventRepository =
        appComponent.openHotelSearchEventRepository()
    /**
     * The plain OrmLite helper type is served by the component's cyvatixDatabaseHelper().
     */
    override fun ormLiteSqliteOpenHelper(): OrmLiteSqliteOpenHelper = appComponent.cyvatixDatabaseHelper()
    override fun performanceTracker(): PerformanceTracker = appComponent.performanceTracker()
    /**
     * The persistent cache invalidator is handed over as is; this object never calls it, so when
     * caches are invalidated is decided by the features that receive it.
     */
    override fun persistentCacheInvalidator(): PersistentCacheInvalidator =
        appComponent.persistentCacheInvalidator()
    override fun placesRepository(): PlacesRepository = appComponent.placesRepository()
    override fun planesRepository(): PlanesRepository = appComponent.planesRepository()
    override fun presentationSupportContactsProvider(): PresentationSupportContactsProvider =
        appComponent.presentationSupportContactsProvider()
    override fun priceFormatter(): PriceFormatter = appComponent.priceFormatter()
    override fun profileDocumentsRepository(): ProfileDocumentsRepository = appComponent.profileDocumentsRepository()
    /**
     * ProfileInteractor (ru.cyvatix.screen.profile) and ProfileRepository (cyvatix.shared.profile)
     * below are different types from different packages, each from its own accessor.
     */
    override fun profileInteractor(): ProfileInteractor = appComponent.profileInteractor()
    override fun profileRepository(): ProfileRepository = appComponent.profileRepository()
    override fun profileStorage(): ProfileStorage = appComponent.profileStorage()
    override fun regionRouter(): RegionRouter = appComponent.regionRouter()
    /**
     * Counterpart of firebaseRemoteConfigRepository(): same return type, different accessor, so
     * the method name alone picks which remote config a feature sees.
     */
    override fun remoteConfigRepository(): AsRemoteConfigRepository = appComponent.remoteConfigRepository()
    override fun resources(): Resources = appComponent.resources()
    override fun restrictionsRepository(): RestrictionsRepository = appComponent.restrictionsRepository()
    override fun resultsStatsPersistentData(): ResultsStatsPersistentData = appComponent.resultsStatsPersistentData()
    /**
     * The Retrofit profile data source is exposed on its own, separately from profileRepository()
     * and profileStorage(); nothing here wires them together.
     */
    override fun retrofitProfileDataSource(): RetrofitProfileDataSource = appComponent.retrofitProfileDataSource()
    override fun rxSchedulers(): RxSchedulers = appComponent.rxSchedulers()
    override fun searchConfig(): SearchConfig = appComponent.searchConfig()
    override fun searchDashboard(): SearchDashboard = appComponent.searchDashboard()
    override fun searchDataRepository(): SearchDataRepository = appComponent.searchDataRepository()
    override fun searchInfo(): SearchInfo = appComponent.searchInfo()
    /**
     * This is the current params repository; legacySearchParamsProvider() instead reads from the
     * component's oldSearchParamsRepository().
     */
    override fun searchParamsRepository(): SearchParamsRepository = appComponent.searchParamsRepository()
    /**
     * SearchRepository, SearchResultRepository and FilteredSearchResultRepository are three
     * distinct engine types, each from its own accessor; none is built from another here.
     */
    override fun searchRepository(): SearchRepository = appComponent.searchRepository()
    override fun searchResultRepository(): SearchResultRepository = appComponent.searchResultRepository()
    override fun searchStatistics(): SearchStatistics = appComponent.searchStatistics()
    /**
     * Raw SharedPreferences are exposed beside AppPreferences; both come from the component and
     * this object does not choose between them.
     */
    override fun sharedPreferences(): SharedPreferences = appComponent.sharedPreferences()
    /**
     * The social network interactor lives in the auth feature component, like the login
     * interactor and the locator.
     */
    override fun socialNetworkInteractor(): SocialNetworkInteractor = AuthFeatureApi.instance.socialNetworkInteractor()
    /**
     * The results start with the default sorting, the one the sorting repository resets to.
     */
    override fun sortType(): SortType = appComponent.sortTypeRepository().default
    /**
     * Same accessor that sortType() reads .default from. Since sortType() goes back to the
     * repository on every call, it follows whatever default the repository reports at that moment.
     */
    override fun sortingTypeRepository(): SortingTypeRepository = appComponent.sortTypeRepository()
    /**
     * StatisticsMapper and StatisticsTracker are two separate accessors; the mapper is not handed
     * to the tracker anywhere in this object.
     */
    override fun statisticsMapper(): StatisticsMapper = appComponent.statisticsMapper()
    override fun statisticsTracker(): StatisticsTracker = appComponent.statisticsTracker()
    override fun statsPrefsRepository(): StatsPrefsRepository = appComponent.statsPrefsRepository()
    override fun stringProvider(): StringProvider = appComponent.stringProvider()
    override fun subscriptionTasksRepository(): SubscriptionTasksRepository = appComponent.subscriptionTasksRepository()
    override fun subscriptionsDBHandler(): SubscriptionsDBHandler = appComponent.subscriptionsDBHandler()
    override fun subscriptionsUpdateRepository(): SubscriptionsUpdateRepository = appComponent.subscriptionsUpdateRepository()
    /**
     * Reads supportRepository as a property, not through a call like the other members. The
     * override name drops the social networks part of the SupportSocialNetworksRepository type.
     */
    override fun supportRepository(): SupportSocialNetworksRepository = appComponent.supportRepository
    /**
     * Pairs with countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase() as a filters-side use
     * case, but each comes from its own accessor and neither calls the other here.
     */
    override fun swapMetropolisFiltersUseCase(): SwapMetropolisFiltersUseCase = appComponent.swapMetropolisFiltersUseCase()
    override fun ticketFragmentFactory(): TicketFragmentFactory = appComponent.ticketFragmentFactory()
    /**
     * TicketSubscriptionsRepository is a separate accessor from commonSubscriptionsRepository(),
     * subscriptionsUpdateRepository() and subscriptionTasksRepository(), even though all four
     * types come from the same subscriptions package.
     */
    override fun ticketSubscriptionsRepository(): TicketSubscriptionsRepository = appComponent.ticketSubscriptionsRepository()
    /**
     * Like the filter presets accessor, this one carries a get prefix, getUnitSystemFormatter(),
     * that the override drops.
     */
    override fun unitSystemFormatter(): UnitSystemFormatter = appComponent.getUnitSystemFormatter()
    override fun urlShortener(): UrlShortener = appComponent.urlShortener()
    /**
     * Fully qualified because the short name AuthRepository is already taken by the ru.cyvatix
     * import. This is the override backed by appComponent.authRepository(), unlike
     * authRepository() above.
     */
    override fun userAuthRepository(): cyvatix.shared.auth.domain.repository.AuthRepository =
        appComponent.authRepository()
    /**
     * User identification prefs come from their own accessor, apart from sharedPreferences() and
     * appPreferences().
     */
    override fun userIdentificationPrefs(): UserIdentificationPrefs = appComponent.userIdentificationPrefs()

    /**
     * As with the citizenship routers, each read builds a new router.
     */
    override val router: EmergencyInformerDetailsRouter
        get() = EmergencyInformerDetailsRouterImpl()

    /**
     * A public getter with no backing field, so every access reads AppComponent.appComponent
     * again, and each override above goes through it at call time. Nothing is stored in the
     * object, and code outside it can reach the component through this property as well.
     */
    val appComponent: AppComponent
        get() = AppComponent.appComponent
}
