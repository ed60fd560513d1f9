/*
 * Assembles the object graph behind the realtime results presenter. The constructor passes an
 * AppComponent and an optional CachedResultsInfo to initialize, which stores one Provider per
 * dependency in the public fields, each built from providers assigned earlier in the same method.
 * Leaf dependencies mostly come from small nested adapter classes that forward get() to the
 * matching AppComponent method and reject a null result; everything else is a factory layered over
 * those adapters. The results interactor, results router, subscription manage delegate and
 * presenter are wrapped in DoubleCheck, so one component instance hands out one of each, and the
 * ticket-states data source is cached through SingleCheck. No dependency is requested until
 * getPresenter() calls get() on the presenter provider, which pulls the needed chain on demand;
 * callers build the component through Builder, which insists on an AppComponent.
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
import ru.cyvatix.network.NetworkErrorStringComposer;
import ru.cyvatix.network.NetworkErrorStringComposer_Factory;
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
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor;
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor;
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor;
import ru.cyvatix.screen.results.domain.SearchStartInteractor;
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor;
import ru.cyvatix.screen.results.factory.CachedResultsInfo;
import ru.cyvatix.screen.results.presenter.RealtimeResultsPresenter;
import ru.cyvatix.screen.results.presenter.RealtimeResultsPresenter_Factory;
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
 * The one interface method shown, getPresenter, reads only realtimeResultsPresenterProvider, so
 * every other field exists to feed that provider's chain, directly or through intermediate
 * factories.
 */
public final class DaggerRealtimeResultsComponent implements RealtimeResultsComponent {
  /**
   * Fields are public and not final, but replacing one after construction does not rewire
   * anything: each factory received the provider object held in the field at the moment initialize
   * built it. This one is cached with SingleCheck, so every ticket-info repository built from it
   * gets the same data source for the life of the component.
   */
  public Provider<TicketInfoStatesDataSource> providesTicketStatesDataSourceProvider;

  /**
   * Read by the results interactor, the selected-ticket checks, the search-start interactor and
   * the presenter itself, so all of them see whatever dashboard AppComponent returns on each
   * get().
   */
  public Provider<SearchDashboard> searchDashboardProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<FilterPresetsRepository> getFilterPresetsRepositoryProvider;

  public Provider<GetFilterPresetsUseCase> getFilterPresetsUseCaseProvider;

  public Provider<HasFilterPresetsUseCase> hasFilterPresetsUseCaseProvider;

  public Provider<SearchInfo> searchInfoProvider;

  /**
   * The most widely shared input in this component: about two dozen factories, from the suggestion
   * providers to the results router and the presenter, take this same provider.
   */
  public Provider<SearchParamsRepository> searchParamsRepositoryProvider;

  /**
   * Comes from AppComponent, not from BadgesInteractor_Factory; that factory class appears below
   * only as the builder for the cheaper-dates suggestion provider.
   */
  public Provider<BadgesInteractor> badgesInteractorProvider;

  public Provider<BrandTicketRepository> brandTicketRepositoryProvider;

  public Provider<DeviceDataProvider> deviceDataProvider;

  public Provider<PlanesRepository> planesRepositoryProvider;

  public Provider<ResultsStatsPersistentData> resultsStatsPersistentDataProvider;

  public Provider<SearchDataRepository> searchDataRepositoryProvider;

  public Provider<SearchMetricsRepository> searchMetricsRepositoryProvider;

  public Provider<SearchStatistics> searchStatisticsProvider;

  public Provider<SortFactory> sortFactoryProvider;

  public Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;

  public Provider<SubscriptionsDBHandler> subscriptionsDBHandlerProvider;

  public Provider<CountTicketsRestrictionsDistributionUseCase> countTicketsRestrictionsDistributionUseCaseProvider;

  public Provider<SearchStatisticsInteractor> searchStatisticsInteractorProvider;

  public Provider<AppBuildInfo> appBuildInfoProvider;

  /**
   * Holds the firebaseRemoteConfigRepository binding, which goes to the view-model builder and the
   * subscription manage delegate; it is a different AppComponent method from
   * remoteConfigRepositoryProvider even though both yield AsRemoteConfigRepository.
   */
  public Provider<AsRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  public Provider<AlternativeFlightRepository> alternativeFlightsRepositoryProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  /**
   * Built here rather than taken from AppComponent, and needed by the alternative-flight
   * interactor, both cheaper suggestions, the suggestion mapper, the display-price mapper, the
   * metropolis provider and the results router.
   */
  public Provider<PassengerPriceCalculator> passengerPriceCalculatorProvider;

  public Provider<AlternativeFlightInteractor> alternativeFlightInteractorProvider;

  public Provider<CheaperDatesSuggestionProvider> cheaperDatesSuggestionProvider;

  /**
   * Reaches the presenter twice, directly and inside the tip-cards provider; it is not wrapped in
   * DoubleCheck or SingleCheck, so this component does not force the two uses to share one
   * instance.
   */
  public Provider<CheaperRoutesSuggestionProvider> cheaperRoutesSuggestionProvider;

  public Provider<AlternativeDirectFlightsRepository> alternativeDirectFlightsRepositoryProvider;

  public Provider<DirectDatesSuggestionProvider> directDatesSuggestionProvider;

  public Provider<BlockingPlacesRepository> blockingPlacesRepositoryProvider;

  public Provider<HotelsSearchSuggestionProvider> hotelsSearchSuggestionProvider;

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

  /**
   * Shared by the advert-ticket view model provider and the results view-model builder, so it has
   * to be assigned before either of them.
   */
  public Provider<TicketViewStateProvider> ticketViewStateProvider;

  public Provider<AdvertTicketViewModelProvider> advertTicketViewModelProvider;

  public Provider<MediaBannerRepository> mediaBannerRepositoryProvider;

  public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  /**
   * Feeds only the banner-config use case; see firebaseRemoteConfigRepositoryProvider for the
   * other remote-config binding of the same type.
   */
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

  /**
   * Wraps the caller's CachedResultsInfo, which may be null; its single consumer is the results
   * interactor.
   */
  public Provider<CachedResultsInfo> cachedResultsInfoProvider;

  /**
   * DoubleCheck-scoped, so the subscription manage delegate and the presenter both receive the
   * same interactor within one component.
   */
  public Provider<ResultsInteractor> resultsInteractorProvider;

  public Provider<AsAppStatistics> asAppStatisticsProvider;

  public Provider<BaggageInfoRepository> baggageInfoRepositoryProvider;

  public Provider<BuyStatisticsPersistentData> browserStatisticsPersistentDataProvider;

  public Provider<StatisticsMapper> statisticsMapperProvider;

  /**
   * The single tracker behind the browser, results, ticket, filters and emergency-informer
   * statistics, and also passed straight to the presenter.
   */
  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<BrowserStatistics> browserStatisticsProvider;

  public Provider<ProfileStorage> profileStorageProvider;

  public Provider<DocumentsRepository> documentsRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<BrowserStatisticsInteractor> browserStatisticsInteractorProvider;

  public Provider<ResultsStatistics> resultsStatisticsProvider;

  public Provider<TicketStatistics> ticketStatisticsProvider;

  /**
   * Built over the SingleCheck data source, and used by both the results statistics interactor and
   * the ticket-info-states interactor.
   */
  public Provider<TicketInfoStatesRepository> ticketInfoStatesRepositoryProvider;

  public Provider<CurrenciesRepository> currenciesRepositoryProvider;

  public Provider<SearchResultsExpirationInteractor> searchResultsExpirationInteractorProvider;

  public Provider<ClientBadgesRepository> clientBadgesRepositoryProvider;

  public Provider<TicketBaggageMapper> ticketBaggageMapperProvider;

  public Provider<ResultsStatisticsInteractor> resultsStatisticsInteractorProvider;

  public Provider<NetworkErrorStringComposer> networkErrorStringComposerProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider;

  public Provider<PassengerPriceHintFormatter> passengerPriceHintFormatterProvider;

  public Provider<GlobalFiltersRouter> globalFiltersRouterProvider;

  public Provider<TicketFragmentFactory> ticketFragmentFactoryProvider;

  /**
   * DoubleCheck-scoped like the results interactor, and likewise shared by the subscription manage
   * delegate and the presenter.
   */
  public Provider<ResultsRouter> resultsRouterProvider;

  public Provider<HasSelectedTicketInteractor> hasSelectedTicketInteractorProvider;

  public Provider<BrandTicketBuyInfoFactory> brandTicketBuyInfoFactoryProvider;

  public Provider<BusProvider> eventBusProvider;

  public Provider<FiltersStatistics> filtersStatisticsProvider;

  public Provider<FiltersStatsPersistentData> filtersStatsPersistentDataProvider;

  public Provider<FiltersStatisticsInteractor> filtersStatisticsInteractorProvider;

  public Provider<EmergencyInformerStatistics> emergencyInformerStatisticsProvider;

  public Provider<EmergencyInformerStatisticsInteractor> emergencyInformerStatisticsInteractorProvider;

  public Provider<PerformanceTracker> performanceTrackerProvider;

  public Provider<ResultsDirectTicketsStatistics> directTicketsStatisticsProvider;

  public Provider<BuyRepository> buyRepositoryProvider;

  public Provider<AuthRouter> authRouterProvider;

  public Provider<CommonSubscriptionsRepository> commonSubscriptionsRepositoryProvider;

  public Provider<DirectionSubscriptionsRepository> directionSubscriptionsRepositoryProvider;

  public Provider<SubscriptionManageInteractor> subscriptionManageInteractorProvider;

  public Provider<SubscriptionAvailabilityInteractor> subscriptionAvailabilityInteractorProvider;

  /**
   * DoubleCheck-scoped; depends on the scoped interactor and router providers, so it must be
   * assigned after both.
   */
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

  /**
   * Used directly by the presenter and also inside getSelectedTicketInteractorProvider.
   */
  public Provider<GetTicketInteractor> getTicketInteractorProvider;

  public Provider<GetSelectedTicketInteractor> getSelectedTicketInteractorProvider;

  public Provider<TicketInfoStatesInteractor> ticketInfoStatesInteractorProvider;

  public Provider<GetHotelCitySearchParametersUseCase> getHotelCitySearchParametersUseCaseProvider;

  public Provider<LastStartedSearchSignRepository> lastStartedSearchSignRepositoryProvider;

  public Provider<GetLastStartedSearchSignUseCase> getLastStartedSearchSignUseCaseProvider;

  public Provider<Application> applicationProvider;

  public Provider<ObserveConnectivityStatusUseCase> observeConnectivityStatusUseCaseProvider;

  /**
   * The last field assigned; DoubleCheck makes getPresenter() return one presenter per component
   * instance.
   */
  public Provider<RealtimeResultsPresenter> realtimeResultsPresenterProvider;

  /**
   * Public, so it can be called without Builder; then a null AppComponent is not rejected up front
   * and only fails once an adapter's get() calls a method on it.
   */
  public DaggerRealtimeResultsComponent(
      AppComponent appComponentParam,
      CachedResultsInfo cachedResultsInfoParam) {
    // Only wires providers; initialize itself calls no get(), so build() never reaches a
    // dependency or any of the adapters' null checks.
    initialize(appComponentParam, cachedResultsInfoParam);
  }

  // Several bindings share one generated factory class; the trailing int selects which binding it builds.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam,
      final CachedResultsInfo cachedResultsInfoParam) {
    // SingleCheck keeps the first data source it obtains and hands the same one to every later
    // get() on this field.
    this.providesTicketStatesDataSourceProvider = SingleCheck.provider((Provider) ResultsStatisticsModule_ProvidesTicketStatesDataSourceFactory.InstanceHolder.INSTANCE);
    // Adapters are created before the factories that use them because a factory receives the
    // provider object held in the field at construction time; reading a field ahead of its
    // assignment would hand null to that factory.
    this.searchDashboardProvider = new ru_cyvatix_di_AppComponent_searchDashboard(appComponentParam);
    this.stringProvider = new ru_cyvatix_di_AppComponent_stringProvider(appComponentParam);
    this.filtersRepositoryProvider = new ru_cyvatix_di_AppComponent_filtersRepository(appComponentParam);
    this.getFilterPresetsRepositoryProvider = new ru_cyvatix_di_AppComponent_getFilterPresetsRepository(appComponentParam);
    // The (Provider<X>) (Provider) double cast is unchecked because generics are erased, so a
    // factory whose objects are of another type would not fail here, only later with a
    // ClassCastException where the value is used.
    this.getFilterPresetsUseCaseProvider = (Provider<GetFilterPresetsUseCase>) (Provider) GetGatesInfoUseCase_Factory.createForFilterPresets(getFilterPresetsRepositoryProvider);
    // The filter-presets chain must run repository, then get use case, then has use case, since
    // each step passes the field set just before; the has use case later goes into the results
    // interactor and the get use case into the direct-filter check.
    this.hasFilterPresetsUseCaseProvider = (Provider<HasFilterPresetsUseCase>) (Provider) VibeFilterInteractor_Factory.createForFilterPresets(getFilterPresetsUseCaseProvider);
    this.searchInfoProvider = new ru_cyvatix_di_AppComponent_searchInfo(appComponentParam);
    this.searchParamsRepositoryProvider = new ru_cyvatix_di_AppComponent_searchParamsRepository(appComponentParam);
    this.badgesInteractorProvider = new ru_cyvatix_di_AppComponent_badgesInteractor(appComponentParam);
    this.brandTicketRepositoryProvider = new ru_cyvatix_di_AppComponent_brandTicketRepository(appComponentParam);
    this.deviceDataProvider = new ru_cyvatix_di_AppComponent_deviceDataProvider(appComponentParam);
    this.planesRepositoryProvider = new ru_cyvatix_di_AppComponent_planesRepository(appComponentParam);
    this.resultsStatsPersistentDataProvider = new ru_cyvatix_di_AppComponent_resultsStatsPersistentData(appComponentParam);
    this.searchDataRepositoryProvider = new ru_cyvatix_di_AppComponent_searchDataRepository(appComponentParam);
    this.searchMetricsRepositoryProvider = new ru_cyvatix_di_AppComponent_searchMetricsRepository(appComponentParam);
    this.searchStatisticsProvider = new ru_cyvatix_di_AppComponent_searchStatistics(appComponentParam);
    // The raw Provider is assigned without a typed cast; the sort factory is built from the
    // app-wide badges interactor and goes only into the search statistics interactor.
    this.sortFactoryProvider = (Provider) SortFactory_Factory.create(badgesInteractorProvider);
    this.statsPrefsRepositoryProvider = new ru_cyvatix_di_AppComponent_statsPrefsRepository(appComponentParam);
    this.subscriptionsDBHandlerProvider = new ru_cyvatix_di_AppComponent_subscriptionsDBHandler(appComponentParam);
    // The two InstanceHolder.INSTANCE arguments are static factory instances, so the uncertain and
    // unreliable ticket detectors draw nothing from this component or AppComponent.
    this.countTicketsRestrictionsDistributionUseCaseProvider = (Provider<CountTicketsRestrictionsDistributionUseCase>) (Provider) StarRatingFilterPresenter_Factory.create(
        DetectIfTicketUncertainUseCase_Factory.InstanceHolder.INSTANCE,
        DetectIfTicketUnreliableUseCase_Factory.InstanceHolder.INSTANCE);
    // Gathers twelve providers, all assigned above, and its one consumer is the results
    // interactor; argument order has to match the factory's create parameters exactly.
    this.searchStatisticsInteractorProvider = (Provider) SearchStatisticsInteractor_Factory.create(badgesInteractorProvider,
        brandTicketRepositoryProvider, deviceDataProvider, planesRepositoryProvider,
        resultsStatsPersistentDataProvider,
        searchDataRepositoryProvider, searchMetricsRepositoryProvider,
        searchStatisticsProvider,
        sortFactoryProvider,
        statsPrefsRepositoryProvider,
        subscriptionsDBHandlerProvider,
        countTicketsRestrictionsDistributionUseCaseProvider);
    this.appBuildInfoProvider = new ru_cyvatix_di_AppComponent_appBuildInfo(appComponentParam);
    this.firebaseRemoteConfigRepositoryProvider = new ru_cyvatix_di_AppComponent_firebaseRemoteConfigRepository(appComponentParam);
    this.alternativeFlightsRepositoryProvider = new ru_cyvatix_di_AppComponent_alternativeFlightsRepository(appComponentParam);
    this.appPreferencesProvider = new ru_cyvatix_di_AppComponent_appPreferences(appComponentParam);
    // Must be set before the alternative-flight interactor and the suggestion providers that
    // follow, since they all take it as an argument.
    this.passengerPriceCalculatorProvider = PassengerPriceCalculator_Factory.create(appPreferencesProvider);
    // The trailing 4 is read together with its class: BrowserRepository_Factory with 4 yields this
    // interactor, while AppModule_ProvideAppRouterFactory with 4 yields ResultsStatistics further
    // down. The interactor then feeds both cheaper suggestions and the results router.
    this.alternativeFlightInteractorProvider = (Provider<AlternativeFlightInteractor>) (Provider) new BrowserRepository_Factory(alternativeFlightsRepositoryProvider,
        passengerPriceCalculatorProvider,
        searchMetricsRepositoryProvider,
        searchParamsRepositoryProvider, 4);
    // Cheaper-dates and cheaper-routes suggestions take the same four providers in the same order;
    // only the factory class and its index, 6 here and 7 on AsAppStatistics_Factory, decide which
    // binding each one builds.
    this.cheaperDatesSuggestionProvider = (Provider<CheaperDatesSuggestionProvider>) (Provider) new BadgesInteractor_Factory(alternativeFlightInteractorProvider,
        passengerPriceCalculatorProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, 6);
    this.cheaperRoutesSuggestionProvider = (Provider<CheaperRoutesSuggestionProvider>) (Provider) new AsAppStatistics_Factory(alternativeFlightInteractorProvider,
        passengerPriceCalculatorProvider, searchMetricsRepositoryProvider, searchParamsRepositoryProvider, 7);
    this.alternativeDirectFlightsRepositoryProvider = new ru_cyvatix_di_AppComponent_alternativeDirectFlightsRepository(appComponentParam);
    // Direct-date suggestions draw on the alternative direct flights repository instead of the
    // alternative-flight interactor and need no passenger price calculator.
    this.directDatesSuggestionProvider = (Provider<DirectDatesSuggestionProvider>) (Provider) new SafetyDataViewModel_Factory(alternativeDirectFlightsRepositoryProvider,
        searchMetricsRepositoryProvider,
        searchParamsRepositoryProvider, 2);
    // Blocking places goes on to the hotels suggestion, the suggestion mapper, the segment view
    // states and the results router.
    this.blockingPlacesRepositoryProvider = new ru_cyvatix_di_AppComponent_blockingPlacesRepository(appComponentParam);
    // Hotel suggestions depend only on search params and blocking places.
    this.hotelsSearchSuggestionProvider = (Provider<HotelsSearchSuggestionProvider>) (Provider) new StatisticsModule_ProvideStatisticsMapperFactory(searchParamsRepositoryProvider,
        blockingPlacesRepositoryProvider, 3);
    // Combines the four suggestion providers just built, so all four fields must already be set;
    // the result is read only by the results view-model builder.
    this.hackedTipCardsProvider = (Provider<HackedTipCardsProvider>) (Provider) new GalleryPresenter_Factory(cheaperDatesSuggestionProvider,
        cheaperRoutesSuggestionProvider, directDatesSuggestionProvider, hotelsSearchSuggestionProvider, 5);
    // Maps suggestions into view models using blocking places, passenger prices and search params;
    // the results view-model builder is its only consumer.
    this.resultsSuggestionViewModelMapperProvider = (Provider<ResultsSuggestionViewModelMapper>) (Provider) new SupportRouter_Factory(blockingPlacesRepositoryProvider,
        passengerPriceCalculatorProvider, searchParamsRepositoryProvider, 2);
    // Badge view states depend only on string resources here, and their sole consumer is the
    // ticket view state provider.
    this.badgeViewStateMapperProvider = (Provider<BadgeViewStateMapper>) (Provider) BuildLaunchIntentUseCaseImpl_Factory.create$2(stringProvider);
    // The three layover checkers come from AppComponent and are used only to build the segment
    // view state provider.
    this.airportChangeLayoverCheckerProvider = new ru_cyvatix_di_AppComponent_airportChangeLayoverChecker(appComponentParam);
    this.overnightLayoverCheckerProvider = new ru_cyvatix_di_AppComponent_overnightLayoverChecker(appComponentParam);
    this.shortLayoverCheckerProvider = new ru_cyvatix_di_AppComponent_shortLayoverChecker(appComponentParam);
    // Segment view states combine the three layover checkers with blocking places, then flow into
    // ticket view states.
    this.segmentViewStateProvider = (Provider<SegmentViewStateProvider>) (Provider) SearchAnalytics_Factory.create$8(airportChangeLayoverCheckerProvider,
        overnightLayoverCheckerProvider,
        shortLayoverCheckerProvider,
        blockingPlacesRepositoryProvider);
    this.priceFormatterProvider = new ru_cyvatix_di_AppComponent_priceFormatter(appComponentParam);
    this.priceCurrencyConverterProvider = new ru_cyvatix_di_AppComponent_priceCurrencyConverter(appComponentParam);
    // Display prices combine the formatter and currency converter from AppComponent with the
    // passenger price calculator built earlier in this method.
    this.displayPriceViewStateMapperProvider = (Provider<DisplayPriceViewStateMapper>) (Provider) PassengerPriceHintFormatter_Factory.create(priceFormatterProvider,
        priceCurrencyConverterProvider, passengerPriceCalculatorProvider);
    // Index 18 on EmailIntentWrapper_Factory; the same class builds the advert view model provider
    // with 17 and the filters statistics interactor with 16. The ticket view state draws on build
    // info, badges, segments, prices and app preferences.
    this.ticketViewStateProvider = (Provider<TicketViewStateProvider>) (Provider) new EmailIntentWrapper_Factory(appBuildInfoProvider,
        badgeViewStateMapperProvider,
        segmentViewStateProvider,
        displayPriceViewStateMapperProvider,
        appPreferencesProvider, 18);
    // Advert tickets reuse the ticket view state provider, plus brand tickets and badges;
    // ProfileHomeViewModel_Factory with index 6 builds BrowserStatistics further down.
    this.advertTicketViewModelProvider = (Provider<AdvertTicketViewModelProvider>) (Provider) new ProfileHomeViewModel_Factory(searchParamsRepositoryProvider,
        ticketViewStateProvider,
        brandTicketRepositoryProvider,
        badgesInteractorProvider, 7);
    this.mediaBannerRepositoryProvider = new ru_cyvatix_di_AppComponent_mediaBannerRepository(appComponentParam);
    this.featureFlagsRepositoryProvider = new ru_cyvatix_di_AppComponent_featureFlagsRepository(appComponentParam);
    this.remoteConfigRepositoryProvider = new ru_cyvatix_di_AppComponent_remoteConfigRepository(appComponentParam);
    // Banner-config decision reads feature flags and the remoteConfigRepository adapter; the raw
    // Provider is assigned without a typed cast.
    this.shouldUseBannerConfigUseCaseProvider = (Provider) new ShouldUseBannerConfigUseCase_Factory(featureFlagsRepositoryProvider,
        remoteConfigRepositoryProvider, 0);
    this.firebaseAbTestsRepositoryProvider = new ru_cyvatix_di_AppComponent_firebaseAbTestsRepository(appComponentParam);
    this.getBannerConfigurationUseCaseProvider = new ru_cyvatix_di_AppComponent_getBannerConfigurationUseCase(appComponentParam);
    // The advert view model provider takes five inputs, among them the banner-config decision made
    // just above and the banner configuration use case from AppComponent.
    this.advertViewModelProvider = (Provider<AdvertViewModelProvider>) (Provider) new EmailIntentWrapper_Factory(mediaBannerRepositoryProvider,
        shouldUseBannerConfigUseCaseProvider,
        firebaseAbTestsRepositoryProvider,
        appBuildInfoProvider,
        getBannerConfigurationUseCaseProvider, 17);
    this.countDeltaBetweenOneAirportAndMetropolianUseCaseProvider = new ru_cyvatix_di_AppComponent_countDeltaBetweenOneAirportAndMetropolianUseCase(appComponentParam);
    // SearchRouter_Factory with 15 builds the metropolis provider, while the same class with 14
    // builds the placeholders builder; the metropolis side needs filters, search data, the
    // min-price delta use case, the formatter and passenger prices.
    this.metropolisViewModelProvider = (Provider<MetropolisViewModelProvider>) (Provider) new SearchRouter_Factory(filtersRepositoryProvider,
        searchDataRepositoryProvider,
        countDeltaBetweenOneAirportAndMetropolianUseCaseProvider,
        priceFormatterProvider,
        passengerPriceCalculatorProvider, 15);
    // Sightseeing tips depend only on search metrics, and soft filters only on search data.
    this.sightseeingTicketsTipViewModelProvider = (Provider<SightseeingTicketsTipViewModelProvider>) (Provider) new DevSettingsViewModel_Factory(searchMetricsRepositoryProvider, 2);
    this.softFiltersViewModelProvider = (Provider<SoftFiltersViewModelProvider>) (Provider) new AppPreferencesImpl_Factory(searchDataRepositoryProvider, 2);
    this.colorProvider = new ru_cyvatix_di_AppComponent_colorProvider(appComponentParam);
    // Placeholders pair two static factory instances with strings, colours and search params, so
    // only three of the five inputs come from AppComponent.
    this.ticketsPlaceholdersBuilderProvider = (Provider<TicketsPlaceholdersBuilder>) (Provider) new SearchRouter_Factory(BadgePlaceholderViewModelProvider_Factory.InstanceHolder.INSTANCE,
        TicketPlaceholderViewModelProvider_Factory.InstanceHolder.INSTANCE,
        stringProvider,
        colorProvider,
        searchParamsRepositoryProvider, 14);
    this.emergencyInformerRepositoryProvider = new ru_cyvatix_di_AppComponent_emergencyInformerRepository(appComponentParam);
    // The emergency-informer chain runs repository, then interactor, then model builder; the
    // repository is also handed separately to the emergency-informer statistics interactor.
    this.emergencyInformerInteractorProvider = (Provider<EmergencyInformerInteractor>) (Provider) CyvatixSdkModule_ProvideCyvatixSDKFactory.create$1(emergencyInformerRepositoryProvider);
    // Model builder assigned from a raw Provider; its second input is a static factory instance
    // rather than a field.
    this.emergencyInformerModelBuilderProvider = (Provider) new NetworkModule_ProvideMailingServiceFactory(emergencyInformerInteractorProvider,
        EmergencyInformerModelProvider_Factory.InstanceHolder.INSTANCE);
    this.directTicketsViewModelProvider = new ru_cyvatix_di_AppComponent_directTicketsViewModelProvider(appComponentParam);
    // Collects eighteen providers, so everything from the tip cards onward must be set first; the
    // builder is consumed only by the results interactor.
    this.resultsViewModelBuilderProvider = (Provider<ResultsViewModelBuilder>) (Provider) CalbelorActivityDelegate_Factory.create$2(appBuildInfoProvider,
        badgesInteractorProvider,
        filtersRepositoryProvider,
        firebaseRemoteConfigRepositoryProvider,
        searchDataRepositoryProvider,
        searchMetricsRepositoryProvider,
        searchParamsRepositoryProvider,
        hackedTipCardsProvider,
        resultsSuggestionViewModelMapperProvider,
        ticketViewStateProvider,
        advertTicketViewModelProvider,
        advertViewModelProvider,
        metropolisViewModelProvider,
        sightseeingTicketsTipViewModelProvider,
        softFiltersViewModelProvider,
        ticketsPlaceholdersBuilderProvider,
        emergencyInformerModelBuilderProvider,
        directTicketsViewModelProvider);
    this.searchResultsRepositoryProvider = new ru_cyvatix_di_AppComponent_searchResultsRepository(appComponentParam);
    this.sortTypeRepositoryProvider = new ru_cyvatix_di_AppComponent_sortTypeRepository(appComponentParam);
    // Reads the sort-type repository, which the results interactor also receives on its own next
    // to this use case.
    this.getSortingTypeUseCaseProvider = (Provider<GetSortingTypeUseCase>) (Provider) RemoveFlag_Factory.create(sortTypeRepositoryProvider);
    // createNullable accepts null, unlike plain InstanceFactory.create, so a component built
    // without cached results still wires and its get() returns null to the results interactor's
    // factory.
    this.cachedResultsInfoProvider = InstanceFactory.createNullable(cachedResultsInfoParam);
    // DoubleCheck makes one results interactor per component, shared by the delegate and the
    // presenter; it is the only consumer of the cached results info and of the search statistics
    // interactor.
    this.resultsInteractorProvider = DoubleCheck.provider((Provider) ResultsRouter_Factory.create$2(filtersRepositoryProvider,
        hasFilterPresetsUseCaseProvider,
        searchInfoProvider,
        searchDashboardProvider,
        searchParamsRepositoryProvider,
        searchStatisticsInteractorProvider,
        resultsViewModelBuilderProvider,
        searchResultsRepositoryProvider,
        sortTypeRepositoryProvider,
        getSortingTypeUseCaseProvider,
        cachedResultsInfoProvider));
    this.asAppStatisticsProvider = new ru_cyvatix_di_AppComponent_asAppStatistics(appComponentParam);
    this.baggageInfoRepositoryProvider = new ru_cyvatix_di_AppComponent_baggageInfoRepository(appComponentParam);
    this.browserStatisticsPersistentDataProvider = new ru_cyvatix_di_AppComponent_browserStatisticsPersistentData(appComponentParam);
    this.statisticsMapperProvider = new ru_cyvatix_di_AppComponent_statisticsMapper(appComponentParam);
    this.statisticsTrackerProvider = new ru_cyvatix_di_AppComponent_statisticsTracker(appComponentParam);
    // Browser statistics combine persistent buy-statistics data, search statistics, the statistics
    // mapper and the tracker; they feed only the browser statistics interactor.
    this.browserStatisticsProvider = (Provider) new ProfileHomeViewModel_Factory(browserStatisticsPersistentDataProvider, searchStatisticsProvider,
        statisticsMapperProvider,
        statisticsTrackerProvider, 6);
    this.profileStorageProvider = new ru_cyvatix_di_AppComponent_profileStorage(appComponentParam);
    this.documentsRepositoryProvider = new ru_cyvatix_di_AppComponent_documentsRepository(appComponentParam);
    this.rxSchedulersProvider = new ru_cyvatix_di_AppComponent_rxSchedulers(appComponentParam);
    // Eight inputs, including both the browser statistics and the persistent data it was built
    // from; its only consumer is the results statistics interactor.
    this.browserStatisticsInteractorProvider = (Provider<BrowserStatisticsInteractor>) (Provider) SearchStatistics_Factory.createBrowserStatisticsInteractorFactory(asAppStatisticsProvider,
        baggageInfoRepositoryProvider,
        browserStatisticsProvider,
        browserStatisticsPersistentDataProvider, resultsStatsPersistentDataProvider,
        profileStorageProvider,
        documentsRepositoryProvider,
        rxSchedulersProvider);
    // Results, ticket, filters and emergency-informer statistics each wrap only the tracker, told
    // apart by factory class and index.
    this.resultsStatisticsProvider = (Provider<ResultsStatistics>) (Provider) new AppModule_ProvideAppRouterFactory(statisticsTrackerProvider, 4);
    this.ticketStatisticsProvider = (Provider<TicketStatistics>) (Provider) new CyvatixSdkModule_ProvideCyvatixSDKFactory(statisticsTrackerProvider, 3);
    // Reads the SingleCheck data source field, which must be assigned first since it is the first
    // thing initialize sets.
    this.ticketInfoStatesRepositoryProvider = (Provider<TicketInfoStatesRepository>) (Provider) new CopyToClipboardUseCase_Factory(providesTicketStatesDataSourceProvider, 5);
    this.currenciesRepositoryProvider = new ru_cyvatix_di_AppComponent_currenciesRepository(appComponentParam);
    // Result expiration depends only on search params here and feeds the results statistics
    // interactor.
    this.searchResultsExpirationInteractorProvider = (Provider<SearchResultsExpirationInteractor>) (Provider) new SearchAnalyticsPreferences_Factory(searchParamsRepositoryProvider, 5);
    this.clientBadgesRepositoryProvider = new ru_cyvatix_di_AppComponent_clientBadgesRepository(appComponentParam);
    // Wraps a static baggage-mapper factory instance with index 4, so it needs no provider from
    // AppComponent.
    this.ticketBaggageMapperProvider = (Provider<TicketBaggageMapper>) (Provider) new FragmentModule_ProvideMainActivityProviderFactory(BaggageMapper_Factory.InstanceHolder.INSTANCE, 4);
    // Thirteen inputs, pulling together brand tickets, browser statistics, price conversion,
    // ticket-info states, currencies, expiration, client badges and the baggage mapper; consumed
    // by the presenter.
    this.resultsStatisticsInteractorProvider = (Provider<ResultsStatisticsInteractor>) (Provider) SearchPresenter_Factory.create$4(brandTicketRepositoryProvider,
        browserStatisticsInteractorProvider, resultsStatisticsProvider,
        resultsStatsPersistentDataProvider, searchDataRepositoryProvider,
        searchParamsRepositoryProvider, priceCurrencyConverterProvider,
        ticketStatisticsProvider,
        ticketInfoStatesRepositoryProvider, currenciesRepositoryProvider,
        searchResultsExpirationInteractorProvider,
        clientBadgesRepositoryProvider, ticketBaggageMapperProvider);
    // Network error strings depend only on device data and are used only by the presenter.
    this.networkErrorStringComposerProvider = new NetworkErrorStringComposer_Factory(deviceDataProvider, 0);
    this.appRouterProvider = new ru_cyvatix_di_AppComponent_appRouter(appComponentParam);
    this.hotelsSearchInteractorProvider = new ru_cyvatix_di_AppComponent_hotelsSearchInteractor(appComponentParam);
    // The passenger price hint formatter, assigned from a raw Provider, goes only into the results
    // router.
    this.passengerPriceHintFormatterProvider = (Provider) new PassengerPriceHintFormatter_Factory(appPreferencesProvider,
        searchParamsRepositoryProvider, stringProvider, 0);
    this.globalFiltersRouterProvider = new ru_cyvatix_di_AppComponent_globalFiltersRouter(appComponentParam);
    this.ticketFragmentFactoryProvider = new ru_cyvatix_di_AppComponent_ticketFragmentFactory(appComponentParam);
    // Eleven inputs; DoubleCheck gives the subscription delegate and the presenter the same router
    // within one component.
    this.resultsRouterProvider = DoubleCheck.provider((Provider) ResultsRouter_Factory.create(appRouterProvider,
        alternativeFlightInteractorProvider,
        hotelsSearchInteractorProvider,
        blockingPlacesRepositoryProvider,
        passengerPriceCalculatorProvider,
        passengerPriceHintFormatterProvider,
        searchParamsRepositoryProvider,
        deviceDataProvider,
        stringProvider,
        globalFiltersRouterProvider,
        ticketFragmentFactoryProvider));
    // Whether a ticket is selected is derived from the search dashboard alone.
    this.hasSelectedTicketInteractorProvider = (Provider<HasSelectedTicketInteractor>) (Provider) new AircraftStorage_Factory(searchDashboardProvider, 3);
    this.brandTicketBuyInfoFactoryProvider = new ru_cyvatix_di_AppComponent_brandTicketBuyInfoFactory(appComponentParam);
    this.eventBusProvider = new ru_cyvatix_di_AppComponent_eventBus(appComponentParam);
    this.filtersStatisticsProvider = (Provider<FiltersStatistics>) (Provider) new GetCountOfFAQUseCase_Factory(statisticsTrackerProvider, 6);
    this.filtersStatsPersistentDataProvider = new ru_cyvatix_di_AppComponent_filtersStatsPersistentData(appComponentParam);
    // Filters statistics interactor reads results and filters persistent data, the filters
    // statistics built just above, filters and search params.
    this.filtersStatisticsInteractorProvider = (Provider<FiltersStatisticsInteractor>) (Provider) new EmailIntentWrapper_Factory(resultsStatsPersistentDataProvider,
        filtersStatisticsProvider, filtersRepositoryProvider, searchParamsRepositoryProvider, filtersStatsPersistentDataProvider, 16);
    this.emergencyInformerStatisticsProvider = (Provider<EmergencyInformerStatistics>) (Provider) new CopyToClipboardUseCase_Factory(statisticsTrackerProvider, 2);
    // Combines search data, the emergency-informer repository and its statistics, all assigned
    // earlier.
    this.emergencyInformerStatisticsInteractorProvider = (Provider<EmergencyInformerStatisticsInteractor>) (Provider) new NetworkModule_ProvideNotificationServiceFactory(searchDataRepositoryProvider,
        emergencyInformerRepositoryProvider, emergencyInformerStatisticsProvider, 2);
    this.performanceTrackerProvider = new ru_cyvatix_di_AppComponent_performanceTracker(appComponentParam);
    this.directTicketsStatisticsProvider = new ru_cyvatix_di_AppComponent_directTicketsStatistics(appComponentParam);
    this.buyRepositoryProvider = new ru_cyvatix_di_AppComponent_buyRepository(appComponentParam);
    this.authRouterProvider = new ru_cyvatix_di_AppComponent_authRouter(appComponentParam);
    this.commonSubscriptionsRepositoryProvider = new ru_cyvatix_di_AppComponent_commonSubscriptionsRepository(appComponentParam);
    this.directionSubscriptionsRepositoryProvider = new ru_cyvatix_di_AppComponent_directionSubscriptionsRepository(appComponentParam);
    // Subscription management draws on the common and direction subscription repositories, search
    // params and device data; the raw Provider is assigned without a typed cast.
    this.subscriptionManageInteractorProvider = (Provider) new SubscriptionManageInteractor_Factory(commonSubscriptionsRepositoryProvider,
        directionSubscriptionsRepositoryProvider, searchParamsRepositoryProvider, deviceDataProvider, 0);
    // Subscription availability here depends only on build info.
    this.subscriptionAvailabilityInteractorProvider = (Provider<SubscriptionAvailabilityInteractor>) (Provider) CyvatixDbManager_Factory.create(appBuildInfoProvider);
    // Must follow the results interactor and router because it takes their DoubleCheck providers;
    // it is itself scoped, so the presenter receives the one delegate built here.
    this.subscriptionManageDelegateProvider = DoubleCheck.provider((Provider) SearchStatistics_Factory.createSubscriptionManageDelegateFactory(resultsInteractorProvider,
        resultsRouterProvider,
        authRouterProvider,
        profileStorageProvider,
        searchParamsRepositoryProvider,
        firebaseRemoteConfigRepositoryProvider,
        subscriptionManageInteractorProvider,
        subscriptionAvailabilityInteractorProvider));
    this.gateScriptsRepositoryProvider = new ru_cyvatix_di_AppComponent_gateScriptsRepository(appComponentParam);
    this.devSettingsProvider = new ru_cyvatix_di_AppComponent_devSettings(appComponentParam);
    this.placesRepositoryProvider = new ru_cyvatix_di_AppComponent_placesRepository(appComponentParam);
    // The searching-status text builder uses search params, places and strings; only the presenter
    // reads it.
    this.searchingStringBuilderProvider = new SearchingStringBuilder_Factory(searchParamsRepositoryProvider,
        placesRepositoryProvider, stringProvider, 0);
    // Direct-filter check reuses the get-presets use case from the start of the method together
    // with the filters repository.
    this.isDirectFilterEnabledInteractorProvider = (Provider<IsDirectFilterEnabledInteractor>) (Provider) new NetworkModule_ProvideWeekendsServiceFactory(filtersRepositoryProvider, getFilterPresetsUseCaseProvider, 3);
    // Reset chain: clear presets, then reset filters and presets with the filters repository, then
    // the reset interactor with search results, each taking the field set just before.
    this.clearFilterPresetsUseCaseProvider = (Provider<ClearFilterPresetsUseCase>) (Provider) GetGateBookingsInfoUseCase_Factory.createForFilterPresets(getFilterPresetsRepositoryProvider);
    this.resetFiltersAndPresetsUseCaseProvider = (Provider<ResetFiltersAndPresetsUseCase>) (Provider) SettingsRouter_Factory.create(filtersRepositoryProvider, clearFilterPresetsUseCaseProvider);
    this.resetFiltersInteractorProvider = (Provider<ResetFiltersInteractor>) (Provider) new StatisticsModule_ProvideFirebaseAnalyticsFactory(searchResultsRepositoryProvider, resetFiltersAndPresetsUseCaseProvider, 4);
    // Sort reset mirrors the filter chain: a use case over the sort-type repository, then an
    // interactor that adds search data.
    this.resetSortingTypeUseCaseProvider = (Provider<ResetSortingTypeUseCase>) (Provider) DocumentsRepository_Factory.create$3(sortTypeRepositoryProvider);
    this.resetSortTypeInteractorProvider = (Provider<ResetSortTypeInteractor>) (Provider) new StatisticsModule_ProvidePropertyTrackerFactory(searchDataRepositoryProvider, resetSortingTypeUseCaseProvider, 2);
    // Price calendar availability reads search params and build info.
    this.isPriceCalendarAvailableInteractorProvider = (Provider<IsPriceCalendarAvailableInteractor>) (Provider) new SearchModule_ProvideDefaultSortingTypeFactory(searchParamsRepositoryProvider, appBuildInfoProvider, 3);
    this.swapMetropolisFiltersUseCaseProvider = new ru_cyvatix_di_AppComponent_swapMetropolisFiltersUseCase(appComponentParam);
    // Airport-filter swapping combines filters, the metropolis swap use case from AppComponent,
    // search params and search results.
    this.swapAirportFiltersInteractorProvider = (Provider<SwapAirportFiltersInteractor>) (Provider) new NearestLocationsProvider_Factory(filtersRepositoryProvider,
        swapMetropolisFiltersUseCaseProvider,
        searchParamsRepositoryProvider,
        searchResultsRepositoryProvider, 7);
    // Search start uses the dashboard, search params and the event bus; the same bus provider goes
    // straight to the presenter as well.
    this.searchStartInteractorProvider = (Provider<SearchStartInteractor>) (Provider) new SafetyDataRouter_Factory(searchDashboardProvider,
        searchParamsRepositoryProvider,
        eventBusProvider, 2);
    // Direct-flights and sightseeing filter toggles take identical inputs; only the factory class
    // separates the two bindings.
    this.enableDirectFlightsFilterInteractorProvider = (Provider<EnableDirectFlightsFilterInteractor>) (Provider) new SortTicketsUseCase_Factory(filtersRepositoryProvider, searchResultsRepositoryProvider, 2);
    this.enableSightseeingFilterInteractorProvider = (Provider<EnableSightseeingFilterInteractor>) (Provider) new DirectionOffersInteractor_Factory(filtersRepositoryProvider, searchResultsRepositoryProvider, 2);
    this.isAnyFilterEnabledInteractorProvider = (Provider<IsAnyFilterEnabledInteractor>) (Provider) new DirectionOffersRouter_Factory(filtersRepositoryProvider, 4);
    // Online check built from device data alone, and direct-flights data from the alternative
    // direct flights repository alone.
    this.isDeviceOnlineInteractorProvider = new IsDeviceOnlineInteractor_Factory(deviceDataProvider, 0);
    this.directFlightsDataInteractorProvider = new DirectFlightsDataInteractor_Factory(alternativeDirectFlightsRepositoryProvider, 0);
    this.getTicketInteractorProvider = new ru_cyvatix_di_AppComponent_getTicketInteractor(appComponentParam);
    // The selected ticket is resolved from the dashboard through the get-ticket interactor.
    this.getSelectedTicketInteractorProvider = (Provider<GetSelectedTicketInteractor>) (Provider) new ExploreStatistics_Factory(searchDashboardProvider,
        getTicketInteractorProvider, 3);
    // Built over the repository whose data source is the SingleCheck one, so these states match
    // what results statistics read.
    this.ticketInfoStatesInteractorProvider = (Provider) new TicketInfoStatesInteractor_Factory(ticketInfoStatesRepositoryProvider, 0);
    // Assigned without a cast, unlike most factory results in this method.
    this.getHotelCitySearchParametersUseCaseProvider = GetHotelCitySearchParametersUseCase_Factory.create(searchParamsRepositoryProvider);
    this.lastStartedSearchSignRepositoryProvider = new ru_cyvatix_di_AppComponent_lastStartedSearchSignRepository(appComponentParam);
    this.getLastStartedSearchSignUseCaseProvider = (Provider<GetLastStartedSearchSignUseCase>) (Provider) RateUsAnalytics_Factory.create$1(lastStartedSearchSignRepositoryProvider);
    this.applicationProvider = new ru_cyvatix_di_AppComponent_application(appComponentParam);
    // Connectivity observation depends only on the Application from AppComponent.
    this.observeConnectivityStatusUseCaseProvider = RateUsAnalytics_Factory.create$3(applicationProvider);
    // Assigned last because its factory reads almost every field set above; DoubleCheck keeps one
    // presenter, and any field still null here would be passed into the presenter's factory as
    // null.
    this.realtimeResultsPresenterProvider = DoubleCheck.provider((Provider) new RealtimeResultsPresenter_Factory(
        searchDashboardProvider, stringProvider,
        resultsInteractorProvider,
        resultsStatisticsInteractorProvider, networkErrorStringComposerProvider, resultsRouterProvider,
        hasSelectedTicketInteractorProvider,
        brandTicketBuyInfoFactoryProvider, brandTicketRepositoryProvider, appBuildInfoProvider,
        cheaperRoutesSuggestionProvider,
        eventBusProvider,
        filtersStatisticsInteractorProvider,
        emergencyInformerStatisticsInteractorProvider, mediaBannerRepositoryProvider,
        performanceTrackerProvider,
        searchDataRepositoryProvider,
        searchParamsRepositoryProvider, statisticsTrackerProvider, directTicketsStatisticsProvider,
        buyRepositoryProvider, subscriptionManageDelegateProvider, gateScriptsRepositoryProvider,
        devSettingsProvider,
        featureFlagsRepositoryProvider, searchingStringBuilderProvider,
        isDirectFilterEnabledInteractorProvider,
        resetFiltersInteractorProvider, resetSortTypeInteractorProvider, isPriceCalendarAvailableInteractorProvider,
        swapAirportFiltersInteractorProvider,
        searchStartInteractorProvider, enableDirectFlightsFilterInteractorProvider,
        enableSightseeingFilterInteractorProvider, isAnyFilterEnabledInteractorProvider,
        isDeviceOnlineInteractorProvider,
        directFlightsDataInteractorProvider, getTicketInteractorProvider,
        getSelectedTicketInteractorProvider, ticketInfoStatesInteractorProvider,
        getHotelCitySearchParametersUseCaseProvider,
        getLastStartedSearchSignUseCaseProvider, observeConnectivityStatusUseCaseProvider));
  }

  @Override
  public RealtimeResultsPresenter getPresenter() {
    // The first call builds the presenter and, through its factory, the dependencies it asks for;
    // later calls return the cached instance. Separate components each get their own presenter,
    // interactor, router and delegate, while the AppComponent-backed parts are whatever that
    // component returns.
    return realtimeResultsPresenterProvider.get();
  }

  /**
   * Adapters like this one keep no cache, so every get() asks AppComponent again and any sharing
   * depends on AppComponent. The Application goes only into the connectivity-status use case.
   */
  public static final class ru_cyvatix_di_AppComponent_application implements Provider<Application> {
    /**
     * Kept for the adapter's lifetime and read on every get().
     */
    public final AppComponent appComponent;

    /**
     * No null check here; Builder.appComponent is where null is rejected.
     */
    public ru_cyvatix_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null result throws NullPointerException with this message at the moment a factory asks
      // for the value, never during build().
      return Objects.requireNonNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the last-started-search-sign use case that the presenter receives.
   */
  public static final class ru_cyvatix_di_AppComponent_lastStartedSearchSignRepository implements Provider<LastStartedSearchSignRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_lastStartedSearchSignRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LastStartedSearchSignRepository get() {
      return Objects.requireNonNull(appComponent.lastStartedSearchSignRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the selected-ticket interactor and is also handed straight to the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_getTicketInteractor implements Provider<GetTicketInteractor> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_getTicketInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GetTicketInteractor get() {
      return Objects.requireNonNull(appComponent.getTicketInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only inside the airport-filter swap interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_swapMetropolisFiltersUseCase implements Provider<SwapMetropolisFiltersUseCase> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_swapMetropolisFiltersUseCase(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SwapMetropolisFiltersUseCase get() {
      return Objects.requireNonNull(appComponent.swapMetropolisFiltersUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the searching-status text builder.
   */
  public static final class ru_cyvatix_di_AppComponent_placesRepository implements Provider<PlacesRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_placesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlacesRepository get() {
      return Objects.requireNonNull(appComponent.placesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed directly to the presenter and to nothing else here.
   */
  public static final class ru_cyvatix_di_AppComponent_devSettings implements Provider<DevSettings> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_devSettings(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DevSettings get() {
      return Objects.requireNonNull(appComponent.devSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed directly to the presenter and to nothing else here.
   */
  public static final class ru_cyvatix_di_AppComponent_gateScriptsRepository implements Provider<GateScriptsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_gateScriptsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GateScriptsRepository get() {
      return Objects.requireNonNull(appComponent.gateScriptsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Goes into the subscription manage interactor alongside the common subscriptions repository.
   */
  public static final class ru_cyvatix_di_AppComponent_directionSubscriptionsRepository implements Provider<DirectionSubscriptionsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_directionSubscriptionsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DirectionSubscriptionsRepository get() {
      return Objects.requireNonNull(appComponent.directionSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Goes into the subscription manage interactor alongside the direction subscriptions repository.
   */
  public static final class ru_cyvatix_di_AppComponent_commonSubscriptionsRepository implements Provider<CommonSubscriptionsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_commonSubscriptionsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonSubscriptionsRepository get() {
      return Objects.requireNonNull(appComponent.commonSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the scoped subscription manage delegate.
   */
  public static final class ru_cyvatix_di_AppComponent_authRouter implements Provider<AuthRouter> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_authRouter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthRouter get() {
      return Objects.requireNonNull(appComponent.authRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight to the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_buyRepository implements Provider<BuyRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_buyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuyRepository get() {
      return Objects.requireNonNull(appComponent.buyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ResultsDirectTicketsStatistics under the directTicketsStatistics name; only the
   * presenter takes it.
   */
  public static final class ru_cyvatix_di_AppComponent_directTicketsStatistics implements Provider<ResultsDirectTicketsStatistics> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_directTicketsStatistics(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ResultsDirectTicketsStatistics get() {
      return Objects.requireNonNull(appComponent.directTicketsStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight to the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_performanceTracker implements Provider<PerformanceTracker> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_performanceTracker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PerformanceTracker get() {
      return Objects.requireNonNull(appComponent.performanceTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the filters statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_filtersStatsPersistentData implements Provider<FiltersStatsPersistentData> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_filtersStatsPersistentData(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FiltersStatsPersistentData get() {
      return Objects.requireNonNull(appComponent.filtersStatsPersistentData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the search-start interactor and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_eventBus implements Provider<BusProvider> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_eventBus(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BusProvider get() {
      return Objects.requireNonNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight to the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_brandTicketBuyInfoFactory implements Provider<BrandTicketBuyInfoFactory> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_brandTicketBuyInfoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrandTicketBuyInfoFactory get() {
      return Objects.requireNonNull(appComponent.brandTicketBuyInfoFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the eleven inputs of the scoped results router.
   */
  public static final class ru_cyvatix_di_AppComponent_ticketFragmentFactory implements Provider<TicketFragmentFactory> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_ticketFragmentFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TicketFragmentFactory get() {
      return Objects.requireNonNull(appComponent.ticketFragmentFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Another input of the results router.
   */
  public static final class ru_cyvatix_di_AppComponent_globalFiltersRouter implements Provider<GlobalFiltersRouter> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_globalFiltersRouter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GlobalFiltersRouter get() {
      return Objects.requireNonNull(appComponent.globalFiltersRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the results router for hotel search.
   */
  public static final class ru_cyvatix_di_AppComponent_hotelsSearchInteractor implements Provider<HotelsSearchInteractor> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_hotelsSearchInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HotelsSearchInteractor get() {
      return Objects.requireNonNull(appComponent.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The app-wide router that the results router builds upon.
   */
  public static final class ru_cyvatix_di_AppComponent_appRouter implements Provider<AppRouter> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_appRouter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the results statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_clientBadgesRepository implements Provider<ClientBadgesRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_clientBadgesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ClientBadgesRepository get() {
      return Objects.requireNonNull(appComponent.clientBadgesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the results statistics interactor, next to the currency converter.
   */
  public static final class ru_cyvatix_di_AppComponent_currenciesRepository implements Provider<CurrenciesRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_currenciesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrenciesRepository get() {
      return Objects.requireNonNull(appComponent.currenciesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the browser statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the browser statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_documentsRepository implements Provider<DocumentsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_documentsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentsRepository get() {
      return Objects.requireNonNull(appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the browser statistics interactor and the subscription manage delegate.
   */
  public static final class ru_cyvatix_di_AppComponent_profileStorage implements Provider<ProfileStorage> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_profileStorage(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileStorage get() {
      return Objects.requireNonNull(appComponent.profileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every statistics object built in this component wraps this tracker, and the presenter also
   * takes it directly.
   */
  public static final class ru_cyvatix_di_AppComponent_statisticsTracker implements Provider<StatisticsTracker> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_statisticsTracker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StatisticsTracker get() {
      return Objects.requireNonNull(appComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the browser statistics provider.
   */
  public static final class ru_cyvatix_di_AppComponent_statisticsMapper implements Provider<StatisticsMapper> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_statisticsMapper(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StatisticsMapper get() {
      return Objects.requireNonNull(appComponent.statisticsMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies BuyStatisticsPersistentData; read both by browser statistics and by the browser
   * statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_browserStatisticsPersistentData implements Provider<BuyStatisticsPersistentData> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_browserStatisticsPersistentData(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BuyStatisticsPersistentData get() {
      return Objects.requireNonNull(appComponent.browserStatisticsPersistentData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the browser statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_baggageInfoRepository implements Provider<BaggageInfoRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_baggageInfoRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaggageInfoRepository get() {
      return Objects.requireNonNull(appComponent.baggageInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Comes from AppComponent; AsAppStatistics_Factory in this component builds the cheaper-routes
   * suggestion instead.
   */
  public static final class ru_cyvatix_di_AppComponent_asAppStatistics implements Provider<AsAppStatistics> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_asAppStatistics(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AsAppStatistics get() {
      return Objects.requireNonNull(appComponent.asAppStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SortingTypeRepository to the get and reset sorting use cases and to the results
   * interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_sortTypeRepository implements Provider<SortingTypeRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_sortTypeRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SortingTypeRepository get() {
      return Objects.requireNonNull(appComponent.sortTypeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the results interactor, the filter reset, airport swap, direct-flights and sightseeing
   * filter interactors.
   */
  public static final class ru_cyvatix_di_AppComponent_searchResultsRepository implements Provider<SearchResultsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchResultsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchResultsRepository get() {
      return Objects.requireNonNull(appComponent.searchResultsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Taken as-is from AppComponent and passed only into the results view-model builder.
   */
  public static final class ru_cyvatix_di_AppComponent_directTicketsViewModelProvider implements Provider<DirectTicketsViewModelProvider> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_directTicketsViewModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DirectTicketsViewModelProvider get() {
      return Objects.requireNonNull(appComponent.directTicketsViewModelProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the emergency-informer interactor and its statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_emergencyInformerRepository implements Provider<EmergencyInformerRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_emergencyInformerRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EmergencyInformerRepository get() {
      return Objects.requireNonNull(appComponent.emergencyInformerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the placeholders builder.
   */
  public static final class ru_cyvatix_di_AppComponent_colorProvider implements Provider<ColorProvider> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_colorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ColorProvider get() {
      return Objects.requireNonNull(appComponent.colorProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the min-price delta use case, under the
   * countDeltaBetweenOneAirportAndMetropolianUseCase method name, to the metropolis view model
   * provider.
   */
  public static final class ru_cyvatix_di_AppComponent_countDeltaBetweenOneAirportAndMetropolianUseCase implements Provider<CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_countDeltaBetweenOneAirportAndMetropolianUseCase(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase get() {
      return Objects.requireNonNull(appComponent.countDeltaBetweenOneAirportAndMetropolianUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the advert view model provider.
   */
  public static final class ru_cyvatix_di_AppComponent_getBannerConfigurationUseCase implements Provider<GetBannerConfigurationUseCase> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_getBannerConfigurationUseCase(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GetBannerConfigurationUseCase get() {
      return Objects.requireNonNull(appComponent.getBannerConfigurationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AbTestRepository to the advert view model provider.
   */
  public static final class ru_cyvatix_di_AppComponent_firebaseAbTestsRepository implements Provider<AbTestRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_firebaseAbTestsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AbTestRepository get() {
      return Objects.requireNonNull(appComponent.firebaseAbTestsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls remoteConfigRepository on AppComponent; only the banner-config use case reads it.
   */
  public static final class ru_cyvatix_di_AppComponent_remoteConfigRepository implements Provider<AsRemoteConfigRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_remoteConfigRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AsRemoteConfigRepository get() {
      return Objects.requireNonNull(appComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the banner-config use case and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_featureFlagsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlagsRepository get() {
      return Objects.requireNonNull(appComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the advert view model provider and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_mediaBannerRepository implements Provider<MediaBannerRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_mediaBannerRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MediaBannerRepository get() {
      return Objects.requireNonNull(appComponent.mediaBannerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the display-price mapper and the results statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_priceCurrencyConverter implements Provider<CurrencyPriceConverter> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_priceCurrencyConverter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyPriceConverter get() {
      return Objects.requireNonNull(appComponent.priceCurrencyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the display-price mapper and the metropolis view model provider.
   */
  public static final class ru_cyvatix_di_AppComponent_priceFormatter implements Provider<PriceFormatter> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_priceFormatter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PriceFormatter get() {
      return Objects.requireNonNull(appComponent.priceFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of three layover checkers combined into segment view states.
   */
  public static final class ru_cyvatix_di_AppComponent_shortLayoverChecker implements Provider<ShortLayoverChecker> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_shortLayoverChecker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShortLayoverChecker get() {
      return Objects.requireNonNull(appComponent.shortLayoverChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Second of the three layover checkers feeding segment view states.
   */
  public static final class ru_cyvatix_di_AppComponent_overnightLayoverChecker implements Provider<OvernightLayoverChecker> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_overnightLayoverChecker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OvernightLayoverChecker get() {
      return Objects.requireNonNull(appComponent.overnightLayoverChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Third layover checker, also only for segment view states.
   */
  public static final class ru_cyvatix_di_AppComponent_airportChangeLayoverChecker implements Provider<AirportChangeLayoverChecker> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_airportChangeLayoverChecker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AirportChangeLayoverChecker get() {
      return Objects.requireNonNull(appComponent.airportChangeLayoverChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the hotels suggestion, the suggestion mapper, segment view states and the results
   * router.
   */
  public static final class ru_cyvatix_di_AppComponent_blockingPlacesRepository implements Provider<BlockingPlacesRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_blockingPlacesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BlockingPlacesRepository get() {
      return Objects.requireNonNull(appComponent.blockingPlacesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by direct-date suggestions and the direct-flights data interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_alternativeDirectFlightsRepository implements Provider<AlternativeDirectFlightsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_alternativeDirectFlightsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlternativeDirectFlightsRepository get() {
      return Objects.requireNonNull(appComponent.alternativeDirectFlightsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the passenger price calculator, ticket view states and the passenger price hint
   * formatter.
   */
  public static final class ru_cyvatix_di_AppComponent_appPreferences implements Provider<AppPreferences> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_appPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the alternative-flight interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_alternativeFlightsRepository implements Provider<AlternativeFlightRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_alternativeFlightsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlternativeFlightRepository get() {
      return Objects.requireNonNull(appComponent.alternativeFlightsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls firebaseRemoteConfigRepository on AppComponent; read by the view-model builder and the
   * subscription delegate.
   */
  public static final class ru_cyvatix_di_AppComponent_firebaseRemoteConfigRepository implements Provider<AsRemoteConfigRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_firebaseRemoteConfigRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AsRemoteConfigRepository get() {
      return Objects.requireNonNull(appComponent.firebaseRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Build info reaches ticket view states, adverts, the view-model builder, subscription
   * availability, the price calendar check and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_appBuildInfo implements Provider<AppBuildInfo> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_appBuildInfo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppBuildInfo get() {
      return Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the search statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_subscriptionsDBHandler implements Provider<SubscriptionsDBHandler> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_subscriptionsDBHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SubscriptionsDBHandler get() {
      return Objects.requireNonNull(appComponent.subscriptionsDBHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the search statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_statsPrefsRepository implements Provider<StatsPrefsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_statsPrefsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StatsPrefsRepository get() {
      return Objects.requireNonNull(appComponent.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the search statistics interactor and browser statistics.
   */
  public static final class ru_cyvatix_di_AppComponent_searchStatistics implements Provider<SearchStatistics> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchStatistics(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchStatistics get() {
      return Objects.requireNonNull(appComponent.searchStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by search statistics, the alternative-flight interactor, three suggestion providers,
   * sightseeing tips and the view-model builder.
   */
  public static final class ru_cyvatix_di_AppComponent_searchMetricsRepository implements Provider<SearchMetricsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchMetricsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchMetricsRepository get() {
      return Objects.requireNonNull(appComponent.searchMetricsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One of the most shared inputs: statistics, metropolis, soft filters, the view-model builder,
   * emergency statistics, sort reset and the presenter all take it.
   */
  public static final class ru_cyvatix_di_AppComponent_searchDataRepository implements Provider<SearchDataRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchDataRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchDataRepository get() {
      return Objects.requireNonNull(appComponent.searchDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the search, browser, results and filters statistics interactors.
   */
  public static final class ru_cyvatix_di_AppComponent_resultsStatsPersistentData implements Provider<ResultsStatsPersistentData> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_resultsStatsPersistentData(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ResultsStatsPersistentData get() {
      return Objects.requireNonNull(appComponent.resultsStatsPersistentData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the search statistics interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_planesRepository implements Provider<PlanesRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_planesRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PlanesRepository get() {
      return Objects.requireNonNull(appComponent.planesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by search statistics, network error strings, the results router, subscription management
   * and the online check.
   */
  public static final class ru_cyvatix_di_AppComponent_deviceDataProvider implements Provider<DeviceDataProvider> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_deviceDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DeviceDataProvider get() {
      return Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by search statistics, advert tickets, results statistics and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_brandTicketRepository implements Provider<BrandTicketRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_brandTicketRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BrandTicketRepository get() {
      return Objects.requireNonNull(appComponent.brandTicketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the sort factory, search statistics, advert tickets and the view-model builder.
   */
  public static final class ru_cyvatix_di_AppComponent_badgesInteractor implements Provider<BadgesInteractor> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_badgesInteractor(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BadgesInteractor get() {
      return Objects.requireNonNull(appComponent.badgesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Nearly every factory in this component takes this provider, so a null from AppComponent here
   * would surface in most of them.
   */
  public static final class ru_cyvatix_di_AppComponent_searchParamsRepository implements Provider<SearchParamsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchParamsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchParamsRepository get() {
      return Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the results interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_searchInfo implements Provider<SearchInfo> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchInfo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchInfo get() {
      return Objects.requireNonNull(appComponent.searchInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Starting point of both preset chains, the get use case and the clear use case.
   */
  public static final class ru_cyvatix_di_AppComponent_getFilterPresetsRepository implements Provider<FilterPresetsRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_getFilterPresetsRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FilterPresetsRepository get() {
      return Objects.requireNonNull(appComponent.getFilterPresetsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the results interactor, view-model builder, metropolis provider and every filter
   * interactor.
   */
  public static final class ru_cyvatix_di_AppComponent_filtersRepository implements Provider<FiltersRepository> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_filtersRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(appComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by badges, placeholders, the hint formatter, the results router, the searching text
   * builder and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_stringProvider implements Provider<StringProvider> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_stringProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the results interactor, selected-ticket checks, search start and the presenter.
   */
  public static final class ru_cyvatix_di_AppComponent_searchDashboard implements Provider<SearchDashboard> {
    public final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_searchDashboard(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SearchDashboard get() {
      return Objects.requireNonNull(appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each call returns a new, empty builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required before build(); only the appComponent setter fills it.
     */
    private AppComponent appComponent;
    /**
     * Optional; stays null unless the setter is called with a value.
     */
    private CachedResultsInfo cachedResultsInfo;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at once, so the mistake shows at this call and not later in build().
      this.appComponent = Objects.requireNonNull(appComponent);
      return this;
    }

    /** May be null: the results then come from the current search. */
    public Builder cachedResultsInfo(CachedResultsInfo cachedResultsInfo) {
      // Calling this is optional; when skipped the field stays null, and build() passes that on to
      // createNullable, which accepts it.
      this.cachedResultsInfo = cachedResultsInfo;
      return this;
    }

    public RealtimeResultsComponent build() {
      // Throws NullPointerException naming the AppComponent type when appComponent() was never
      // called.
      Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      // Each call makes a new component with its own scoped interactor, router, delegate and
      // presenter; the builder keeps its values, so building twice yields two independent graphs
      // over the same AppComponent.
      return new DaggerRealtimeResultsComponent(appComponent, cachedResultsInfo);
    }
  }
}
