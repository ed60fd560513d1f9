/*
 * Builds the results screen state for the search identified by initialParams.searchSign and
 * handles the screen's user actions. Filtered results, search status and paging requests are all
 * turned into ResultsStateChange values on stateChangeRelay, which one pipeline maps off the main
 * thread into a ResultsViewState and pushes into stateRelay. Connectivity changes and one-off
 * checks go out separately as ResultsViewEvent values on viewEventRelay. handleAction either feeds
 * paging back into the same state pipeline or delegates to the router, filter and sorting
 * repositories.
 */
package cyvatix.flights.search.results.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.compositeDisposable
import cyvatix.flights.search.engine.SearchStatus
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.results.banner.domain.model.Banner
import cyvatix.flights.search.results.banner.presentation.AdMobBannerViewState
import cyvatix.flights.search.results.banner.presentation.MediaBannerViewState
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsContentViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsViewState
import cyvatix.flights.search.results.ticket.model.TicketViewState
import cyvatix.flights.search.results.ui.ResultsV2InitialParams
import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.flights.search.ticket.params.TicketOpenSource
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase
import cyvatix.shared.asyncresult.Uninitialized
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.math.min
import ru.cyvatix.core.R

internal class ResultsViewModel(
    private val initialParams: ResultsV2InitialParams,
    private val observeFilteredSearchResult: ObserveFilteredSearchResultUseCase,
    private val observeSearchStatusUseCase: ObserveSearchStatusUseCase,
    private val router: ResultsRouter,
    private val viewStateBuilder: ResultsViewStateBuilder,
    private val swapMetropolisFilters: SwapMetropolisFiltersUseCase,
    private val resetFiltersAndPresets: ResetFiltersAndPresetsUseCase,
    private val resetSortingTypeUseCase: ResetSortingTypeUseCase,
    private val observeConnectivityStatus: ObserveConnectivityStatusUseCase,
    private val isInternetAvailable: IsInternetAvailableUseCase,
) : ViewModel() {

    /**
     * Holds the latest screen state, so a new subscriber gets it at once; the NewPage branch also
     * reads its current value to find the elements already shown.
     */
    val stateRelay = BehaviorRelay.create<ResultsViewState>()

    /**
     * A PublishRelay keeps nothing, so an event reaches only the subscribers present when it is
     * accepted.
     */
    val viewEventRelay = PublishRelay.create<ResultsViewEvent>()

    /**
     * Single funnel for every state change; as a BehaviorRelay it keeps the last change, so a
     * change accepted by the subscriptions set up before the mapping pipeline subscribes is still
     * delivered, though only the latest one.
     */
    private val stateChangeRelay = BehaviorRelay.create<ResultsStateChange>()

    /**
     * Marked volatile because handleAction writes it on the caller's thread while the NewChunk
     * branch reads it on a computation thread; it starts at 10 and each paging request adds 10.
     */
    @Volatile
    private var ticketLimit = 10

    /**
     * The two source subscriptions are set up before the pipeline that consumes stateChangeRelay,
     * and every subscription is added to compositeDisposable.
     */
    init {
        // skipWhile drops only the leading empty results; once one non-empty result has passed,
        // later empty results reach the pipeline too.
        observeFilteredSearchResult.filteredSearchResultRepository.observe(initialParams.searchSign)
            .skipWhile(SearchResult::isEmpty)
            .subscribeBy(
                onError = { },
                onNext = { result ->
                    stateChangeRelay.accept(ResultsStateChange.NewChunk(result))
                }
            )
            .addTo(compositeDisposable)

        // Error becomes an Error change, Created, ResultReceived and Finished change nothing, and
        // any other status shows loading.
        observeSearchStatusUseCase(initialParams.searchSign)
            .subscribeBy { status ->
                when (status) {
                    is SearchStatus.Error -> {
                        stateChangeRelay.accept(ResultsStateChange.Error(status.error))
                    }
                    is SearchStatus.Created,
                    is SearchStatus.ResultReceived,
                    is SearchStatus.Finished -> Unit
                    else -> {
                        stateChangeRelay.accept(ResultsStateChange.Loading)
                    }
                }
            }
            .addTo(compositeDisposable)

        // flatMapSingle subscribes to each change's Single as it arrives and emits results in
        // completion order, so a slow mapping can land after a newer one.
        stateChangeRelay
            .observeOn(Schedulers.computation())
            .flatMapSingle { change ->
                when (change) {
                    // Appends the next slice of tickets to the elements already on screen; if the
                    // current content is not Elements, paging starts from an empty list.
                    ResultsStateChange.NewPage -> {
                        val previousContent = stateRelay.value?.content
                        val previousElements =
                            (previousContent as? ResultsContentViewState.Elements)?.elements.orEmpty()
                        val searchSign = initialParams.searchSign
                        val searchParams = viewStateBuilder.getSearchParams(searchSign)
                        val searchStatus = viewStateBuilder.getSearchStatus(searchSign)
                        val pureSearchResult = viewStateBuilder.getPureSearchResult(searchSign)
                        val currentFilter = viewStateBuilder.getCurrentFilter()
                        val sortingType = viewStateBuilder.getSortingType()
                        val filteredSearchResult = viewStateBuilder.getFilteredSearchResult(searchSign)
                        val viewStateMapper = viewStateBuilder.viewStateMapper
                        // Next page: up to 10 tickets following the ones already shown
                        val shownTicketsCount = previousElements.filterIsInstance<TicketViewState>().size
                        val tickets = filteredSearchResult.tickets
                        // Example with 25 filtered tickets: 10 shown gives 10 until 20, 20 shown
                        // gives 20 until 25, and 25 shown gives an empty range, so nothing is
                        // appended.
                        val nextTickets =
                            tickets.slice(shownTicketsCount until min(10 + shownTicketsCount, tickets.size))
                        viewStateMapper.buildFullViewState(
                            searchParams,
                            searchStatus,
                            filteredSearchResult,
                            pureSearchResult,
                            currentFilter,
                            sortingType,
                            previousElements + nextTickets.map { viewStateMapper.map(it, searchParams, searchStatus) }
                        )
                    }

                    is ResultsStateChange.NewChunk -> {
                        // The ticket list comes from the emitted chunk, while params, status, the
                        // unfiltered result, filter and sorting are read fresh from the builder.
                        val searchSign = initialParams.searchSign
                        val filteredSearchResult = change.result
                        val searchParams = viewStateBuilder.getSearchParams(searchSign)
                        val searchStatus = viewStateBuilder.getSearchStatus(searchSign)
                        val pureSearchResult = viewStateBuilder.getPureSearchResult(searchSign)
                        val currentFilter = viewStateBuilder.getCurrentFilter()
                        val sortingType = viewStateBuilder.getSortingType()
                        // A search with no stored banner entry falls back to Uninitialized before
                        // the result is invoked to get the Banner.
                        val bannerResult =
                            viewStateBuilder.getBanner.bannerRepository.dataSource.storage[searchSign]?.value
                        val banner: Banner? = (bannerResult ?: Uninitialized)()
                        // A chunk with no filtered tickets shows loading rather than an empty
                        // list, unless the search has finished with no tickets at all.
                        if (filteredSearchResult == null || (filteredSearchResult.tickets.isEmpty() &&
                                !(pureSearchResult.tickets.isEmpty() && searchStatus is SearchStatus.Finished))
                        ) {
                            viewStateBuilder.buildLoading(searchSign)
                        } else {
                            val viewStateMapper = viewStateBuilder.viewStateMapper
                            // The search finished and found no tickets even before filtering, so
                            // an error content with the no-results texts replaces the list,
                            // keeping only the toolbar.
                            if (pureSearchResult.tickets.isEmpty() && searchStatus is SearchStatus.Finished) {
                                val noTicketsViewStateMapper = viewStateMapper.noTicketsViewStateMapper
                                val errorContent = ResultsContentViewState.Error(
                                    noTicketsViewStateMapper.stringProvider.getString(R.string.waiting_label_no_results),
                                    noTicketsViewStateMapper.stringProvider.getString(R.string.search_nothing_found_message)
                                )
                                viewStateMapper.toolbarViewStateMapper.map(searchParams)
                                    .map { toolbarViewState -> ResultsViewState(content = errorContent, toolbarState = toolbarViewState) }
                            } else {
                                // Taking ticketLimit rather than a fixed count keeps the depth
                                // reached by paging; after two paging requests, a new chunk still
                                // shows up to 30 tickets.
                                val ticketViewStates = filteredSearchResult.tickets
                                    .take(ticketLimit)
                                    .map { viewStateMapper.map(it, searchParams, searchStatus) }
                                // A missing banner gives no banner item; AdMob and media banners
                                // map to their own view states.
                                val bannerViewState = when (banner) {
                                    is Banner.AdMobBanner -> AdMobBannerViewState
                                    is Banner.MediaBanner -> MediaBannerViewState(banner.params)
                                    null -> null
                                }
                                val metropolitanViewStateMapper = viewStateMapper.metropolitanViewStateMapper
                                // The switch is offered only when the delta is positive; the total
                                // delta is divided per passenger via searchParams.passengers.all
                                // before formatting, and zero or negative hides it.
                                val priceDelta =
                                    metropolitanViewStateMapper.countMinPriceDeltaBetweenOneAirportAndMetropolitan()
                                val metropolitanViewState = if (priceDelta > 0L) {
                                    MetropolitanSwitchModeViewState(
                                        metropolitanViewStateMapper.priceFormatter.format(
                                            metropolitanViewStateMapper.passengerPriceCalculator.totalToPerPassenger(
                                                priceDelta,
                                                searchParams.passengers.all
                                            ).toDouble()
                                        ),
                                        metropolitanViewStateMapper.isMetropolitanFilter.filtersRepository.isMetropolis(),
                                        searchParams.segments.map { segment -> Pair(segment.origin.code, segment.destination.code) }
                                    )
                                } else {
                                    null
                                }
                                // Order on screen is banner, then metropolitan switch, then
                                // tickets; listOfNotNull drops whichever of the first two is
                                // absent.
                                viewStateMapper.buildFullViewState(
                                    searchParams,
                                    searchStatus,
                                    filteredSearchResult,
                                    pureSearchResult,
                                    currentFilter,
                                    sortingType,
                                    listOfNotNull(bannerViewState, metropolitanViewState) + ticketViewStates
                                )
                            }
                        }
                    }

                    is ResultsStateChange.Error -> {
                        // The same title and message are shown for every error, whatever
                        // status.error holds; only the toolbar depends on the search params.
                        val searchParams = viewStateBuilder.getSearchParams(initialParams.searchSign)
                        val viewStateMapper = viewStateBuilder.viewStateMapper
                        val errorViewStateMapper = viewStateMapper.errorViewStateMapper
                        val errorContent = ResultsContentViewState.Error(
                            errorViewStateMapper.stringProvider.getString(R.string.search_error_title),
                            errorViewStateMapper.stringProvider.getString(R.string.search_error_message)
                        )
                        viewStateMapper.toolbarViewStateMapper.map(searchParams)
                            .map { toolbarViewState -> ResultsViewState(content = errorContent, toolbarState = toolbarViewState) }
                    }

                    // Loading builds the loading state straight from the builder, with no use of
                    // previous content.
                    ResultsStateChange.Loading -> viewStateBuilder.buildLoading(initialParams.searchSign)
                }
            }
            .subscribe(stateRelay::accept)
            .addTo(compositeDisposable)

        // Connectivity changes are delivered on the main thread and pass true to the events, while
        // checkInternetAvailability passes false.
        observeConnectivityStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { isConnected ->
                when (isConnected) {
                    true -> ResultsViewEvent.HideInternetNotAvailableError(true)
                    false -> ResultsViewEvent.ShowInternetNotAvailableError(true)
                }.run(viewEventRelay::accept)
            }
            .addTo(compositeDisposable)

        checkInternetAvailability()
    }

    /**
     * Checks connectivity once, synchronously on the calling thread, and emits the matching show
     * or hide event.
     */
    private fun checkInternetAvailability() =
        when (isInternetAvailable()) {
            true -> ResultsViewEvent.HideInternetNotAvailableError(false)
            false -> ResultsViewEvent.ShowInternetNotAvailableError(false)
        }.run(viewEventRelay::accept)

    /**
     * Routes each user action to paging, navigation, filter or sorting changes, or a connectivity
     * check.
     */
    fun handleAction(action: ResultsAction) {
        when (action) {
            is ResultsAction.TicketsFullyShowed -> {
                // Paging starts once the last visible position comes within five of the limit;
                // with the limit at 10, position 5 raises it to 20, and position 7 then does
                // nothing since 7 is below 15.
                if (action.lastVisibleTicketItemPosition >= ticketLimit - 5) {
                    ticketLimit += 10
                    // NewPage goes through the same pipeline as other changes, so the next page is
                    // built on the computation thread.
                    stateChangeRelay.accept(ResultsStateChange.NewPage)
                }
            }

            is ResultsAction.TicketClicked -> {
                // The clicked position travels in the open source so the ticket screen knows where
                // in the results it came from.
                val params = TicketInitialParams(
                    action.sign,
                    initialParams.searchSign,
                    source = TicketOpenSource.Results(action.position)
                )
                // The fragment is built from the params first and then handed to the app router to
                // open.
                val fragment = router.ticketFragmentFactory.create(params)
                router.appRouter.openScreen(fragment)
            }
            ResultsAction.OpenFiltersButtonClicked -> router.filtersRouter.open()
            ResultsAction.MetropolitanSwitchModeClicked -> swapMetropolisFilters()
            ResultsAction.ResetFilters -> {
                // Filters are reset first and the stored presets cleared next; each call goes
                // straight to its repository.
                resetFiltersAndPresets.filtersRepository.get().reset()
                resetFiltersAndPresets.clearFilterPresets.repository.clear()
            }
            // Only the sorting repository is touched; any resulting state change has to come back
            // through the filtered results stream.
            ResultsAction.ResetSortingType -> resetSortingTypeUseCase.sortingTypeRepository.resetToDefault()

            ResultsAction.OpenSearchForm -> router.appRouter.back()

            // Runs the same one-off check as init, letting the screen ask again on demand.
            ResultsAction.CheckInternetAvailability -> checkInternetAvailability()
        }
    }
}
