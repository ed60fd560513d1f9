/*
 * Presents realtime flight search results by turning each search status from the search dashboard
 * into calls on the results view. attachView first applies the dashboard's current status at once.
 * It then subscribes to later status changes on the Android main thread. It also subscribes to the
 * search manager's results-type relay, which sends the user back to the searching screen. Both
 * subscriptions go into the base class's disposables. Apart from onNewSearch and these status
 * handlers, the screen's behaviour lives in BaseResultsPresenter, which receives almost every
 * constructor dependency.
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
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.cyvatix.BusProvider
import ru.cyvatix.ads.brandticket.BrandTicketBuyInfoFactory
import ru.cyvatix.ads.brandticket.BrandTicketRepository
import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase
import ru.cyvatix.network.NetworkErrorStringComposer
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.buy.BuyRepository
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor
import ru.cyvatix.screen.results.ResultsInteractor
import ru.cyvatix.screen.results.ResultsRouter
import ru.cyvatix.screen.results.SubscriptionManageDelegate
import ru.cyvatix.screen.results.contract.RealtimeResultsView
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
import ru.cyvatix.screen.results.domain.ResetFiltersInteractor
import ru.cyvatix.screen.results.domain.ResetSortTypeInteractor
import ru.cyvatix.screen.results.domain.SearchStartInteractor
import ru.cyvatix.screen.results.domain.SwapAirportFiltersInteractor
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.stats.ResultsStatisticsInteractor
import ru.cyvatix.screen.results.tips.delegates.CheaperRoutesSuggestionProvider
import ru.cyvatix.screen.searching.SearchingStringBuilder
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchStatus

/**
 * Only searchDashboard, stringProvider, errorStringComposer and hasSelectedTicketInteractor are
 * kept as private fields, because only they are used directly here. resultsInteractor is public
 * and is also passed to the base class. The other parameters are only forwarded, so the router
 * called in attachView is the base class's member.
 */
class RealtimeResultsPresenter(
    private val searchDashboard: SearchDashboard,
    private val stringProvider: StringProvider,
    val resultsInteractor: ResultsInteractor,
    statsInteractor: ResultsStatisticsInteractor,
    private val errorStringComposer: NetworkErrorStringComposer,
    router: ResultsRouter,
    private val hasSelectedTicketInteractor: HasSelectedTicketInteractor,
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
    observeConnectivityStatusUseCase: ObserveConnectivityStatusUseCase
) : BaseResultsPresenter<RealtimeResultsView>(
    brandTicketBuyInfoFactory,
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
    observeConnectivityStatusUseCase
) {

    // The base class's new-search handling runs first. Then a results view model update is
    // requested with the flags true and false, and updateData reloads the screen's data.
    override fun onNewSearch() {
        super.onNewSearch()
        resultsInteractor.requestResultViewModelUpdate(true, false)
        updateData()
    }

    // Called once from attachView and again for every status the dashboard emits, so each branch
    // must leave the view consistent whatever state it was in before. Statuses other than
    // Searching, Error and Finished are ignored.
    fun updateBySearchStatus(status: SearchStatus) {
        when (status) {
            is SearchStatus.Searching -> {
                // A Searching status with no ticketsInfo means no results have arrived yet.
                // Scrolling is locked and the placeholder is hidden while the progress and
                // placeholder animation run. The actions panel stays visible, and checkFilterState
                // then checks the filters.
                if (status.ticketsInfo == null) {
                    with(view) {
                        disableScrolling()
                        disableFiltersButton()
                        showProgress()
                        startPlaceholderAnimation()
                        hidePlaceholder()
                        showActionsPanel()
                    }
                    checkFilterState()
                } else {
                    // Some tickets have already arrived, so scrolling is enabled. The filters
                    // button stays disabled until Finished.
                    with(view) {
                        disableFiltersButton()
                        showProgress()
                        startPlaceholderAnimation()
                        enableScrolling()
                    }
                    // A selected ticket is opened as soon as partial results exist. Here the
                    // result of openSelectedTicket is ignored, so a ticket that is not found yet
                    // causes no toast.
                    if (hasSelectedTicketInteractor.hasTicket()) {
                        openSelectedTicket()
                    }
                }
            }
            is SearchStatus.Error -> {
                val errorCode = status.errorCode
                val exception = status.exception
                // Error code 37 shows fixed no-results title and message strings. Any other code
                // shows a generic error title and a message built by errorStringComposer from the
                // exception.
                if (errorCode == 37) {
                    view.showPlaceholder(
                        stringProvider.getString(ru.cyvatix.core.R.string.waiting_label_no_results),
                        stringProvider.getString(ru.cyvatix.core.R.string.search_nothing_found_message)
                    )
                } else {
                    view.showPlaceholder(
                        stringProvider.getString(ru.cyvatix.core.R.string.search_error_title),
                        errorStringComposer.getErrorMessage(
                            ru.cyvatix.core.R.string.search_error_message,
                            exception
                        )
                    )
                }
                // Both error placeholders share the same cleanup: the animation stops, the list
                // becomes scrollable again and the actions panel is hidden.
                view.stopPlaceholderAnimation()
                view.enableScrolling()
                view.hideActionsPanel()
            }
            is SearchStatus.Finished -> {
                // Finished is the only status that enables the filters button. Both Searching
                // branches disable it.
                view.stopPlaceholderAnimation()
                view.enableFiltersButton()
                view.enableScrolling()
                // Because && short-circuits, openSelectedTicket is only called when a ticket is
                // selected. The toast shows only when that call returns false. For example, with
                // no selected ticket, nothing is opened and no toast appears.
                if (hasSelectedTicketInteractor.hasTicket() && !openSelectedTicket()) {
                    view.showTicketNotFoundToast()
                }
                // Runs after the selected-ticket check on every Finished status, whether or not a
                // ticket was opened.
                checkMetropolyResults()
            }
            else -> Unit
        }
    }

    override fun attachView(view: RealtimeResultsView) {
        super.attachView(view)
        // Applies the current status at once, so the view reflects the search state without
        // waiting for the next emission.
        updateBySearchStatus(searchDashboard.searchStatus)
        // observeOn moves each status onto the main thread before updateBySearchStatus runs,
        // because every branch calls view methods.
        searchDashboard.observeSearchStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateBySearchStatus)
            .addTo(disposables)
        // hide exposes the relay as a plain Observable. Every emission opens the searching screen,
        // whatever its value. With no observeOn, the lambda runs on whichever thread the relay
        // emits on.
        searchDashboard.searchManager.searchResultsTypeRelay
            .hide()
            .subscribeBy {
                router.openSearchingScreen()
            }
            .addTo(disposables)
    }
}
