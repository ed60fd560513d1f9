/*
 * Dagger factory that assembles a RealtimeResultsPresenter from 43 injected providers. The
 * constructor only records the providers, and nothing is resolved until get() is called. Each
 * get() then asks every provider for one object, in field order, and passes them by position to
 * the presenter's constructor, returning a new presenter per call. The providers cover search
 * state, strings and errors, routing, ads and brand tickets, statistics and performance tracking,
 * purchase, settings and feature flags, and a set of filter, ticket and connectivity interactors
 * and use cases.
 */
package ru.cyvatix.screen.results.presenter;

import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase;
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor;
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase;

import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory;
import ru.cyvatix.ads.brandticket.BrandTicketRepository;
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase;
import ru.cyvatix.network.NetworkErrorStringComposer;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.buy.BuyRepository;
import ru.cyvatix.repositories.scripts.GateScriptsRepository;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor;
import ru.cyvatix.screen.results.ResultsInteractor;
import ru.cyvatix.screen.results.ResultsRouter;
import ru.cyvatix.screen.results.SubscriptionManageDelegate;
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor;
import ru.cyvatix.screen.results.domain.EnableDirectFlightsFilterInteractor;
import ru.cyvatix.screen.results.domain.EnableSightseeingFilterInteractor;
import ru.cyvatix.screen.results.domain.GetSelectedTicketInteractor;
import ru.cyvatix.screen.results.domain.GetTicketInteractor;
import ru.cyvatix.screen.results.domain.HasSelectedTicketInteractor;
import ru.cyvatix.screen.results.domain.IsAnyFilterEnabledInteractor;
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor;
import ru.cyvatix.screen.results.domain.IsDirectFilterEnabledInteractor;
import ru.cyvatix.screen.results.domain.IsPriceCalendarAvailableInteractor;
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor;
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor;
import ru.cyvatix.screen.results.domain.SearchStartInteractor;
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor;
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics;
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor;
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider;
import ru.cyvatix.screen.searching.SearchingStringBuilder;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor;
import ru.cyvatix.search.SearchDashboard;

/**
 * Implements the typed Factory<RealtimeResultsPresenter>, so it needs no classId or casts, unlike
 * DirectFlightsDataInteractor_Factory and IsDeviceOnlineInteractor_Factory. The compiler checks
 * each provider's type against the presenter's parameter.
 */
public final class RealtimeResultsPresenter_Factory implements Factory<RealtimeResultsPresenter> {
   /**
    * Every field is public and final, set once by the constructor and never reassigned. The field
    * order here is the same order used for the constructor parameters and for the arguments in
    * get().
    */
   public final Provider<SearchDashboard> searchDashboardProvider;

   public final Provider<StringProvider> stringProvider;

   public final Provider<ResultsInteractor> resultsInteractorProvider;

   public final Provider<ResultsStatisticsInteractor> statsInteractorProvider;

   /**
    * Named after its role rather than its type, NetworkErrorStringComposer. The same holds for
    * routerProvider, eventBusProvider, buildInfoProvider, cheaperRoutesProvider and
    * statsInteractorProvider, so search by type when tracing a dependency.
    */
   public final Provider<NetworkErrorStringComposer> errorStringComposerProvider;

   public final Provider<ResultsRouter> routerProvider;

   public final Provider<HasSelectedTicketInteractor> hasSelectedTicketInteractorProvider;

   public final Provider<BrandTicketBuyInfoFactory> brandTicketBuyInfoFactoryProvider;

   public final Provider<BrandTicketRepository> brandTicketRepositoryProvider;

   public final Provider<AppBuildInfo> buildInfoProvider;

   public final Provider<CheaperRoutesSuggestionProvider> cheaperRoutesProvider;

   /**
    * Yields a BusProvider object, which get() passes on as it is. The presenter receives that
    * object, not anything obtained from it.
    */
   public final Provider<BusProvider> eventBusProvider;

   public final Provider<FiltersStatisticsInteractor> filtersStatsInteractorProvider;

   public final Provider<EmergencyInformerStatisticsInteractor> emergencyInformerStatisticsInteractorProvider;

   public final Provider<MediaBannerRepository> mediaBannerRepositoryProvider;

   public final Provider<PerformanceTracker> performanceTrackerProvider;

   /**
    * SearchDataRepository and SearchParamsRepository are separate dependencies, fetched by two
    * separate provider calls in get().
    */
   public final Provider<SearchDataRepository> searchDataRepositoryProvider;

   public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;

   public final Provider<StatisticsTracker> statisticsTrackerProvider;

   public final Provider<ResultsDirectTicketsStatistics> directTicketsStatisticsProvider;

   public final Provider<BuyRepository> buyRepositoryProvider;

   public final Provider<SubscriptionManageDelegate> subscriptionManageDelegateProvider;

   public final Provider<GateScriptsRepository> gateScriptsRepositoryProvider;

   public final Provider<DevSettings> devSettingsProvider;

   public final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

   public final Provider<SearchingStringBuilder> searchingStringBuilderProvider;

   /**
    * The fields from here through getSelectedTicketInteractorProvider supply interactors from the
    * results domain package, as hasSelectedTicketInteractorProvider above also does.
    */
   public final Provider<IsDirectFilterEnabledInteractor> isDirectFilterEnabledInteractorProvider;

   public final Provider<ResetFiltersInteractor> resetFiltersInteractorProvider;

   public final Provider<ResetSortTypeInteractor> resetSortTypeInteractorProvider;

   public final Provider<IsPriceCalendarAvailableInteractor> isPriceCalendarAvailableInteractorProvider;

   public final Provider<SwapAirportFiltersInteractor> swapAirportFiltersInteractorProvider;

   public final Provider<SearchStartInteractor> searchStartInteractorProvider;

   public final Provider<EnableDirectFlightsFilterInteractor> enableDirectFlightsFilterInteractorProvider;

   public final Provider<EnableSightseeingFilterInteractor> enableSightseeingFilterInteractorProvider;

   public final Provider<IsAnyFilterEnabledInteractor> isAnyFilterEnabledInteractorProvider;

   /**
    * IsDeviceOnlineInteractor_Factory with classId 0 builds this type, creating a new
    * IsDeviceOnlineInteractor from a DeviceDataProvider on each get().
    */
   public final Provider<IsDeviceOnlineInteractor> isDeviceOnlineInteractorProvider;

   /**
    * DirectFlightsDataInteractor_Factory with classId 0 builds this type, creating a new
    * DirectFlightsDataInteractor from an AlternativeDirectFlightsRepository on each get().
    */
   public final Provider<DirectFlightsDataInteractor> directFlightsDataInteractorProvider;

   public final Provider<GetTicketInteractor> getTicketInteractorProvider;

   public final Provider<GetSelectedTicketInteractor> getSelectedTicketInteractorProvider;

   /**
    * TicketInfoStatesInteractor lives in the ticket statistics package, alongside the
    * TicketInfoStatesDataSource built by
    * ResultsStatisticsModule_ProvidesTicketStatesDataSourceFactory.
    */
   public final Provider<TicketInfoStatesInteractor> ticketInfoStatesInteractorProvider;

   /**
    * The last three fields supply use cases from outside the results screen, for hotel city search
    * parameters, the last started search sign and connectivity status observation.
    */
   public final Provider<GetHotelCitySearchParametersUseCase> getHotelCitySearchParametersProvider;

   public final Provider<GetLastStartedSearchSignUseCase> getLastStartedSearchSignProvider;

   public final Provider<ObserveConnectivityStatusUseCase> observeConnectivityStatusUseCaseProvider;

   /**
    * Takes one provider per presenter dependency, 43 in all, in the exact order get() passes them
    * on. Each parameter has a distinct type, so a misplaced argument fails to compile rather than
    * quietly wiring the wrong dependency.
    */
   public RealtimeResultsPresenter_Factory(Provider<SearchDashboard> searchDashboardProvider,
         Provider<StringProvider> stringProvider,
         Provider<ResultsInteractor> resultsInteractorProvider,
         Provider<ResultsStatisticsInteractor> statsInteractorProvider,
         Provider<NetworkErrorStringComposer> errorStringComposerProvider,
         Provider<ResultsRouter> routerProvider,
         Provider<HasSelectedTicketInteractor> hasSelectedTicketInteractorProvider,
         Provider<BrandTicketBuyInfoFactory> brandTicketBuyInfoFactoryProvider,
         Provider<BrandTicketRepository> brandTicketRepositoryProvider,
         Provider<AppBuildInfo> buildInfoProvider,
         Provider<CheaperRoutesSuggestionProvider> cheaperRoutesProvider,
         Provider<BusProvider> eventBusProvider,
         Provider<FiltersStatisticsInteractor> filtersStatsInteractorProvider,
         Provider<EmergencyInformerStatisticsInteractor> emergencyInformerStatisticsInteractorProvider,
         Provider<MediaBannerRepository> mediaBannerRepositoryProvider,
         Provider<PerformanceTracker> performanceTrackerProvider,
         Provider<SearchDataRepository> searchDataRepositoryProvider,
         Provider<SearchParamsRepository> searchParamsRepositoryProvider,
         Provider<StatisticsTracker> statisticsTrackerProvider,
         Provider<ResultsDirectTicketsStatistics> directTicketsStatisticsProvider,
         Provider<BuyRepository> buyRepositoryProvider,
         Provider<SubscriptionManageDelegate> subscriptionManageDelegateProvider,
         Provider<GateScriptsRepository> gateScriptsRepositoryProvider,
         Provider<DevSettings> devSettingsProvider,
         Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
         Provider<SearchingStringBuilder> searchingStringBuilderProvider,
         Provider<IsDirectFilterEnabledInteractor> isDirectFilterEnabledInteractorProvider,
         Provider<ResetFiltersInteractor> resetFiltersInteractorProvider,
         Provider<ResetSortTypeInteractor> resetSortTypeInteractorProvider,
         Provider<IsPriceCalendarAvailableInteractor> isPriceCalendarAvailableInteractorProvider,
         Provider<SwapAirportFiltersInteractor> swapAirportFiltersInteractorProvider,
         Provider<SearchStartInteractor> searchStartInteractorProvider,
         Provider<EnableDirectFlightsFilterInteractor> enableDirectFlightsFilterInteractorProvider,
         Provider<EnableSightseeingFilterInteractor> enableSightseeingFilterInteractorProvider,
         Provider<IsAnyFilterEnabledInteractor> isAnyFilterEnabledInteractorProvider,
         Provider<IsDeviceOnlineInteractor> isDeviceOnlineInteractorProvider,
         Provider<DirectFlightsDataInteractor> directFlightsDataInteractorProvider,
         Provider<GetTicketInteractor> getTicketInteractorProvider,
         Provider<GetSelectedTicketInteractor> getSelectedTicketInteractorProvider,
         Provider<TicketInfoStatesInteractor> ticketInfoStatesInteractorProvider,
         Provider<GetHotelCitySearchParametersUseCase> getHotelCitySearchParametersProvider,
         Provider<GetLastStartedSearchSignUseCase> getLastStartedSearchSignProvider,
         Provider<ObserveConnectivityStatusUseCase> observeConnectivityStatusUseCaseProvider) {
      // Only stores the providers and calls no get() here. Building this factory therefore creates
      // none of the presenter's dependencies, and a missing or failing dependency shows up only
      // when get() runs.
      this.searchDashboardProvider = searchDashboardProvider;
      this.stringProvider = stringProvider;
      this.resultsInteractorProvider = resultsInteractorProvider;
      this.statsInteractorProvider = statsInteractorProvider;
      this.errorStringComposerProvider = errorStringComposerProvider;
      this.routerProvider = routerProvider;
      this.hasSelectedTicketInteractorProvider = hasSelectedTicketInteractorProvider;
      this.brandTicketBuyInfoFactoryProvider = brandTicketBuyInfoFactoryProvider;
      this.brandTicketRepositoryProvider = brandTicketRepositoryProvider;
      this.buildInfoProvider = buildInfoProvider;
      this.cheaperRoutesProvider = cheaperRoutesProvider;
      this.eventBusProvider = eventBusProvider;
      this.filtersStatsInteractorProvider = filtersStatsInteractorProvider;
      this.emergencyInformerStatisticsInteractorProvider = emergencyInformerStatisticsInteractorProvider;
      this.mediaBannerRepositoryProvider = mediaBannerRepositoryProvider;
      this.performanceTrackerProvider = performanceTrackerProvider;
      this.searchDataRepositoryProvider = searchDataRepositoryProvider;
      this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
      this.statisticsTrackerProvider = statisticsTrackerProvider;
      this.directTicketsStatisticsProvider = directTicketsStatisticsProvider;
      this.buyRepositoryProvider = buyRepositoryProvider;
      this.subscriptionManageDelegateProvider = subscriptionManageDelegateProvider;
      this.gateScriptsRepositoryProvider = gateScriptsRepositoryProvider;
      this.devSettingsProvider = devSettingsProvider;
      this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
      this.searchingStringBuilderProvider = searchingStringBuilderProvider;
      this.isDirectFilterEnabledInteractorProvider = isDirectFilterEnabledInteractorProvider;
      this.resetFiltersInteractorProvider = resetFiltersInteractorProvider;
      this.resetSortTypeInteractorProvider = resetSortTypeInteractorProvider;
      this.isPriceCalendarAvailableInteractorProvider = isPriceCalendarAvailableInteractorProvider;
      this.swapAirportFiltersInteractorProvider = swapAirportFiltersInteractorProvider;
      this.searchStartInteractorProvider = searchStartInteractorProvider;
      this.enableDirectFlightsFilterInteractorProvider = enableDirectFlightsFilterInteractorProvider;
      this.enableSightseeingFilterInteractorProvider = enableSightseeingFilterInteractorProvider;
      this.isAnyFilterEnabledInteractorProvider = isAnyFilterEnabledInteractorProvider;
      this.isDeviceOnlineInteractorProvider = isDeviceOnlineInteractorProvider;
      this.directFlightsDataInteractorProvider = directFlightsDataInteractorProvider;
      this.getTicketInteractorProvider = getTicketInteractorProvider;
      this.getSelectedTicketInteractorProvider = getSelectedTicketInteractorProvider;
      this.ticketInfoStatesInteractorProvider = ticketInfoStatesInteractorProvider;
      this.getHotelCitySearchParametersProvider = getHotelCitySearchParametersProvider;
      this.getLastStartedSearchSignProvider = getLastStartedSearchSignProvider;
      this.observeConnectivityStatusUseCaseProvider = observeConnectivityStatusUseCaseProvider;
   }

   /**
    * Builds a new RealtimeResultsPresenter on every call. Whether its dependencies are new or
    * shared between presenters depends on how each injected provider is scoped, not on this
    * factory.
    */
   @Override
   public RealtimeResultsPresenter get() {
      // Java evaluates arguments left to right, so the providers are asked in field order, from
      // searchDashboardProvider to observeConnectivityStatusUseCaseProvider. If any of them
      // throws, the ones before it have already been called and no presenter is constructed.
      // Adding a presenter dependency means adding a field, a constructor parameter, an assignment
      // and an argument here, all at the same position.
      return new RealtimeResultsPresenter(searchDashboardProvider.get(), stringProvider.get(), resultsInteractorProvider.get(), statsInteractorProvider.get(), errorStringComposerProvider.get(), routerProvider.get(), hasSelectedTicketInteractorProvider.get(), brandTicketBuyInfoFactoryProvider.get(), brandTicketRepositoryProvider.get(), buildInfoProvider.get(), cheaperRoutesProvider.get(), eventBusProvider.get(), filtersStatsInteractorProvider.get(), emergencyInformerStatisticsInteractorProvider.get(), mediaBannerRepositoryProvider.get(), performanceTrackerProvider.get(), searchDataRepositoryProvider.get(), searchParamsRepositoryProvider.get(), statisticsTrackerProvider.get(), directTicketsStatisticsProvider.get(), buyRepositoryProvider.get(), subscriptionManageDelegateProvider.get(), gateScriptsRepositoryProvider.get(), devSettingsProvider.get(), featureFlagsRepositoryProvider.get(), searchingStringBuilderProvider.get(), isDirectFilterEnabledInteractorProvider.get(), resetFiltersInteractorProvider.get(), resetSortTypeInteractorProvider.get(), isPriceCalendarAvailableInteractorProvider.get(), swapAirportFiltersInteractorProvider.get(), searchStartInteractorProvider.get(), enableDirectFlightsFilterInteractorProvider.get(), enableSightseeingFilterInteractorProvider.get(), isAnyFilterEnabledInteractorProvider.get(), isDeviceOnlineInteractorProvider.get(), directFlightsDataInteractorProvider.get(), getTicketInteractorProvider.get(), getSelectedTicketInteractorProvider.get(), ticketInfoStatesInteractorProvider.get(), getHotelCitySearchParametersProvider.get(), getLastStartedSearchSignProvider.get(), observeConnectivityStatusUseCaseProvider.get());
   }
}
