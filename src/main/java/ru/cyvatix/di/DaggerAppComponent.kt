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

/**
 * Every dependency is held as a lateinit javax.inject.Provider rather than as a built object, so
 * nothing is created until get() is called on the matching field. A field that has not been
 * assigned yet throws UninitializedPropertyAccessException when read, so all of them must be set
 * before the component is used. Whether get() returns the same object each time is decided by
 * whatever is assigned, not by this class.
 */
class DaggerAppComponent : AppComponent {

    lateinit var addFilterPresetUseCaseProvider: Provider<AddFilterPresetUseCase>

    /**
     * The suffix in advertisementProvider2 is part of the field name. Any reference has to use the
     * full name.
     */
    lateinit var advertisementProvider2: Provider<AdvertisementProvider>

    lateinit var aircraftStorageProvider: Provider<AircraftStorage>

    lateinit var airlinesInfoRepositoryProvider: Provider<AirlinesInfoRepository>

    lateinit var allSubscriptionsCommonRepositoryProvider: Provider<AllSubscriptionsCommonRepository>

    lateinit var allSubscriptionsDirectionsRepositoryProvider: Provider<AllSubscriptionsDirectionsRepository>

    lateinit var allSubscriptionsFlexibleRepositoryProvider: Provider<AllSubscriptionsFlexibleRepository>

    lateinit var allSubscriptionsInteractorProvider: Provider<AllSubscriptionsInteractor>

    lateinit var allSubscriptionsTicketsRepositoryProvider: Provider<AllSubscriptionsTicketsRepository>

    lateinit var alternativeDirectFlightsRepositoryProvider: Provider<AlternativeDirectFlightsRepository>

    lateinit var alternativeFlightRepositoryProvider: Provider<AlternativeFlightRepository>

    lateinit var appInstallStatsInteractorProvider: Provider<AppInstallStatsInteractor>

    lateinit var baggageInfoRepositoryProvider: Provider<BaggageInfoRepository>

    lateinit var bannerConfigurationCacheProvider: Provider<BannerConfigurationCache>

    lateinit var bindRestrictionsRepositoryProvider: Provider<RestrictionsRepository>

    lateinit var bindTripsCounterRepositoryProvider: Provider<CounterRepository>

    lateinit var bookingDaoProvider: Provider<BookingDao>

    lateinit var bookingsRepositoryProvider: Provider<BookingsRepository>

    lateinit var brandTicketBuyInfoFactoryProvider: Provider<BrandTicketBuyInfoFactory>

    lateinit var brandTicketReplaceParamsProvider: Provider<BrandTicketReplaceParamsProvider>

    lateinit var brandTicketRepositoryProvider: Provider<BrandTicketRepository>

    lateinit var brandTicketTargetingParamsFactoryProvider: Provider<BrandTicketTargetingParamsFactory>

    lateinit var brandTicketUtmParamsProvider: Provider<BrandTicketUtmParamsProvider>

    lateinit var buildLaunchIntentUseCaseImplProvider: Provider<BuildLaunchIntentUseCaseImpl>

    lateinit var buyRepositoryProvider: Provider<BuyRepository>

    lateinit var cancelAllSearchesUseCaseProvider: Provider<CancelAllSearchesUseCase>

    lateinit var cancelSearchUseCaseProvider: Provider<CancelSearchUseCase>

    lateinit var citizenshipPreferencesDataSourceProvider: Provider<CitizenshipPreferencesDataSource>

    /**
     * Both this field and citizenshipRepositoryProvider are declared. One is typed to the
     * implementation and the other to the CitizenshipRepository interface. Code written against
     * the interface should read the interface-typed field, so that it does not depend on the
     * concrete class.
     */
    lateinit var citizenshipRepositoryImplProvider: Provider<CitizenshipRepositoryImpl>

    lateinit var citizenshipRepositoryProvider: Provider<CitizenshipRepository>

    lateinit var citizenshipsCacheDataSourceProvider: Provider<CitizenshipsCacheDataSource>

    lateinit var clearFilterPresetsUseCaseProvider: Provider<ClearFilterPresetsUseCase>

    lateinit var commonSubscriptionsInteractorProvider: Provider<CommonSubscriptionsInteractor>

    lateinit var convenientLayoverCheckerProvider: Provider<ConvenientLayoverChecker>

    lateinit var countTicketsRestrictionsDistributionUseCaseProvider: Provider<CountTicketsRestrictionsDistributionUseCase>

    /**
     * This field is typed to CounterRepositoryImpl, while bindTripsCounterRepositoryProvider is
     * typed to the CounterRepository interface. Keep interface users on the latter.
     */
    lateinit var counterRepositoryImplProvider: Provider<CounterRepositoryImpl>

    lateinit var countriesDataSourceProvider: Provider<CountriesRetrofitDataSource>

    lateinit var countryRepositoryProvider: Provider<CountryRepository>

    lateinit var createSearchUseCaseProvider: Provider<CreateSearchUseCase>

    lateinit var currencyPriceConverterProvider: Provider<CurrencyPriceConverter>

    /**
     * This field is typed to DirectTicketsRepositoryImpl, and the DirectTicketsRepository
     * interface is held separately in provideDirectTicketsRepositoryProvider.
     */
    lateinit var directTicketsRepositoryImplProvider: Provider<DirectTicketsRepositoryImpl>

    lateinit var documentsRepositoryProvider: Provider<DocumentsRepository>

    lateinit var emailIntentWrapperProvider: Provider<EmailIntentWrapper>

    lateinit var emergencyInformerInteractorProvider: Provider<EmergencyInformerInteractor>

    lateinit var emergencyInformerRepositoryProvider: Provider<EmergencyInformerRepository>

    lateinit var exploreStatisticsProvider: Provider<ExploreStatistics>

    lateinit var firebaseRepositoryProvider: Provider<FirebaseRepository>

    lateinit var firstTicketsStatisticsInteractorProvider: Provider<FirstTicketsStatisticsInteractor>

    lateinit var flexibleSubscriptionsRepositoryProvider: Provider<FlexibleSubscriptionsRepository>

    lateinit var fragmentFactoryProvider: Provider<DaggerFragmentFactory>

    /**
     * References must use the field name exactly as spelled here, gateScripsServiceProvider.
     */
    lateinit var gateScripsServiceProvider: Provider<GateScriptsService>

    lateinit var gateScriptsTimeRepositoryProvider: Provider<GateScriptsTimeRepository>

    /**
     * The suffix in gatesDowngradeRepositoryImplProvider2 is part of the field name, so references
     * must keep it.
     */
    lateinit var gatesDowngradeRepositoryImplProvider2: Provider<GatesDowngradeRepositoryImpl>

    lateinit var getCreateAndSaveFiltersUseCaseProvider: Provider<CreateAndSaveFiltersUseCase>

    lateinit var getFilterPresetsRepositoryProvider: Provider<FilterPresetsRepository>

    lateinit var getFilteredSearchResultRepositoryProvider: Provider<FilteredSearchResultRepository>

    lateinit var getFiltersHistoryRepositoryProvider: Provider<FiltersHistoryRepository>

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

    lateinit var locationSearchRepositoryProvider: Provider<LocationSearchRepository>

    lateinit var mailingRepositoryProvider: Provider<MailingRepository>

    lateinit var mediaBannerTargetingParamsFactoryProvider: Provider<MediaBannerTargetingParamsFactory>

    lateinit var minPricesRepositoryProvider: Provider<MinPricesRepository>

    lateinit var navigationStatisticsInteractorProvider: Provider<NavigationStatisticsInteractor>

    lateinit var notificationUtilsProvider: Provider<NotificationUtils>

    lateinit var observeSearchStatusUseCaseProvider: Provider<ObserveSearchStatusUseCase>

    lateinit var openHotelSearchEventRepositoryImplProvider: Provider<OpenHotelSearchEventRepositoryImpl>

    lateinit var outdatedSubscriptionsRepositoryProvider: Provider<OutdatedSubscriptionsRepository>

    lateinit var partnersInfoRepositoryProvider: Provider<PartnersInfoRepository>

    lateinit var passengerPriceCalculatorProvider: Provider<PassengerPriceCalculator>

    lateinit var planesRepositoryProvider: Provider<PlanesRepository>

    lateinit var policyDataSourceProvider: Provider<PolicyDataSource>

    /**
     * Here the implementation-typed field sits beside policyRepositoryProvider, and that one is
     * only typed as Any.
     */
    lateinit var policyRepositoryImplProvider: Provider<PolicyRepositoryImpl>

    /**
     * Unlike its neighbours, this field is typed Provider<Any>, so the compiler gives no type for
     * what get() returns. A caller has to cast the result, and a wrong cast only fails at run
     * time.
     */
    lateinit var policyRepositoryProvider: Provider<Any>

    lateinit var priceChartLoaderProvider: Provider<PriceChartLoader>

    lateinit var priceChartRepositoryProvider: Provider<PriceChartRepository>

    lateinit var priceFormatterProvider: Provider<PriceFormatter>

    lateinit var priceMapFiltersRepositoryProvider: Provider<PriceMapFiltersRepository>

    lateinit var probableBookingsRepositoryProvider: Provider<ProbableBookingsRepository>

    /**
     * Both an implementation-typed field and an interface-typed field exist for profile documents,
     * in this line and the next. Consumers of ProfileDocumentsRepository should read the
     * interface-typed one.
     */
    lateinit var profileDocumentsRepositoryImplProvider: Provider<ProfileDocumentsRepositoryImpl>

    lateinit var profileDocumentsRepositoryProvider: Provider<ProfileDocumentsRepository>

    /**
     * This follows the same split as above, with one field for ProfileRepositoryImpl and one for
     * the ProfileRepository interface.
     */
    lateinit var profileRepositoryImplProvider: Provider<ProfileRepositoryImpl>

    lateinit var profileRepositoryProvider: Provider<ProfileRepository>

    lateinit var provideAbTestLocalConfigProvider: Provider<AbTestLocalConfig>

    /**
     * This field and provideFlagrAbTestRepositoryProvider have the same type,
     * Provider<AbTestRepository>. Nothing in the types tells them apart, so code that reads one
     * must name the intended field. Swapping them still compiles.
     */
    lateinit var provideAbTestsRepositoryProvider: Provider<AbTestRepository>

    lateinit var provideAfterBuyServiceProvider: Provider<BuyReviewApi.Service>

    lateinit var provideAppAccessDelegateProvider: Provider<AppAccessDelegate>

    lateinit var provideAppCrashHandlerProvider: Provider<AppCrashHandler>

    lateinit var provideAppRouterProvider: Provider<AppRouter>

    lateinit var provideAssistedBookingApiProvider: Provider<AssistedBookingApi>

    /**
     * This is one of two Provider<OkHttpClient> fields, the other being
     * provideExploreOkHttpClientProvider. Because the types match, a mix-up between the assisted
     * and explore clients would not be caught when compiling.
     */
    lateinit var provideAssistedOkHttpClientProvider: Provider<OkHttpClient>

    lateinit var provideAuthRepositoryProvider: Provider<AuthRepository>

    lateinit var provideAuthServiceProvider: Provider<AuthService>

    lateinit var provideAutofillServiceProvider: Provider<AutofillApi.Service>

    lateinit var provideBestPricesServiceProvider: Provider<BestPricesService>

    lateinit var provideBlogServiceProvider: Provider<BlogService>

    lateinit var provideBookingsServiceProvider: Provider<BookingsService>

    lateinit var provideBrowserStatisticsPersistentDataProvider: Provider<BuyStatisticsPersistentData>

    lateinit var provideBuyApiProvider: Provider<BuyApi>

    /**
     * This field supplies a ClientInfo.Builder rather than a built ClientInfo. Callers finish
     * building the value themselves.
     */
    lateinit var provideClientInfoBuilderProvider: Provider<ClientInfo.Builder>

    lateinit var provideColorProvider: Provider<ColorProvider>

    lateinit var provideCommonSubscriptionsRepositoryProvider: Provider<CommonSubscriptionsRepository>

    /**
     * This field supplies the Android ContentResolver, which gives access to content providers.
     */
    lateinit var provideContentResolverProvider: Provider<ContentResolver>

    lateinit var provideDatabaseProvider: Provider<DatabaseApi>

    lateinit var provideDirectTicketsRepositoryProvider: Provider<DirectTicketsRepository>

    lateinit var provideDirectionSubscriptionsRepositoryProvider: Provider<DirectionSubscriptionsRepository>

    /**
     * This field supplies an okhttp3.Dns, which OkHttp uses to resolve host names for any client
     * configured with it.
     */
    lateinit var provideDnsProvider: Provider<Dns>

    lateinit var provideEmailComposerProvider: Provider<FeedbackEmailComposer>

    lateinit var provideEurotoursServiceProvider: Provider<EurotoursService>

    lateinit var provideEventsServiceProvider: Provider<EventsService>

    /**
     * This field yields an OkHttpClient.Builder, which is separate from the built client in
     * provideExploreOkHttpClientProvider below. Changes made to a builder taken from here have no
     * effect on a client that field has already returned.
     */
    lateinit var provideExploreOkHttpClientBuilderProvider: Provider<OkHttpClient.Builder>

    /**
     * This is the second Provider<OkHttpClient> field, alongside
     * provideAssistedOkHttpClientProvider. Only the field name separates the two clients.
     */
    lateinit var provideExploreOkHttpClientProvider: Provider<OkHttpClient>

    lateinit var provideFiltersPersistentDataProvider: Provider<FiltersStatsPersistentData>

    lateinit var provideFirebaseAnalyticsProvider: Provider<FirebaseAnalytics>

    /**
     * This field shares the Provider<AbTestRepository> type with provideAbTestsRepositoryProvider,
     * so choosing between the two depends only on the field name.
     */
    lateinit var provideFlagrAbTestRepositoryProvider: Provider<AbTestRepository>

    lateinit var provideFlightsAdvertisementProvider: Provider<FlightsAdvertisementProvider>

}
