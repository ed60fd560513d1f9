/*
 * Builds the object graph behind the results screen and hands out its ResultsPresenter through
 * getPresenter. Callers go through builder(), set a non-null AppComponent and an optional
 * CachedResultsInfo, then call build; the constructor runs initialize once, so every provider
 * field is set before getPresenter can run. Most leaf providers are small bridge classes that ask
 * the AppComponent for a value on each get(), and initialize feeds them into factories that build
 * the screen's router, interactors, view-model builders and statistics helpers. Four nodes are
 * cached per component with Dagger's DoubleCheck: router, interactor, subscription delegate and
 * presenter. One node, the ticket-states data source, is cached with SingleCheck, so everything in
 * this graph that depends on these shares one instance.
 */
package ru.cyvatix.screen.results.di;

import android.app.Application;

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory;
import cyvatix.common.currencies.CurrenciesRepository;
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.common.priceutils.PassengerPriceCalculator_Factory;
import cyvatix.common.priceutils.PriceFormatter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.explore.direction.offers.domain.DirectionOffersInteractor_Factory;
import cyvatix.explore.direction.offers.view.DirectionOffersRouter_Factory;
import cyvatix.explore.statistics.ExploreStatistics_Factory;
import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase;
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository;
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase;
import cyvatix.flights.search.filters.data.FilterPresetsRepository;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase;
import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase;
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase;
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase;
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase;
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase;
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter;
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository;
import cyvatix.flights.search.informer.domain.EmergencyInformerStatistics;
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerInteractor;
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor;
import cyvatix.flights.search.informer.presentation.EmergencyInformerModelBuilder;
import cyvatix.flights.search.informer.presentation.EmergencyInformerModelProvider_Factory;
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker;
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker;
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker;
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.DisplayPriceViewStateMapper;
import cyvatix.flights.search.sorttickets.SortTicketsUseCase_Factory;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;
import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase;
import cyvatix.flights.search.ticket.TicketFragmentFactory;
import cyvatix.flights.search.travelrestrictions.distribution.CountTicketsRestrictionsDistributionUseCase;
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUncertainUseCase_Factory;
import cyvatix.flights.search.travelrestrictions.distribution.DetectIfTicketUnreliableUseCase_Factory;
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.GetGatesInfoUseCase_Factory;
import cyvatix.profile.home.ProfileHomeFragment_Factory;
import cyvatix.profile.home.ProfileHomeViewModel_Factory;
import cyvatix.profile.home.devsettings.DevSettingsViewModel_Factory;
import cyvatix.profile.home.settings.SettingsRouter_Factory;
import cyvatix.profile.home.settings.safety.SafetyDataRouter_Factory;
import cyvatix.profile.home.settings.safety.SafetyDataViewModel_Factory;
import cyvatix.profile.home.support.SupportRouter_Factory;

import com.calbelor.CalbelorActivityDelegate_Factory;
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory;
import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.app.di.AppModule_ProvideAppRouterFactory;
import com.calbelor.app.preferences.AppPreferencesImpl_Factory;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory;
import com.calbelor.ui.screen.filters.stars.StarRatingFilterPresenter_Factory;
import com.calbelor.ui.screen.filters.vibe.VibeFilterInteractor_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;
import com.calbelor.ui.screen.search.SearchPresenter_Factory;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory;
import ru.cyvatix.ads.brandticket.BrandTicketRepository;
import ru.cyvatix.analytics.StatisticsMapper;
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.db.CyvatixDbManager_Factory;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.CyvatixSdkModule_ProvideCyvatixSDKFactory;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.di.NetworkModule_ProvideMailingServiceFactory;
import ru.cyvatix.di.NetworkModule_ProvideNotificationServiceFactory;
import ru.cyvatix.di.NetworkModule_ProvideWeekendsServiceFactory;
import ru.cyvatix.di.SearchModule_ProvideDefaultSortingTypeFactory;
import ru.cyvatix.di.StatisticsModule_ProvideFirebaseAnalyticsFactory;
import ru.cyvatix.di.StatisticsModule_ProvidePropertyTrackerFactory;
import ru.cyvatix.di.StatisticsModule_ProvideStatisticsMapperFactory;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory;
import ru.cyvatix.repositories.alternativeflights.AlternativeDirectFlightsRepository;
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository;
import ru.cyvatix.repositories.buy.BuyRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory;
import ru.cyvatix.repositories.plane.PlanesRepository;
import ru.cyvatix.repositories.plane.source.AircraftStorage_Factory;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.results.SearchResultsRepository;
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository;
import ru.cyvatix.repositories.scripts.GateScriptsRepository;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository;
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.filters.statistics.FiltersStatistics;
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor;
import ru.cyvatix.screen.results.ResultsInteractor;
import ru.cyvatix.screen.results.ResultsRouter;
import ru.cyvatix.screen.results.ResultsRouter_Factory;
import ru.cyvatix.screen.results.SubscriptionManageDelegate;
import ru.cyvatix.screen.results.SubscriptionManageInteractor;
import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor;
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor_Factory;
import ru.cyvatix.screen.results.domain.EnableDirectFlightsFilterInteractor;
import ru.cyvatix.screen.results.domain.EnableSightseeingFilterInteractor;
import ru.cyvatix.screen.results.domain.GetSelectedTicketInteractor;
import ru.cyvatix.screen.results.domain.GetTicketInteractor;
import ru.cyvatix.screen.results.domain.HasSelectedTicketInteractor;
import ru.cyvatix.screen.results.domain.IsAnyFilterEnabledInteractor;
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor;
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor_Factory;
import ru.cyvatix.screen.results.domain.IsDirectFilterEnabledInteractor;
import ru.cyvatix.screen.results.domain.IsPriceCalendarAvailableInteractor;
import ru.cyvatix.screen.results.domain.IsSearchDataAvailableInteractor;
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor;
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor;
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor;
import ru.cyvatix.screen.results.domain.SearchStartInteractor;
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor;
import ru.cyvatix.screen.results.factory.CachedResultsInfo;
import ru.cyvatix.screen.results.presenter.ResultsPresenter;
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics;
import ru.cyvatix.screen.results.stats.ResultsStatistics;
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor;
import ru.cyvatix.screen.results.tips.AlternativeFlightInteractor;
import ru.cyvatix.screen.results.tips.HackedTipCardsProvider;
import ru.cyvatix.screen.results.tips.delegates.CheaperDatesSuggestionProvider;
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider;
import ru.cyvatix.screen.results.tips.delegates.DirectDatesSuggestionProvider;
import ru.cyvatix.screen.results.tips.delegates.HotelsSearchSuggestionProvider;
import ru.cyvatix.screen.results.viewmodel.ResultsSuggestionViewModelMapper;
import ru.cyvatix.screen.results.viewmodel.builders.ResultsViewModelBuilder;
import ru.cyvatix.screen.results.viewmodel.builders.TicketsPlaceholdersBuilder;
import ru.cyvatix.screen.results.viewmodel.providers.AdvertTicketViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.AdvertViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.BadgePlaceholderViewModelProvider_Factory;
import ru.cyvatix.screen.results.viewmodel.providers.DirectTicketsViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.MetropolisViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.SegmentViewStateProvider;
import ru.cyvatix.screen.results.viewmodel.providers.SightseeingTicketsTipViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.SoftFiltersViewModelProvider;
import ru.cyvatix.screen.results.viewmodel.providers.TicketPlaceholderViewModelProvider_Factory;
import ru.cyvatix.screen.results.viewmodel.providers.TicketViewStateProvider;
import ru.cyvatix.screen.searching.SearchingStringBuilder;
import ru.cyvatix.screen.searching.SearchingStringBuilder_Factory;
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase;
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase_Factory;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesDataSource;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesRepository;
import ru.cyvatix.screen.ticket.statistics.TicketStatistics;
import ru.cyvatix.screen.ticket.statistics.mapper.BaggageMapper_Factory;
import ru.cyvatix.screen.ticket.statistics.mapper.TicketBaggageMapper;
import ru.cyvatix.search.SearchDashboard;
import ru.cyvatix.search.SearchInfo;
import ru.cyvatix.search.SearchManager_Factory;
import ru.cyvatix.search.badges.BadgesInteractor;
import ru.cyvatix.search.badges.BadgesInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatistics;
import ru.cyvatix.search.stats.SearchStatisticsInteractor;
import ru.cyvatix.search.stats.SearchStatisticsInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatistics_Factory;
import ru.cyvatix.sort.domain.SortFactory;
import ru.cyvatix.sort.domain.SortFactory_Factory;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics;
import ru.cyvatix.statistics.AsAppStatistics_Factory;
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData;
import ru.cyvatix.statistics.data.FiltersStatsPersistentData;
import ru.cyvatix.statistics.data.ResultsStatsPersistentData;
import ru.cyvatix.subscriptions.SubscriptionsDBHandler;
import ru.cyvatix.utils.PassengerPriceHintFormatter;
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * Implements ResultsComponent with one Provider field per node of the graph. The unchecked and
 * raw-type warnings are suppressed because initialize stores many factories through a raw
 * (Provider) cast, and every bridge class implements raw Provider. Because of that, the element
 * type of a field is not checked when it is assigned. A mismatch would surface only as a
 * ClassCastException where a consumer uses the value.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerResultsComponent implements ResultsComponent {
    // Set to a SingleCheck wrapper in initialize, so after the first get() the same data source
    // comes back each time. ticketInfoStatesRepositoryProvider is its only reader in this file.
    public Provider<TicketInfoStatesDataSource> providesTicketStatesDataSourceProvider;
    public Provider<AppRouter> appRouterProvider;
    public Provider<AlternativeFlightRepository> alternativeFlightsRepositoryProvider;
    // Assigned inside the argument list of the passenger price calculator factory, not on its own
    // line. It is read again by the hint formatter and the ticket view-state factory, which
    // therefore receive this same bridge object.
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<PassengerPriceCalculator> passengerPriceCalculatorProvider;
    public Provider<SearchMetricsRepository> searchMetricsRepositoryProvider;
    public Provider<SearchParamsRepository> searchParamsRepositoryProvider;
    public Provider<AlternativeFlightInteractor> alternativeFlightInteractorProvider;
    public Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider;
    public Provider<BlockingPlacesRepository> blockingPlacesRepositoryProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<PassengerPriceHintFormatter> passengerPriceHintFormatterProvider;
    public Provider<DeviceDataProvider> deviceDataProvider;
    public Provider<GlobalFiltersRouter> globalFiltersRouterProvider;
    public Provider<TicketFragmentFactory> ticketFragmentFactoryProvider;
    // Holds a DoubleCheck wrapper, so one ResultsRouter exists per component.
    // subscriptionManageDelegateProvider and resultsPresenterProvider both receive that one
    // instance.
    public Provider<ResultsRouter> resultsRouterProvider;
    public Provider<SearchDashboard> searchDashboardProvider;
    public Provider<HasSelectedTicketInteractor> hasSelectedTicketInteractorProvider;
    public Provider<SearchDataRepository> searchDataRepositoryProvider;
    public Provider<IsSearchDataAvailableInteractor> isSearchDataAvailableInteractorProvider;
    public Provider<FiltersRepository> filtersRepositoryProvider;
    public Provider<FilterPresetsRepository> getFilterPresetsRepositoryProvider;
    public Provider<GetFilterPresetsUseCase> getFilterPresetsUseCaseProvider;
    public Provider<HasFilterPresetsUseCase> hasFilterPresetsUseCaseProvider;
    public Provider<SearchInfo> searchInfoProvider;
    public Provider<BadgesInteractor> badgesInteractorProvider;
    public Provider<BrandTicketRepository> brandTicketRepositoryProvider;
    public Provider<PlanesRepository> planesRepositoryProvider;
    public Provider<ResultsStatsPersistentData> resultsStatsPersistentDataProvider;
    public Provider<SearchStatistics> searchStatisticsProvider;
    public Provider<SortFactory> sortFactoryProvider;
    public Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;
    public Provider<SubscriptionsDBHandler> subscriptionsDBHandlerProvider;
    public Provider<CountTicketsRestrictionsDistributionUseCase> countTicketsRestrictionsDistributionUseCaseProvider;
    public Provider<SearchStatisticsInteractor> searchStatisticsInteractorProvider;
    public Provider<AppBuildInfo> appBuildInfoProvider;
    // Two AsRemoteConfigRepository providers coexist, and they call different AppComponent
    // methods. This one calls firebaseRemoteConfigRepository() and feeds
    // resultsViewModelBuilderProvider and subscriptionManageDelegateProvider.
    // remoteConfigRepositoryProvider calls remoteConfigRepository() and feeds
    // shouldUseBannerConfigUseCaseProvider alone. Swapping the two fields changes which repository
    // each consumer gets.
    public Provider<AsRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;
    public Provider<CheaperDatesSuggestionProvider> cheaperDatesSuggestionProvider;
    public Provider<CheaperRoutesSuggestionProvider> cheaperRoutesSuggestionProvider;
    public Provider<AlternativeDirectFlightsRepository> alternativeDirectFlightsRepositoryProvider;
    public Provider<DirectDatesSuggestionProvider> directDatesSuggestionProvider;
    public Provider<HotelsSearchSuggestionProvider> hotelsSearchSuggestionProvider;
    // Combines the four suggestion providers declared just above it. In this file its only reader
    // is resultsViewModelBuilderProvider.
    public Provider<HackedTipCardsProvider> hackedTipCardsProvider;
    public Provider<ResultsSuggestionViewModelMapper> resultsSuggestionViewModelMapperProvider;
    public Provider<BadgeViewStateMapper> badgeViewStateMapperProvider;
    public Provider<AirportChangeLayoverChecker> airportChangeLayoverCheckerProvider;
    public Provider<OvernightLayoverChecker> overnightLayoverCheckerProvider;
    public Provider<ShortLayoverChecker> shortLayoverCheckerProvider;
    public Provider<SegmentViewStateProvider> segmentViewStateProvider;
    public Provider<PriceFormatter> priceFormatterProvider;
    public Provider<CurrencyPriceConverter> priceCurrencyConverterProvider;
    public Provider<DisplayPriceViewStateMapper> displayPriceViewStateMapperProvider;
    public Provider<TicketViewStateProvider> ticketViewStateProvider;
    public Provider<AdvertTicketViewModelProvider> advertTicketViewModelProvider;
    public Provider<MediaBannerRepository> mediaBannerRepositoryProvider;
    public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;
    public Provider<AsRemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<ShouldUseBannerConfigUseCase> shouldUseBannerConfigUseCaseProvider;
    public Provider<AbTestRepository> firebaseAbTestsRepositoryProvider;
    public Provider<GetBannerConfigurationUseCase> getBannerConfigurationUseCaseProvider;
    public Provider<AdvertViewModelProvider> advertViewModelProvider;
    public Provider<CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase> countDeltaBetweenOneAirportAndMetropolianUseCaseProvider;
    public Provider<MetropolisViewModelProvider> metropolisViewModelProvider;
    public Provider<SightseeingTicketsTipViewModelProvider> sightseeingTicketsTipViewModelProvider;
    public Provider<SoftFiltersViewModelProvider> softFiltersViewModelProvider;
    public Provider<ColorProvider> colorProvider;
    public Provider<TicketsPlaceholdersBuilder> ticketsPlaceholdersBuilderProvider;
    public Provider<EmergencyInformerRepository> emergencyInformerRepositoryProvider;
    public Provider<EmergencyInformerInteractor> emergencyInformerInteractorProvider;
    public Provider<EmergencyInformerModelBuilder> emergencyInformerModelBuilderProvider;
    public Provider<DirectTicketsViewModelProvider> directTicketsViewModelProvider;
    public Provider<ResultsViewModelBuilder> resultsViewModelBuilderProvider;
    public Provider<SearchResultsRepository> searchResultsRepositoryProvider;
    public Provider<SortingTypeRepository> sortTypeRepositoryProvider;
    public Provider<GetSortingTypeUseCase> getSortingTypeUseCaseProvider;
    // Wraps whatever CachedResultsInfo the builder received, and that value may be null.
    // InstanceFactory.createNullable returns that null from get() instead of rejecting it.
    public Provider<CachedResultsInfo> cachedResultsInfoProvider;
    // Holds a DoubleCheck wrapper, so one ResultsInteractor exists per component. It is shared by
    // subscriptionManageDelegateProvider and resultsPresenterProvider.
    public Provider<ResultsInteractor> resultsInteractorProvider;
    public Provider<BrandTicketBuyInfoFactory> brandTicketBuyInfoFactoryProvider;
    public Provider<BusProvider> eventBusProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;
    public Provider<FiltersStatistics> filtersStatisticsProvider;
    public Provider<FiltersStatsPersistentData> filtersStatsPersistentDataProvider;
    public Provider<FiltersStatisticsInteractor> filtersStatisticsInteractorProvider;
    public Provider<EmergencyInformerStatistics> emergencyInformerStatisticsProvider;
    public Provider<EmergencyInformerStatisticsInteractor> emergencyInformerStatisticsInteractorProvider;
    public Provider<PerformanceTracker> performanceTrackerProvider;
    public Provider<ResultsDirectTicketsStatistics> directTicketsStatisticsProvider;
    public Provider<AsAppStatistics> asAppStatisticsProvider;
    public Provider<BaggageInfoRepository> baggageInfoRepositoryProvider;
    public Provider<BuyStatisticsPersistentData> browserStatisticsPersistentDataProvider;
    public Provider<StatisticsMapper> statisticsMapperProvider;
    public Provider<BrowserStatistics> browserStatisticsProvider;
    public Provider<ProfileStorage> profileStorageProvider;
    public Provider<DocumentsRepository> documentsRepositoryProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<BrowserStatisticsInteractor> browserStatisticsInteractorProvider;
    public Provider<ResultsStatistics> resultsStatisticsProvider;
    public Provider<TicketStatistics> ticketStatisticsProvider;
    public Provider<TicketInfoStatesRepository> ticketInfoStatesRepositoryProvider;
    public Provider<CurrenciesRepository> currenciesRepositoryProvider;
    public Provider<SearchResultsExpirationInteractor> searchResultsExpirationInteractorProvider;
    public Provider<ClientBadgesRepository> clientBadgesRepositoryProvider;
    public Provider<TicketBaggageMapper> ticketBaggageMapperProvider;
    public Provider<ResultsStatisticsInteractor> resultsStatisticsInteractorProvider;
    public Provider<BuyRepository> buyRepositoryProvider;
    public Provider<AuthRouter> authRouterProvider;
    public Provider<CommonSubscriptionsRepository> commonSubscriptionsRepositoryProvider;
    public Provider<DirectionSubscriptionsRepository> directionSubscriptionsRepositoryProvider;
    public Provider<SubscriptionManageInteractor> subscriptionManageInteractorProvider;
    public Provider<SubscriptionAvailabilityInteractor> subscriptionAvailabilityInteractorProvider;
    // DoubleCheck-cached, so there is one delegate per component. It receives the cached
    // interactor and router, and it is handed to the presenter factory.
    public Provider<SubscriptionManageDelegate> subscriptionManageDelegateProvider;
    public Provider<GateScriptsRepository> gateScriptsRepositoryProvider;
    public Provider<DevSettings> devSettingsProvider;
    public Provider<PlacesRepository> placesRepositoryProvider;
    public Provider<SearchingStringBuilder> searchingStringBuilderProvider;
    public Provider<IsDirectFilterEnabledInteractor> isDirectFilterEnabledInteractorProvider;
    public Provider<ClearFilterPresetsUseCase> clearFilterPresetsUseCaseProvider;
    public Provider<ResetFiltersAndPresetsUseCase> resetFiltersAndPresetsUseCaseProvider;
    public Provider<ResetFiltersInteractor> resetFiltersInteractorProvider;
    public Provider<ResetSortingTypeUseCase> resetSortingTypeUseCaseProvider;
    public Provider<ResetSortTypeInteractor> resetSortTypeInteractorProvider;
    public Provider<IsPriceCalendarAvailableInteractor> isPriceCalendarAvailableInteractorProvider;
    public Provider<SwapMetropolisFiltersUseCase> swapMetropolisFiltersUseCaseProvider;
    public Provider<SwapAirportFiltersInteractor> swapAirportFiltersInteractorProvider;
    public Provider<SearchStartInteractor> searchStartInteractorProvider;
    public Provider<EnableDirectFlightsFilterInteractor> enableDirectFlightsFilterInteractorProvider;
    public Provider<EnableSightseeingFilterInteractor> enableSightseeingFilterInteractorProvider;
    public Provider<IsAnyFilterEnabledInteractor> isAnyFilterEnabledInteractorProvider;
    public Provider<IsDeviceOnlineInteractor> isDeviceOnlineInteractorProvider;
    public Provider<DirectFlightsDataInteractor> directFlightsDataInteractorProvider;
    public Provider<GetTicketInteractor> getTicketInteractorProvider;
    public Provider<GetSelectedTicketInteractor> getSelectedTicketInteractorProvider;
    public Provider<TicketInfoStatesInteractor> ticketInfoStatesInteractorProvider;
    public Provider<GetHotelCitySearchParametersUseCase> getHotelCitySearchParametersUseCaseProvider;
    public Provider<LastStartedSearchSignRepository> lastStartedSearchSignRepositoryProvider;
    public Provider<GetLastStartedSearchSignUseCase> getLastStartedSearchSignUseCaseProvider;
    public Provider<Application> applicationProvider;
    public Provider<ObserveConnectivityStatusUseCase> observeConnectivityStatusUseCaseProvider;
    // Top of the graph, cached with DoubleCheck. getPresenter returns the same presenter on every
    // call made on this component instance.
    public Provider<ResultsPresenter> resultsPresenterProvider;

    // Reached only through Builder.build. The third parameter is never read, and build passes null
    // for it. All wiring happens in initialize before the constructor returns, so no field is null
    // once the component exists.
    public DaggerResultsComponent(AppComponent appComponentParam,
                                  CachedResultsInfo cachedResultsInfo, DaggerResultsComponent$1 unused) {
        // Runs once per component instance. The DoubleCheck and SingleCheck wrappers are therefore
        // created once, and their caches live exactly as long as this component object.
        initialize(appComponentParam, cachedResultsInfo);
    }

    // Shared generated factories pick the type they build by their trailing int argument.
    private void initialize(final AppComponent appComponentParam,
                            final CachedResultsInfo cachedResultsInfo) {
        // The data-source factory is a shared instance with no dependencies of its own.
        // SingleCheck creates the data source on the first get() and keeps it. Unlike DoubleCheck
        // it takes no lock, so two threads racing on that first get() may each build one. This
        // field is set first because ticketInfoStatesRepositoryProvider reads it further down.
        this.providesTicketStatesDataSourceProvider = SingleCheck.provider((Provider) ResultsStatisticsModule_ProvidesTicketStatesDataSourceFactory.InstanceHolder.INSTANCE);
        // Bridges are assigned before the factories that use them. A factory keeps the Provider
        // reference it was handed, so passing a field that is still null would leave that factory
        // holding null. The failure would appear only at get() time.
        this.appRouterProvider = new ru_cyvatix_di_AppComponent_appRouter(appComponentParam);
        this.alternativeFlightsRepositoryProvider = new ru_cyvatix_di_AppComponent_alternativeFlightsRepository(appComponentParam);
        // The assignment inside the argument list sets appPreferencesProvider before
        // PassengerPriceCalculator_Factory.create reads it. The calculator provider built here is
        // later passed to the alternative-flight interactor, the router, the suggestion providers,
        // the mapper, display prices and the metropolis view model.
        this.passengerPriceCalculatorProvider = PassengerPriceCalculator_Factory.create(appPreferencesProvider = new ru_cyvatix_di_AppComponent_appPreferences(appComponentParam));
        this.searchMetricsRepositoryProvider = new ru_cyvatix_di_AppComponent_searchMetricsRepository(appComponentParam);
        this.searchParamsRepositoryProvider = new ru_cyvatix_di_AppComponent_searchParamsRepository(appComponentParam);
        // The factory class name does not match the type stored; the raw cast is what allows that.
        // The four providers passed in (alternative flights repository, passenger price
        // calculator, search metrics, search params) must all already be assigned, and they are,
        // on the lines above.
        alternativeFlightInteractorProvider = (Provider) new BrowserRepository_Factory(alternativeFlightsRepositoryProvider, passengerPriceCalculatorProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, 4);
        hotelsSearchInteractorProvider = new ru_cyvatix_di_AppComponent_hotelsSearchInteractor(appComponentParam);
        blockingPlacesRepositoryProvider = new ru_cyvatix_di_AppComponent_blockingPlacesRepository(appComponentParam);
        stringProvider = new ru_cyvatix_di_AppComponent_stringProvider(appComponentParam);
        // Reads appPreferencesProvider, searchParamsRepositoryProvider and stringProvider. All
        // three must be set first, which is why stringProvider is assigned on the line before. The
        // hint formatter built here feeds only the router.
        passengerPriceHintFormatterProvider = (Provider) new PassengerPriceHintFormatter_Factory(appPreferencesProvider, searchParamsRepositoryProvider, stringProvider, 0);
        this.deviceDataProvider = new ru_cyvatix_di_AppComponent_deviceDataProvider(appComponentParam);
        globalFiltersRouterProvider = new ru_cyvatix_di_AppComponent_globalFiltersRouter(appComponentParam);
        ticketFragmentFactoryProvider = new ru_cyvatix_di_AppComponent_ticketFragmentFactory(appComponentParam);
        // The router is the first DoubleCheck node. It takes eleven providers, all assigned above.
        // The cached router is later passed both to subscriptionManageDelegateProvider and to the
        // presenter, so those two see the same instance.
        resultsRouterProvider = DoubleCheck.provider((Provider) ResultsRouter_Factory.create(appRouterProvider, alternativeFlightInteractorProvider, hotelsSearchInteractorProvider, blockingPlacesRepositoryProvider, passengerPriceCalculatorProvider, passengerPriceHintFormatterProvider, searchParamsRepositoryProvider, deviceDataProvider, stringProvider, globalFiltersRouterProvider, ticketFragmentFactoryProvider));
        searchDashboardProvider = new ru_cyvatix_di_AppComponent_searchDashboard(appComponentParam);
        // Built from the search dashboard alone. It is read only by the presenter, which receives
        // it directly.
        hasSelectedTicketInteractorProvider = (Provider) new AircraftStorage_Factory(searchDashboardProvider, 3);
        searchDataRepositoryProvider = new ru_cyvatix_di_AppComponent_searchDataRepository(appComponentParam);
        // Depends on searchDataRepositoryProvider, assigned on the line before. Like
        // hasSelectedTicketInteractorProvider, it goes straight to the presenter.
        isSearchDataAvailableInteractorProvider = (Provider) new ProfileHomeFragment_Factory(searchDataRepositoryProvider, 2);
        filtersRepositoryProvider = new ru_cyvatix_di_AppComponent_filtersRepository(appComponentParam);
        this.getFilterPresetsRepositoryProvider = new ru_cyvatix_di_AppComponent_getFilterPresetsRepository(appComponentParam);
        // The preset chain must be built in order: repository bridge, then this get-presets use
        // case, then the has-presets use case that wraps it. This use case is also read later by
        // isDirectFilterEnabledInteractorProvider.
        this.getFilterPresetsUseCaseProvider = (Provider) GetGatesInfoUseCase_Factory.createForFilterPresets(getFilterPresetsRepositoryProvider);
        // Wraps the get-presets use case assigned just above. Its only consumer is
        // resultsInteractorProvider.
        hasFilterPresetsUseCaseProvider = (Provider) VibeFilterInteractor_Factory.createForFilterPresets(getFilterPresetsUseCaseProvider);
        searchInfoProvider = new ru_cyvatix_di_AppComponent_searchInfo(appComponentParam);
        badgesInteractorProvider = new ru_cyvatix_di_AppComponent_badgesInteractor(appComponentParam);
        brandTicketRepositoryProvider = new ru_cyvatix_di_AppComponent_brandTicketRepository(appComponentParam);
        planesRepositoryProvider = new ru_cyvatix_di_AppComponent_planesRepository(appComponentParam);
        resultsStatsPersistentDataProvider = new ru_cyvatix_di_AppComponent_resultsStatsPersistentData(appComponentParam);
        searchStatisticsProvider = new ru_cyvatix_di_AppComponent_searchStatistics(appComponentParam);
        // Needs badgesInteractorProvider, assigned a few lines above. The sort factory built here
        // feeds only the search statistics interactor.
        sortFactoryProvider = (Provider) SortFactory_Factory.create(badgesInteractorProvider);
        statsPrefsRepositoryProvider = new ru_cyvatix_di_AppComponent_statsPrefsRepository(appComponentParam);
        subscriptionsDBHandlerProvider = new ru_cyvatix_di_AppComponent_subscriptionsDBHandler(appComponentParam);
        // Built from two shared factory instances that have no dependencies of their own. The
        // resulting use case is read only by searchStatisticsInteractorProvider.
        countTicketsRestrictionsDistributionUseCaseProvider = (Provider) StarRatingFilterPresenter_Factory.create(DetectIfTicketUncertainUseCase_Factory.InstanceHolder.INSTANCE, DetectIfTicketUnreliableUseCase_Factory.InstanceHolder.INSTANCE);
        // Joins twelve providers, all assigned above, including the sort factory and the
        // restriction-distribution use case built just before. It is not cached here, and its only
        // reader is resultsInteractorProvider.
        searchStatisticsInteractorProvider = (Provider) SearchStatisticsInteractor_Factory.create(badgesInteractorProvider, brandTicketRepositoryProvider, deviceDataProvider, planesRepositoryProvider, resultsStatsPersistentDataProvider, searchDataRepositoryProvider, searchMetricsRepositoryProvider, searchStatisticsProvider, sortFactoryProvider, statsPrefsRepositoryProvider, subscriptionsDBHandlerProvider, countTicketsRestrictionsDistributionUseCaseProvider);
        appBuildInfoProvider = new ru_cyvatix_di_AppComponent_appBuildInfo(appComponentParam);
        firebaseRemoteConfigRepositoryProvider = new ru_cyvatix_di_AppComponent_firebaseRemoteConfigRepository(appComponentParam);
        // This provider and cheaperRoutesSuggestionProvider take the same four providers. Unlike
        // the interactor factory above, the first of them is alternativeFlightInteractorProvider,
        // not the repository. cheaperDatesSuggestionProvider feeds only the tip cards provider.
        cheaperDatesSuggestionProvider = (Provider) new BadgesInteractor_Factory(alternativeFlightInteractorProvider, passengerPriceCalculatorProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, 6);
        // Besides the tip cards provider, this suggestion provider is also passed directly to the
        // presenter. That makes it one of the few providers reaching the presenter both through a
        // builder and on its own.
        cheaperRoutesSuggestionProvider = (Provider) new AsAppStatistics_Factory(alternativeFlightInteractorProvider, passengerPriceCalculatorProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, 7);
        alternativeDirectFlightsRepositoryProvider = new ru_cyvatix_di_AppComponent_alternativeDirectFlightsRepository(appComponentParam);
        // Reads alternativeDirectFlightsRepositoryProvider, assigned on the line before. That
        // repository is read again later by directFlightsDataInteractorProvider.
        directDatesSuggestionProvider = (Provider) new SafetyDataViewModel_Factory(alternativeDirectFlightsRepositoryProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, 2);
        // Built from search params and blocking places only. It is one of the four inputs of the
        // tip cards provider below.
        hotelsSearchSuggestionProvider = (Provider) new StatisticsModule_ProvideStatisticsMapperFactory(searchParamsRepositoryProvider, blockingPlacesRepositoryProvider, 3);
        // Needs all four suggestion providers above to be set, otherwise null would be captured.
        // Its output is read only by resultsViewModelBuilderProvider.
        hackedTipCardsProvider = (Provider) new GalleryPresenter_Factory(cheaperDatesSuggestionProvider, cheaperRoutesSuggestionProvider, directDatesSuggestionProvider, hotelsSearchSuggestionProvider, 5);
        // Maps suggestions using blocking places, the passenger price calculator and search
        // params. Its single reader is the view-model builder.
        resultsSuggestionViewModelMapperProvider = (Provider) new SupportRouter_Factory(blockingPlacesRepositoryProvider, passengerPriceCalculatorProvider, searchParamsRepositoryProvider, 2);
        // Needs only stringProvider. The badge mapper built here is one input of
        // ticketViewStateProvider.
        this.badgeViewStateMapperProvider = (Provider) BuildLaunchIntentUseCaseImpl_Factory.create$2(stringProvider);
        airportChangeLayoverCheckerProvider = new ru_cyvatix_di_AppComponent_airportChangeLayoverChecker(appComponentParam);
        overnightLayoverCheckerProvider = new ru_cyvatix_di_AppComponent_overnightLayoverChecker(appComponentParam);
        shortLayoverCheckerProvider = new ru_cyvatix_di_AppComponent_shortLayoverChecker(appComponentParam);
        // Combines the three layover-checker bridges from the lines above with blocking places.
        // The result is another input of ticketViewStateProvider.
        segmentViewStateProvider = (Provider) SearchAnalytics_Factory.create$8(airportChangeLayoverCheckerProvider, overnightLayoverCheckerProvider, shortLayoverCheckerProvider, blockingPlacesRepositoryProvider);
        this.priceFormatterProvider = new ru_cyvatix_di_AppComponent_priceFormatter(appComponentParam);
        this.priceCurrencyConverterProvider = new ru_cyvatix_di_AppComponent_priceCurrencyConverter(appComponentParam);
        // Maps display prices from the formatter, the currency converter and the passenger price
        // calculator. The converter bridge is read again by resultsStatisticsInteractorProvider,
        // and the formatter by metropolisViewModelProvider.
        this.displayPriceViewStateMapperProvider = (Provider) PassengerPriceHintFormatter_Factory.create(priceFormatterProvider, priceCurrencyConverterProvider, passengerPriceCalculatorProvider);
        // Joins build info, the badge, segment and display-price mappers, and app preferences.
        // Both advertTicketViewModelProvider and resultsViewModelBuilderProvider read it, so both
        // must be assigned after this line.
        this.ticketViewStateProvider = (Provider) new EmailIntentWrapper_Factory(appBuildInfoProvider, badgeViewStateMapperProvider, segmentViewStateProvider, displayPriceViewStateMapperProvider, appPreferencesProvider, 18);
        // Combines search params, the ticket view state, brand tickets and badges. Its only reader
        // is the view-model builder.
        advertTicketViewModelProvider = (Provider) new ProfileHomeViewModel_Factory(searchParamsRepositoryProvider, ticketViewStateProvider, brandTicketRepositoryProvider, badgesInteractorProvider, 7);
        mediaBannerRepositoryProvider = new ru_cyvatix_di_AppComponent_mediaBannerRepository(appComponentParam);
        featureFlagsRepositoryProvider = new ru_cyvatix_di_AppComponent_featureFlagsRepository(appComponentParam);
        remoteConfigRepositoryProvider = new ru_cyvatix_di_AppComponent_remoteConfigRepository(appComponentParam);
        // Decides banner configuration from feature flags and remoteConfigRepositoryProvider, not
        // the Firebase remote-config bridge. It feeds only advertViewModelProvider.
        this.shouldUseBannerConfigUseCaseProvider = (Provider) new ShouldUseBannerConfigUseCase_Factory(featureFlagsRepositoryProvider, remoteConfigRepositoryProvider, 0);
        firebaseAbTestsRepositoryProvider = new ru_cyvatix_di_AppComponent_firebaseAbTestsRepository(appComponentParam);
        getBannerConfigurationUseCaseProvider = new ru_cyvatix_di_AppComponent_getBannerConfigurationUseCase(appComponentParam);
        // Combines the media banner repository, the banner-config decision, the A/B tests
        // repository, build info and the banner configuration use case. The media banner bridge is
        // also passed straight to the presenter.
        advertViewModelProvider = (Provider) new EmailIntentWrapper_Factory(mediaBannerRepositoryProvider, shouldUseBannerConfigUseCaseProvider, firebaseAbTestsRepositoryProvider, appBuildInfoProvider, getBannerConfigurationUseCaseProvider, 17);
        countDeltaBetweenOneAirportAndMetropolianUseCaseProvider = new ru_cyvatix_di_AppComponent_countDeltaBetweenOneAirportAndMetropolianUseCase(appComponentParam);
        // Combines filters, search data, the metropolis price-delta use case, the price formatter
        // and the passenger price calculator. It is read by the view-model builder only.
        metropolisViewModelProvider = (Provider) new SearchRouter_Factory(filtersRepositoryProvider, searchDataRepositoryProvider, countDeltaBetweenOneAirportAndMetropolianUseCaseProvider, priceFormatterProvider, passengerPriceCalculatorProvider, 15);
        // Built from search metrics alone and consumed only by the view-model builder.
        sightseeingTicketsTipViewModelProvider = (Provider) new DevSettingsViewModel_Factory(searchMetricsRepositoryProvider, 2);
        // Built from search data alone and also consumed only by the view-model builder.
        softFiltersViewModelProvider = (Provider) new AppPreferencesImpl_Factory(searchDataRepositoryProvider, 2);
        this.colorProvider = new ru_cyvatix_di_AppComponent_colorProvider(appComponentParam);
        // Takes two dependency-free shared factory instances plus strings, colors and search
        // params. colorProvider is assigned on the line before because this is its only consumer.
        ticketsPlaceholdersBuilderProvider = (Provider) new SearchRouter_Factory(BadgePlaceholderViewModelProvider_Factory.InstanceHolder.INSTANCE, TicketPlaceholderViewModelProvider_Factory.InstanceHolder.INSTANCE, stringProvider, colorProvider, searchParamsRepositoryProvider, 14);
        emergencyInformerRepositoryProvider = new ru_cyvatix_di_AppComponent_emergencyInformerRepository(appComponentParam);
        // Emergency informer chain, built in order: repository bridge, then this interactor, then
        // the model builder. The repository bridge is read once more by
        // emergencyInformerStatisticsInteractorProvider.
        emergencyInformerInteractorProvider = (Provider) CyvatixSdkModule_ProvideCyvatixSDKFactory.create$1(emergencyInformerRepositoryProvider);
        // Pairs the interactor above with a shared EmergencyInformerModelProvider factory
        // instance. Its output is an input of the view-model builder.
        emergencyInformerModelBuilderProvider = (Provider) new NetworkModule_ProvideMailingServiceFactory(emergencyInformerInteractorProvider, EmergencyInformerModelProvider_Factory.InstanceHolder.INSTANCE);
        directTicketsViewModelProvider = new ru_cyvatix_di_AppComponent_directTicketsViewModelProvider(appComponentParam);
        // The widest join before the interactor: eighteen providers, all assigned above, covering
        // every view-model, tip and placeholder provider. Moving any of them below this line would
        // capture null. Its output is read only by resultsInteractorProvider.
        resultsViewModelBuilderProvider = (Provider) CalbelorActivityDelegate_Factory.create$2(appBuildInfoProvider, badgesInteractorProvider, filtersRepositoryProvider, firebaseRemoteConfigRepositoryProvider, searchDataRepositoryProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, hackedTipCardsProvider, resultsSuggestionViewModelMapperProvider, ticketViewStateProvider, advertTicketViewModelProvider, advertViewModelProvider, metropolisViewModelProvider, sightseeingTicketsTipViewModelProvider, softFiltersViewModelProvider, ticketsPlaceholdersBuilderProvider, emergencyInformerModelBuilderProvider, directTicketsViewModelProvider);
        searchResultsRepositoryProvider = new ru_cyvatix_di_AppComponent_searchResultsRepository(appComponentParam);
        sortTypeRepositoryProvider = new ru_cyvatix_di_AppComponent_sortTypeRepository(appComponentParam);
        // Wraps sortTypeRepositoryProvider, assigned on the line before. The repository itself is
        // also passed to resultsInteractorProvider and, later, to the reset-sorting use case.
        getSortingTypeUseCaseProvider = (Provider) RemoveFlag_Factory.create(sortTypeRepositoryProvider);
        // Must be set before the interactor factory below, which receives it. When the builder got
        // no CachedResultsInfo, get() here yields null without throwing.
        cachedResultsInfoProvider = InstanceFactory.createNullable(cachedResultsInfo);
        // One ResultsInteractor per component via DoubleCheck. It takes filters, the presets
        // check, search info and dashboard, search params, search statistics, the view-model
        // builder, search results, sorting and the cached info. The interactor is later given to
        // both the subscription delegate and the presenter, so they act on one instance.
        this.resultsInteractorProvider = DoubleCheck.provider((Provider) ResultsRouter_Factory.create$2(filtersRepositoryProvider, hasFilterPresetsUseCaseProvider, searchInfoProvider, searchDashboardProvider, searchParamsRepositoryProvider, searchStatisticsInteractorProvider, resultsViewModelBuilderProvider, searchResultsRepositoryProvider, sortTypeRepositoryProvider, getSortingTypeUseCaseProvider, cachedResultsInfoProvider));
        brandTicketBuyInfoFactoryProvider = new ru_cyvatix_di_AppComponent_brandTicketBuyInfoFactory(appComponentParam);
        eventBusProvider = new ru_cyvatix_di_AppComponent_eventBus(appComponentParam);
        statisticsTrackerProvider = new ru_cyvatix_di_AppComponent_statisticsTracker(appComponentParam);
        // Filters statistics chain: the tracker bridge feeds this statistics object, which then
        // feeds filtersStatisticsInteractorProvider together with the persistent-data, filters and
        // search-params providers.
        filtersStatisticsProvider = (Provider) new GetCountOfFAQUseCase_Factory(statisticsTrackerProvider, 6);
        filtersStatsPersistentDataProvider = new ru_cyvatix_di_AppComponent_filtersStatsPersistentData(appComponentParam);
        // Combines results and filters persistent data, filters statistics, filters and search
        // params. Its only reader is the presenter.
        filtersStatisticsInteractorProvider = (Provider) new EmailIntentWrapper_Factory(resultsStatsPersistentDataProvider, filtersStatisticsProvider, filtersRepositoryProvider, searchParamsRepositoryProvider, filtersStatsPersistentDataProvider, 16);
        // Emergency informer statistics built from the tracker. It is combined with search data
        // and the informer repository on the next line.
        emergencyInformerStatisticsProvider = (Provider) new CopyToClipboardUseCase_Factory(statisticsTrackerProvider, 2);
        // Its single consumer is the presenter.
        emergencyInformerStatisticsInteractorProvider = (Provider) new NetworkModule_ProvideNotificationServiceFactory(searchDataRepositoryProvider, emergencyInformerRepositoryProvider, emergencyInformerStatisticsProvider, 2);
        performanceTrackerProvider = new ru_cyvatix_di_AppComponent_performanceTracker(appComponentParam);
        directTicketsStatisticsProvider = new ru_cyvatix_di_AppComponent_directTicketsStatistics(appComponentParam);
        asAppStatisticsProvider = new ru_cyvatix_di_AppComponent_asAppStatistics(appComponentParam);
        baggageInfoRepositoryProvider = new ru_cyvatix_di_AppComponent_baggageInfoRepository(appComponentParam);
        browserStatisticsPersistentDataProvider = new ru_cyvatix_di_AppComponent_browserStatisticsPersistentData(appComponentParam);
        statisticsMapperProvider = new ru_cyvatix_di_AppComponent_statisticsMapper(appComponentParam);
        // Built from browser persistent data, search statistics, the statistics mapper and the
        // tracker. It feeds only the browser statistics interactor below.
        browserStatisticsProvider = (Provider) new ProfileHomeViewModel_Factory(browserStatisticsPersistentDataProvider, searchStatisticsProvider, statisticsMapperProvider, statisticsTrackerProvider, 6);
        profileStorageProvider = new ru_cyvatix_di_AppComponent_profileStorage(appComponentParam);
        documentsRepositoryProvider = new ru_cyvatix_di_AppComponent_documentsRepository(appComponentParam);
        rxSchedulersProvider = new ru_cyvatix_di_AppComponent_rxSchedulers(appComponentParam);
        // Needs eight providers: app statistics, baggage, browser statistics and persistent data,
        // results persistent data, profile storage, documents and schedulers. Its only reader is
        // resultsStatisticsInteractorProvider.
        browserStatisticsInteractorProvider = (Provider) SearchStatistics_Factory.createBrowserStatisticsInteractorFactory(asAppStatisticsProvider, baggageInfoRepositoryProvider, browserStatisticsProvider, browserStatisticsPersistentDataProvider, resultsStatsPersistentDataProvider, profileStorageProvider, documentsRepositoryProvider, rxSchedulersProvider);
        // This and ticketStatisticsProvider both wrap the statistics tracker. Each is read only by
        // resultsStatisticsInteractorProvider.
        resultsStatisticsProvider = (Provider) new AppModule_ProvideAppRouterFactory(statisticsTrackerProvider, 4);
        ticketStatisticsProvider = (Provider) new CyvatixSdkModule_ProvideCyvatixSDKFactory(statisticsTrackerProvider, 3);
        // Uses the SingleCheck data source from the first step of initialize, which is why that
        // field is assigned first. The repository itself is not cached here, so its two readers
        // may get different repository objects. They still sit over the same cached data source.
        this.ticketInfoStatesRepositoryProvider = (Provider) new CopyToClipboardUseCase_Factory(providesTicketStatesDataSourceProvider, 5);
        currenciesRepositoryProvider = new ru_cyvatix_di_AppComponent_currenciesRepository(appComponentParam);
        // Built from search params alone and read only by the results statistics interactor.
        this.searchResultsExpirationInteractorProvider = (Provider) new SearchAnalyticsPreferences_Factory(searchParamsRepositoryProvider, 5);
        clientBadgesRepositoryProvider = new ru_cyvatix_di_AppComponent_clientBadgesRepository(appComponentParam);
        // Wraps a shared BaggageMapper factory instance that has no dependencies. Its single
        // consumer is the results statistics interactor.
        ticketBaggageMapperProvider = (Provider) new FragmentModule_ProvideMainActivityProviderFactory(BaggageMapper_Factory.InstanceHolder.INSTANCE, 4);
        // Joins thirteen providers, all assigned above, including the ticket-states repository and
        // the browser statistics interactor. The interactor built here goes only to the presenter.
        resultsStatisticsInteractorProvider = (Provider) SearchPresenter_Factory.create$4(brandTicketRepositoryProvider, browserStatisticsInteractorProvider, resultsStatisticsProvider, resultsStatsPersistentDataProvider, searchDataRepositoryProvider, searchParamsRepositoryProvider, priceCurrencyConverterProvider, ticketStatisticsProvider, ticketInfoStatesRepositoryProvider, currenciesRepositoryProvider, searchResultsExpirationInteractorProvider, clientBadgesRepositoryProvider, ticketBaggageMapperProvider);
        buyRepositoryProvider = new ru_cyvatix_di_AppComponent_buyRepository(appComponentParam);
        authRouterProvider = new ru_cyvatix_di_AppComponent_authRouter(appComponentParam);
        commonSubscriptionsRepositoryProvider = new ru_cyvatix_di_AppComponent_commonSubscriptionsRepository(appComponentParam);
        directionSubscriptionsRepositoryProvider = new ru_cyvatix_di_AppComponent_directionSubscriptionsRepository(appComponentParam);
        // Combines the common and direction subscription repositories with search params and
        // device data. Its only reader is the subscription delegate.
        subscriptionManageInteractorProvider = (Provider) new SubscriptionManageInteractor_Factory(commonSubscriptionsRepositoryProvider, directionSubscriptionsRepositoryProvider, searchParamsRepositoryProvider, deviceDataProvider, 0);
        // Depends on build info alone and is consumed by the subscription delegate.
        subscriptionAvailabilityInteractorProvider = (Provider) CyvatixDbManager_Factory.create(appBuildInfoProvider);
        // Cached with DoubleCheck. It takes the cached interactor and router providers, so it must
        // come after both, and it shares their instances with the presenter. It also reads auth
        // routing, profile storage, search params, the Firebase remote-config bridge and the two
        // subscription helpers above.
        subscriptionManageDelegateProvider = DoubleCheck.provider((Provider) SearchStatistics_Factory.createSubscriptionManageDelegateFactory(resultsInteractorProvider, resultsRouterProvider, authRouterProvider, profileStorageProvider, searchParamsRepositoryProvider, firebaseRemoteConfigRepositoryProvider, subscriptionManageInteractorProvider, subscriptionAvailabilityInteractorProvider));
        gateScriptsRepositoryProvider = new ru_cyvatix_di_AppComponent_gateScriptsRepository(appComponentParam);
        devSettingsProvider = new ru_cyvatix_di_AppComponent_devSettings(appComponentParam);
        placesRepositoryProvider = new ru_cyvatix_di_AppComponent_placesRepository(appComponentParam);
        // placesRepositoryProvider, assigned on the line before, is read nowhere else. The builder
        // built here goes to the presenter.
        searchingStringBuilderProvider = new SearchingStringBuilder_Factory(searchParamsRepositoryProvider, placesRepositoryProvider, stringProvider, 0);
        // Reads the filters repository and the get-presets use case assigned near the start of
        // initialize.
        isDirectFilterEnabledInteractorProvider = (Provider) new NetworkModule_ProvideWeekendsServiceFactory(filtersRepositoryProvider, getFilterPresetsUseCaseProvider, 3);
        // Reset chain, built in order: presets repository, then this clear-presets use case, then
        // the combined filters-and-presets reset, then the reset interactor that also reads search
        // results.
        this.clearFilterPresetsUseCaseProvider = (Provider) GetGateBookingsInfoUseCase_Factory.createForFilterPresets(getFilterPresetsRepositoryProvider);
        this.resetFiltersAndPresetsUseCaseProvider = (Provider) SettingsRouter_Factory.create(filtersRepositoryProvider, clearFilterPresetsUseCaseProvider);
        // Reads searchResultsRepositoryProvider, assigned before the interactor, and the reset use
        // case from the line before.
        resetFiltersInteractorProvider = (Provider) new StatisticsModule_ProvideFirebaseAnalyticsFactory(searchResultsRepositoryProvider, resetFiltersAndPresetsUseCaseProvider, 4);
        // Reset-sorting chain: the sort type repository feeds this use case, which then joins
        // search data in resetSortTypeInteractorProvider.
        resetSortingTypeUseCaseProvider = (Provider) DocumentsRepository_Factory.create$3(sortTypeRepositoryProvider);
        resetSortTypeInteractorProvider = (Provider) new StatisticsModule_ProvidePropertyTrackerFactory(searchDataRepositoryProvider, resetSortingTypeUseCaseProvider, 2);
        // Decides price calendar availability from search params and build info. It goes only to
        // the presenter.
        isPriceCalendarAvailableInteractorProvider = (Provider) new SearchModule_ProvideDefaultSortingTypeFactory(searchParamsRepositoryProvider, appBuildInfoProvider, 3);
        swapMetropolisFiltersUseCaseProvider = new ru_cyvatix_di_AppComponent_swapMetropolisFiltersUseCase(appComponentParam);
        // Combines filters, the metropolis swap use case bridge on the line before, search params
        // and search results.
        swapAirportFiltersInteractorProvider = (Provider) new NearestLocationsProvider_Factory(filtersRepositoryProvider, swapMetropolisFiltersUseCaseProvider, searchParamsRepositoryProvider, searchResultsRepositoryProvider, 7);
        // Starts searches using the dashboard, search params and the event bus. The event bus
        // bridge is also passed directly to the presenter.
        searchStartInteractorProvider = (Provider) new SafetyDataRouter_Factory(searchDashboardProvider, searchParamsRepositoryProvider, eventBusProvider, 2);
        // This and enableSightseeingFilterInteractorProvider take the same two providers, filters
        // and search results, through different factory classes.
        enableDirectFlightsFilterInteractorProvider = (Provider) new SortTicketsUseCase_Factory(filtersRepositoryProvider, searchResultsRepositoryProvider, 2);
        enableSightseeingFilterInteractorProvider = (Provider) new DirectionOffersInteractor_Factory(filtersRepositoryProvider, searchResultsRepositoryProvider, 2);
        // Needs only the filters repository.
        isAnyFilterEnabledInteractorProvider = (Provider) new DirectionOffersRouter_Factory(filtersRepositoryProvider, 4);
        // Assigned without a cast, unlike most nodes, so the compiler checks its type here. Built
        // from device data.
        isDeviceOnlineInteractorProvider = new IsDeviceOnlineInteractor_Factory(deviceDataProvider, 0);
        // Also assigned without a cast. It reads the alternative direct flights repository, which
        // the direct dates suggestion provider reads too.
        directFlightsDataInteractorProvider = new DirectFlightsDataInteractor_Factory(alternativeDirectFlightsRepositoryProvider, 0);
        getTicketInteractorProvider = new ru_cyvatix_di_AppComponent_getTicketInteractor(appComponentParam);
        // Combines the dashboard with the get-ticket interactor bridge. That bridge is also handed
        // to the presenter on its own.
        getSelectedTicketInteractorProvider = (Provider) new ExploreStatistics_Factory(searchDashboardProvider, getTicketInteractorProvider, 3);
        // Reads the ticket-states repository, so it shares the SingleCheck data source with the
        // results statistics interactor.
        ticketInfoStatesInteractorProvider = (Provider) new TicketInfoStatesInteractor_Factory(ticketInfoStatesRepositoryProvider, 0);
        getHotelCitySearchParametersUseCaseProvider = GetHotelCitySearchParametersUseCase_Factory.create(searchParamsRepositoryProvider);
        lastStartedSearchSignRepositoryProvider = new ru_cyvatix_di_AppComponent_lastStartedSearchSignRepository(appComponentParam);
        // The last-started-search-sign repository bridge on the line before is read only here.
        getLastStartedSearchSignUseCaseProvider = (Provider) RateUsAnalytics_Factory.create$1(lastStartedSearchSignRepositoryProvider);
        applicationProvider = new ru_cyvatix_di_AppComponent_application(appComponentParam);
        // Watches connectivity using the Application bridge from the line before, which has no
        // other reader.
        observeConnectivityStatusUseCaseProvider = RateUsAnalytics_Factory.create$3(applicationProvider);
        // Last node of the graph. It reads forty-one providers, so it has to stay at the end of
        // initialize. The router, interactor and subscription delegate reach it as the shared
        // DoubleCheck instances. DoubleCheck on this wrapper makes getPresenter return one
        // presenter per component.
        resultsPresenterProvider = DoubleCheck.provider((Provider) new SearchManager_Factory(resultsRouterProvider, hasSelectedTicketInteractorProvider, isSearchDataAvailableInteractorProvider, resultsInteractorProvider, brandTicketBuyInfoFactoryProvider, brandTicketRepositoryProvider, appBuildInfoProvider, cheaperRoutesSuggestionProvider, eventBusProvider, filtersStatisticsInteractorProvider, emergencyInformerStatisticsInteractorProvider, mediaBannerRepositoryProvider, performanceTrackerProvider, searchDataRepositoryProvider, searchParamsRepositoryProvider, statisticsTrackerProvider, directTicketsStatisticsProvider, resultsStatisticsInteractorProvider, buyRepositoryProvider, subscriptionManageDelegateProvider, gateScriptsRepositoryProvider, devSettingsProvider, featureFlagsRepositoryProvider, searchingStringBuilderProvider, isDirectFilterEnabledInteractorProvider, resetFiltersInteractorProvider, resetSortTypeInteractorProvider, isPriceCalendarAvailableInteractorProvider, swapAirportFiltersInteractorProvider, searchStartInteractorProvider, enableDirectFlightsFilterInteractorProvider, enableSightseeingFilterInteractorProvider, isAnyFilterEnabledInteractorProvider, isDeviceOnlineInteractorProvider, directFlightsDataInteractorProvider, getTicketInteractorProvider, getSelectedTicketInteractorProvider, ticketInfoStatesInteractorProvider, getHotelCitySearchParametersUseCaseProvider, getLastStartedSearchSignUseCaseProvider, observeConnectivityStatusUseCaseProvider, 1));
    }

    @Override
    public ResultsPresenter getPresenter() {
        return this.resultsPresenterProvider.get();
    }

    // Forwards airportChangeLayoverChecker to the segment view state provider.
    public static final class ru_cyvatix_di_AppComponent_airportChangeLayoverChecker implements Provider {
        /**
         * Each bridge class keeps only this AppComponent reference and holds no cached value.
         * Every get() goes back to the AppComponent, and whether that returns one shared object is
         * decided there.
         */
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_airportChangeLayoverChecker(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            // Objects.requireNonNull throws NullPointerException with this message when the
            // AppComponent method returns null. The failure is raised at get() time, not while
            // initialize wires the graph. Every bridge below follows this same rule.
            return Objects.requireNonNull(appComponent.airportChangeLayoverChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // In this component it is read by directDatesSuggestionProvider and
    // directFlightsDataInteractorProvider.
    public static final class ru_cyvatix_di_AppComponent_alternativeDirectFlightsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_alternativeDirectFlightsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.alternativeDirectFlightsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the alternative-flight interactor factory. The suggestion providers use that
    // interactor rather than this repository.
    public static final class ru_cyvatix_di_AppComponent_alternativeFlightsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_alternativeFlightsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.alternativeFlightsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the ticket view state, advert view model, view-model builder, subscription
    // availability check, price-calendar check and the presenter.
    public static final class ru_cyvatix_di_AppComponent_appBuildInfo implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_appBuildInfo(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read by the passenger price calculator, the hint formatter and the ticket view state. One
    // instance of this bridge serves all three.
    public static final class ru_cyvatix_di_AppComponent_appPreferences implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_appPreferences(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its only reader is the results router factory.
    public static final class ru_cyvatix_di_AppComponent_appRouter implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_appRouter(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds only the connectivity-status use case.
    public static final class ru_cyvatix_di_AppComponent_application implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_application(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the browser statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_asAppStatistics implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_asAppStatistics(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.asAppStatistics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the subscription delegate.
    public static final class ru_cyvatix_di_AppComponent_authRouter implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_authRouter(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.authRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the sort factory, the search statistics interactor, the advert ticket view model and
    // the view-model builder.
    public static final class ru_cyvatix_di_AppComponent_badgesInteractor implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_badgesInteractor(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.badgesInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the browser statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_baggageInfoRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_baggageInfoRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.baggageInfoRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the router, the hotels suggestion provider, the suggestion mapper and the segment view
    // state.
    public static final class ru_cyvatix_di_AppComponent_blockingPlacesRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_blockingPlacesRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.blockingPlacesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the presenter.
    public static final class ru_cyvatix_di_AppComponent_brandTicketBuyInfoFactory implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_brandTicketBuyInfoFactory(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.brandTicketBuyInfoFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the search statistics interactor, the advert ticket view model, the results statistics
    // interactor and the presenter.
    public static final class ru_cyvatix_di_AppComponent_brandTicketRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_brandTicketRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.brandTicketRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its value is typed BuyStatisticsPersistentData. It is read by both browserStatisticsProvider
    // and the browser statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_browserStatisticsPersistentData implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_browserStatisticsPersistentData(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.browserStatisticsPersistentData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the presenter.
    public static final class ru_cyvatix_di_AppComponent_buyRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_buyRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.buyRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the results statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_clientBadgesRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_clientBadgesRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.clientBadgesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the placeholder builder.
    public static final class ru_cyvatix_di_AppComponent_colorProvider implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_colorProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.colorProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the subscription manage interactor alongside the direction subscriptions bridge.
    public static final class ru_cyvatix_di_AppComponent_commonSubscriptionsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_commonSubscriptionsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.commonSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its only reader is the metropolis view model provider.
    public static final class ru_cyvatix_di_AppComponent_countDeltaBetweenOneAirportAndMetropolianUseCase
            implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_countDeltaBetweenOneAirportAndMetropolianUseCase(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.countDeltaBetweenOneAirportAndMetropolianUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the results statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_currenciesRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_currenciesRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.currenciesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the router, the search statistics interactor, the subscription manage interactor and
    // the device-online interactor.
    public static final class ru_cyvatix_di_AppComponent_deviceDataProvider implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_deviceDataProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the presenter.
    public static final class ru_cyvatix_di_AppComponent_devSettings implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_devSettings(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.devSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the presenter.
    public static final class ru_cyvatix_di_AppComponent_directTicketsStatistics implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_directTicketsStatistics(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.directTicketsStatistics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its only reader is the view-model builder.
    public static final class ru_cyvatix_di_AppComponent_directTicketsViewModelProvider implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_directTicketsViewModelProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.directTicketsViewModelProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the subscription manage interactor.
    public static final class ru_cyvatix_di_AppComponent_directionSubscriptionsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_directionSubscriptionsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.directionSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the browser statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_documentsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_documentsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read by the emergency informer interactor and the emergency informer statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_emergencyInformerRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_emergencyInformerRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.emergencyInformerRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the search start interactor and the presenter.
    public static final class ru_cyvatix_di_AppComponent_eventBus implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_eventBus(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the banner-config decision and the presenter.
    public static final class ru_cyvatix_di_AppComponent_featureFlagsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_featureFlagsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // The most widely read filters node. It feeds the metropolis view model, the view-model
    // builder, the results interactor and filters statistics. It also feeds every filter-related
    // interactor: direct-filter check, resets, airport swap, enable direct and sightseeing, and
    // any-filter check.
    public static final class ru_cyvatix_di_AppComponent_filtersRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_filtersRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the filters statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_filtersStatsPersistentData implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_filtersStatsPersistentData(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.filtersStatsPersistentData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the advert view model provider.
    public static final class ru_cyvatix_di_AppComponent_firebaseAbTestsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_firebaseAbTestsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.firebaseAbTestsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // The Firebase remote-config bridge. It feeds the view-model builder and the subscription
    // delegate, not the banner-config decision.
    public static final class ru_cyvatix_di_AppComponent_firebaseRemoteConfigRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_firebaseRemoteConfigRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.firebaseRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the presenter.
    public static final class ru_cyvatix_di_AppComponent_gateScriptsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_gateScriptsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.gateScriptsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the advert view model provider.
    public static final class ru_cyvatix_di_AppComponent_getBannerConfigurationUseCase implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_getBannerConfigurationUseCase(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.getBannerConfigurationUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds both the get-presets and the clear-presets use cases.
    public static final class ru_cyvatix_di_AppComponent_getFilterPresetsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_getFilterPresetsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.getFilterPresetsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the selected-ticket interactor and the presenter directly.
    public static final class ru_cyvatix_di_AppComponent_getTicketInteractor implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_getTicketInteractor(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.getTicketInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its only reader is the results router factory.
    public static final class ru_cyvatix_di_AppComponent_globalFiltersRouter implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_globalFiltersRouter(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.globalFiltersRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its only reader is the results router factory.
    public static final class ru_cyvatix_di_AppComponent_hotelsSearchInteractor implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_hotelsSearchInteractor(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the last-started-search-sign use case.
    public static final class ru_cyvatix_di_AppComponent_lastStartedSearchSignRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_lastStartedSearchSignRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.lastStartedSearchSignRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the advert view model and the presenter.
    public static final class ru_cyvatix_di_AppComponent_mediaBannerRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_mediaBannerRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.mediaBannerRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // One of the three layover checkers passed together to the segment view state provider.
    public static final class ru_cyvatix_di_AppComponent_overnightLayoverChecker implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_overnightLayoverChecker(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.overnightLayoverChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Passed only to the presenter.
    public static final class ru_cyvatix_di_AppComponent_performanceTracker implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_performanceTracker(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.performanceTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the searching string builder.
    public static final class ru_cyvatix_di_AppComponent_placesRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_placesRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.placesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the search statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_planesRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_planesRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.planesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds display price mapping and the results statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_priceCurrencyConverter implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_priceCurrencyConverter(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.priceCurrencyConverter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds display price mapping and the metropolis view model.
    public static final class ru_cyvatix_di_AppComponent_priceFormatter implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_priceFormatter(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.priceFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read by the browser statistics interactor and the subscription delegate.
    public static final class ru_cyvatix_di_AppComponent_profileStorage implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_profileStorage(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.profileStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // The non-Firebase remote-config bridge, read only by the banner-config decision.
    public static final class ru_cyvatix_di_AppComponent_remoteConfigRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_remoteConfigRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds search, filters, browser and results statistics interactors alike.
    public static final class ru_cyvatix_di_AppComponent_resultsStatsPersistentData implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_resultsStatsPersistentData(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.resultsStatsPersistentData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the browser statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_rxSchedulers implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_rxSchedulers(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the selected-ticket check, the results interactor, the search start interactor and the
    // selected-ticket interactor.
    public static final class ru_cyvatix_di_AppComponent_searchDashboard implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchDashboard(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the search-data check and the search statistics interactor. It also feeds the
    // metropolis and soft filters view models, the view-model builder, the emergency and results
    // statistics interactors, the sort reset and the presenter.
    public static final class ru_cyvatix_di_AppComponent_searchDataRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchDataRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchDataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the results interactor.
    public static final class ru_cyvatix_di_AppComponent_searchInfo implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchInfo(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the alternative-flight interactor, search statistics, the two cheaper suggestion
    // providers, direct dates, sightseeing tips and the view-model builder.
    public static final class ru_cyvatix_di_AppComponent_searchMetricsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchMetricsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchMetricsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // The most widely shared bridge: nearly every interactor, router, view model and statistics
    // node in initialize receives it.
    public static final class ru_cyvatix_di_AppComponent_searchParamsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchParamsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the results interactor, the filter reset, the airport swap and the two enable-filter
    // interactors.
    public static final class ru_cyvatix_di_AppComponent_searchResultsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchResultsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchResultsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read by the search statistics interactor and the browser statistics object.
    public static final class ru_cyvatix_di_AppComponent_searchStatistics implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchStatistics(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.searchStatistics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // One of the three layover checkers passed together to the segment view state provider.
    public static final class ru_cyvatix_di_AppComponent_shortLayoverChecker implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_shortLayoverChecker(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.shortLayoverChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the get-sorting use case, the results interactor and the reset-sorting use case.
    public static final class ru_cyvatix_di_AppComponent_sortTypeRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_sortTypeRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.sortTypeRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by browserStatisticsProvider.
    public static final class ru_cyvatix_di_AppComponent_statisticsMapper implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_statisticsMapper(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.statisticsMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the filters, emergency informer, browser, results and ticket statistics objects, and
    // the presenter directly.
    public static final class ru_cyvatix_di_AppComponent_statisticsTracker implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_statisticsTracker(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the search statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_statsPrefsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_statsPrefsRepository(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Feeds the hint formatter, the router, the badge mapper, the placeholder builder and the
    // searching string builder.
    public static final class ru_cyvatix_di_AppComponent_stringProvider implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_stringProvider(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the search statistics interactor.
    public static final class ru_cyvatix_di_AppComponent_subscriptionsDBHandler implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_subscriptionsDBHandler(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.subscriptionsDBHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read only by the airport-swap interactor.
    public static final class ru_cyvatix_di_AppComponent_swapMetropolisFiltersUseCase implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_swapMetropolisFiltersUseCase(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.swapMetropolisFiltersUseCase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Its only reader is the results router factory.
    public static final class ru_cyvatix_di_AppComponent_ticketFragmentFactory implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_ticketFragmentFactory(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(appComponent.ticketFragmentFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // The entry point for callers. Each call returns a fresh Builder with both inputs unset.
    public static Builder builder() {
        return new Builder();
    }

    // Collects the component's two inputs. Only appComponent is required; build checks it and
    // nothing else.
    public static final class Builder {
        /**
         * Must be set before build, or build throws NullPointerException naming the AppComponent
         * class.
         */
        private AppComponent appComponent;
        /**
         * Stays null if the setter is never called, and build accepts that.
         */
        private CachedResultsInfo cachedResultsInfo;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null right here, so the failure points at this call rather than at build.
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        /** May be null: the results then come from the current search. */
        public Builder cachedResultsInfo(CachedResultsInfo cachedResultsInfo) {
            // No null check: a null value is stored as given and later wrapped by
            // InstanceFactory.createNullable.
            this.cachedResultsInfo = cachedResultsInfo;
            return this;
        }

        /**
         * Each call creates a new component with its own cached router, interactor, delegate and
         * presenter. Two build calls on one Builder therefore give two separate graphs, which
         * share only what the AppComponent itself returns.
         */
        public ResultsComponent build() {
            // The message is built from the canonical class name, so the exception text names the
            // missing AppComponent type.
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            // Passes null for the constructor's unused third parameter.
            return new DaggerResultsComponent(appComponent, cachedResultsInfo, null);
        }
    }
}
