/*
 * Shows the flight search results screen by extending BaseResultsPresenter and adding its own
 * handling for new searches and for view attachment. Nearly every dependency is forwarded to the
 * base class, which owns the shared results logic and exposes the router and helper methods used
 * here. When a view attaches, the presenter first checks whether search data exists. With no data
 * it sends the user back to the root screen. Otherwise it tries to reopen a previously selected
 * ticket and then calls checkMetropolyResults.
 */
package ru.cyvatix.screen.results.presenter

import cyvatix.common.performance.PerformanceTracker
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.BusProvider
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor
import ru.cyvatix.screen.results.ResultsInteractor
import ru.cyvatix.screen.results.ResultsRouter
import ru.cyvatix.screen.results.SubscriptionManageDelegate
import ru.cyvatix.screen.results.contract.ResultsView
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor
import ru.cyvatix.screen.results.domain.EnableDirectFlightsFilterInteractor
import ru.cyvatix.screen.results.domain.EnableSightseeingFilterInteractor
import ru.cyvatix.screen.results.domain.GetSelectedTicketInteractor
import ru.cyvatix.screen.results.domain.GetTicketInteractor
import ru.cyvatix.screen.results.domain.HasSelectedTicketInteractor
import ru.cyvatix.screen.results.domain.IsAnyFilterEnabledInteractor
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor
import ru.cyvatix.screen.results.domain.IsDirectFilterEnabledInteractor
import ru.cyvatix.screen.results.domain.IsPriceCalendarAvailableInteractor
import ru.cyvatix.screen.results.domain.IsSearchDataAvailableInteractor
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor
import ru.cyvatix.screen.results.domain.SearchStartInteractor
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider
import ru.cyvatix.screen.searching.SearchingStringBuilder
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor

/**
 * Only hasSelectedTicketInteractor and isSearchDataAvailableInteractor are kept as properties
 * here, and neither is passed to the base. All other parameters are forwarded to the base by
 * position, in the base's own order, which differs from this list (router is first here but
 * eleventh in the super call). A new dependency must go into the super call at the slot the base
 * constructor expects.
 */
class ResultsPresenter(
    router: ResultsRouter,
    private val hasSelectedTicketInteractor: HasSelectedTicketInteractor,
    private val isSearchDataAvailableInteractor: IsSearchDataAvailableInteractor,
    resultsInteractor: ResultsInteractor,
    brandTicketBuyInfoFactory: BrandTicketBuyInfoFactory,
    brandTicketRepository: BrandTicketRepository,
    buildInfo: AppBuildInfo,
    cheaperRoutesProvider: CheaperRoutesSuggestionProvider,
    eventBus: BusProvider,
    filtersStatsInteractor: FiltersStatisticsInteractor,
    emergencyInformerStatisticsInteractor: EmergencyInformerStatisticsInteractor,
    mediaBannerRepository: MediaBannerRepository,
    performanceTracker: PerformanceTracker,
    searchDataRepository: SearchDataRepository,
    searchParamsRepository: SearchParamsRepository,
    statisticsTracker: StatisticsTracker,
    directTicketsStatistics: ResultsDirectTicketsStatistics,
    statsInteractor: ResultsStatisticsInteractor,
    buyRepository: BuyRepository,
    subscriptionManageDelegate: SubscriptionManageDelegate,
    gateScriptsRepository: GateScriptsRepository,
    devSettings: DevSettings,
    featureFlagsRepository: FeatureFlagsRepository,
    searchingStringBuilder: SearchingStringBuilder,
    isDirectFilterEnabledInteractor: IsDirectFilterEnabledInteractor,
    resetFiltersInteractor: ResetFiltersInteractor,
    resetSortTypeInteractor: ResetSortTypeInteractor,
    isPriceCalendarAvailableInteractor: IsPriceCalendarAvailableInteractor,
    swapAirportFiltersInteractor: SwapAirportFiltersInteractor,
    searchStartInteractor: SearchStartInteractor,
    enableDirectFlightsFilterInteractor: EnableDirectFlightsFilterInteractor,
    enableSightseeingFilterInteractor: EnableSightseeingFilterInteractor,
    isAnyFilterEnabledInteractor: IsAnyFilterEnabledInteractor,
    isDeviceOnlineInteractor: IsDeviceOnlineInteractor,
    directFlightsDataInteractor: DirectFlightsDataInteractor,
    getTicketInteractor: GetTicketInteractor,
    getSelectedTicketInteractor: GetSelectedTicketInteractor,
    ticketInfoStatesInteractor: TicketInfoStatesInteractor,
    getHotelCitySearchParameters: GetHotelCitySearchParametersUseCase,
    getLastStartedSearchSign: GetLastStartedSearchSignUseCase,
    observeConnectivityStatusUseCase: ObserveConnectivityStatusUseCase,
) : BaseResultsPresenter<ResultsView>(brandTicketBuyInfoFactory,
    brandTicketRepository,
    buildInfo,
    cheaperRoutesProvider,
    eventBus,
    filtersStatsInteractor,
    resultsInteractor,
    emergencyInformerStatisticsInteractor,
    mediaBannerRepository,
    performanceTracker,
    router,
    searchDataRepository,
    searchParamsRepository,
    statisticsTracker,
    directTicketsStatistics,
    statsInteractor,
    buyRepository,
    subscriptionManageDelegate,
    gateScriptsRepository,
    devSettings,
    featureFlagsRepository,
    searchingStringBuilder,
    isDirectFilterEnabledInteractor,
    resetFiltersInteractor,
    resetSortTypeInteractor,
    isPriceCalendarAvailableInteractor,
    swapAirportFiltersInteractor,
    searchStartInteractor,
    enableDirectFlightsFilterInteractor,
    enableSightseeingFilterInteractor,
    isAnyFilterEnabledInteractor,
    isDeviceOnlineInteractor,
    directFlightsDataInteractor,
    getTicketInteractor,
    getSelectedTicketInteractor,
    ticketInfoStatesInteractor,
    getHotelCitySearchParameters,
    getLastStartedSearchSign,
    observeConnectivityStatusUseCase,) {

    // The base handling for a new search runs before navigation, so any state the base resets is
    // already cleared when the searching screen opens.
    override fun onNewSearch() {
        super.onNewSearch()
        // router is a constructor parameter without val, so this resolves to the router property
        // inherited from the base class.
        router.openSearchingScreen()
    }

    override fun attachView(view: ResultsView) {
        // The base attaches the view before any checks here, so the navigation and toast below run
        // after the base's own setup with this view.
        super.attachView(view)

        // Without search data there is nothing to show here
        if (isSearchDataAvailableInteractor.searchDataRepository.searchData == null) {
            // checkMetropolyResults is not called on this path, because the screen is being left.
            router.appRouter.backToRoot()
        } else {
            // The reopen is attempted only when a ticket was selected earlier; otherwise the flow
            // goes straight to checkMetropolyResults.
            if (hasSelectedTicketInteractor.hasTicket()) {
                // openSelectedTicket comes from the base class and returns false when the ticket
                // could not be opened, for example when it is missing from the current results.
                val opened = openSelectedTicket()
                if (!opened) {
                    view.showTicketNotFoundToast()
                }
            }

            // This runs on every attach that has search data, whether or not a selected ticket was
            // found.
            checkMetropolyResults()
        }
    }
}
