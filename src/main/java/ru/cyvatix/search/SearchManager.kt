/*
 * Runs a legacy flight ticket search and records what it finds. startSearch resets counters,
 * statistics, search data and filters, then builds an interceptor list and subscribes to the SDK's
 * ticket search stream. The same call starts an A/B state fetch and the side requests, and all of
 * these subscriptions go into searchDisposable. stopSearch clears that container, so calling it
 * first in startSearch leaves only the new search's subscriptions alive. Every change of
 * searchStatus goes through its setter to searchStatusRelay. On results, getTicketsInfo derives
 * the ticket count and minimum price, and onSearchFinished publishes them, notifies when the app
 * is in the background and patches the cached price chart.
 */
package ru.cyvatix.search

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences

import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import cyvatix.flights.search.filters.domain.presets.AddFilterPresetUseCase
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase

import com.google.android.gms.internal.ads.SearchUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import okhttp3.Dns
import okhttp3.Interceptor

import ru.cyvatix.BusProvider
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.SearchResultsType
import ru.cyvatix.abtests.SearchResultsType.SearchResultsTypeState
import ru.cyvatix.api.AppsflyerHeaderInterceptor
import ru.cyvatix.api.AsDns
import ru.cyvatix.api.HostsConfig
import ru.cyvatix.api.JwtHeaderInterceptor
import ru.cyvatix.api.SearchInterceptor
import ru.cyvatix.api.authorization.UnauthorizedInterceptor
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.core.CyvatixSDKInterface
import ru.cyvatix.core.R
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.SearchData
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.parsing.SearchDataParser
import ru.cyvatix.core.search.searching.SearchEvent
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.statistics.data.ExpectedMinPriceData
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.history.HistoryRepository
import ru.cyvatix.repositories.results.badges.BadgesRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import ru.cyvatix.repositories.statistics.StatsPrefsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.search.badges.TicketBadgeMarker
import ru.cyvatix.search.searchsource.SearchSourceStore
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor
import ru.cyvatix.search.stats.SearchStatisticsInteractor
import ru.cyvatix.statistics.data.SearchStatisticsData
import ru.cyvatix.statistics.event.AsStatisticsEvent

import timber.log.Timber

/**
 * Holds mutable per-search state (status, interceptor, flags, results type) and passes this
 * instance to helper objects such as SearchManagerEventFunction, SearchManagerEventConsumer and
 * SearchStartRequestsAction.
 */
@Deprecated("Legacy search manager")
open class SearchManager(
    val cyvatixSDK: CyvatixSDKInterface,
    val preferences: SharedPreferences,
    val devSettings: DevSettings,
    val searchDataRepository: SearchDataRepository,
    val searchMetricsRepository: SearchMetricsRepository,
    val filtersRepository: FiltersRepository,
    val initFiltersUseCase: InitFiltersUseCase,
    val updateFiltersUseCase: UpdateFiltersUseCase,
    val addFilterPresetUseCase: AddFilterPresetUseCase,
    val clearFilterPresetsUseCase: ClearFilterPresetsUseCase,
    val searchParamsStorage: SearchParamsStorage,
    val subscriptionsUpdateRepository: SubscriptionsUpdateRepository,
    val searchStartHandler: SearchStartHandler,
    val historyRepository: HistoryRepository,
    val jwtHeaderInterceptor: JwtHeaderInterceptor,
    val unauthorizedInterceptor: UnauthorizedInterceptor,
    val appsflyerHeaderInterceptor: AppsflyerHeaderInterceptor,
    dns: AsDns,
    val okHttpErrorInterceptor: Interceptor,
    val commonInterceptors: List<Interceptor>,
    val commonNetworkInterceptors: List<Interceptor>,
    val statsPrefsRepository: StatsPrefsRepository,
    val currencyRatesRepository: CurrencyRatesRepository,
    val eventBus: BusProvider,
    val searchInfo: SearchInfo,
    val searchParamsRepository: SearchParamsRepository,
    val statsInteractor: SearchStatisticsInteractor,
    val searchResultsHandler: SearchResultsHandler,
    val appRouter: AppRouter,
    val ticketBadgeMarker: TicketBadgeMarker,
    val badgesInteractor: BadgesInteractor,
    val badgesRepository: BadgesRepository,
    val appBuildInfo: AppBuildInfo,
    val hostsConfig: HostsConfig,
    val performanceTracker: PerformanceTracker,
    val rxSchedulers: RxSchedulers,
    val searchSourceStore: SearchSourceStore,
    val abTestRepository: AbTestRepository,
    val getOfferSelectionRule: GetOfferSelectionRuleUseCase,
    val firstTicketsStatisticsInteractor: FirstTicketsStatisticsInteractor,
    val searchParamsRepositoryV1Impl: SearchParamsRepositoryV1Impl,
) {

    // Assigned anew on each startSearch; reading it before the first search throws
    // UninitializedPropertyAccessException.
    lateinit var searchInterceptor: SearchInterceptor

    var searchConfig: SearchConfig? = null

    // Holds the result stream, the A/B fetch and the side requests of the current search. It is
    // cleared rather than disposed, so it stays usable for the next search.
    val searchDisposable = CompositeDisposable()

    // The initializer writes the backing field directly and does not call the setter, so no Idle
    // value is pushed during construction until the init block assigns it again.
    var searchStatus: SearchStatus = SearchStatus.Idle
        set(value) {
            field = value
            // Every assignment is pushed, even one equal to the current status. Being a
            // PublishRelay, it replays nothing to later subscribers.
            searchStatusRelay.accept(field)
        }

    // Declared before the init block, so it is already initialized when init assigns searchStatus
    // through the setter.
    val searchStatusRelay: Relay<SearchStatus> = PublishRelay.create()

    val searchResultsTypeRelay: Relay<SearchResultsTypeState> = PublishRelay.create()

    var isFirstResultsDisplay = false

    // Changes how getTicketsInfo counts tickets: when true, every proposal counts, and segments
    // are not checked.
    var isMetropolis = false

    // Has no initializer; the init block always assigns it, as Kotlin requires.
    var searchResultsType: SearchResultsTypeState

    // Exposes the AsDns constructor argument as an okhttp3.Dns; startSearch hands it to the SDK
    // search.
    val dns: Dns = dns

    init {
        searchStatus = SearchStatus.Idle
        // Set during construction, so the parser reports incorrect proposal counts to
        // statsInteractor before any search runs.
        SearchDataParser.setIncorrectProposalListener(IncorrectProposalCountListener(statsInteractor))
        // When SearchUtils.isRealtimeSearchAvailable() is false, the A/B state is never read and WAITING
        // is used.
        searchResultsType = if (SearchUtils.isRealtimeSearchAvailable()) {
            abTestRepository.getTestState(SearchResultsType)
        } else {
            SearchResultsTypeState.WAITING
        }
    }

    // Example: proposals A (offer 500), B (offer 300) and C (no main offer), where A and B contain
    // the IATAs of the last search's segments. With isMetropolis the count is 3 and the minimum is
    // 300; without it the count is 2 and the minimum is 300. Null is returned when no priced
    // ticket is found, and searchInfo is then left untouched.
    fun getTicketsInfo(searchDataMetropolis: SearchData): SearchTicketsInfo? {
        var ticketCount = 0
        var minPrice = Long.MAX_VALUE
        val firstTicketParams = cyvatixSDK.getSearchParamsOfLastSearch()
        val proposals = searchDataMetropolis.getProposals()
        val segments = firstTicketParams.getSegments()
        if (isMetropolis) {
            // In metropolis mode the count includes proposals without a main offer. Those still
            // add no price, so the minimum comes only from offered proposals.
            ticketCount = searchDataMetropolis.getProposals().size
        }
        for (proposal in proposals) {
            if (isMetropolis || proposal.isContainsIatas(segments)) {
                if (proposal.getMainOffer() != null) {
                    if (!isMetropolis) {
                        ticketCount += 1
                    }
                    minPrice = Math.min(minPrice, proposal.getMainOffer().getUnifiedPrice())
                }
            }
        }
        // Catches the metropolis case where proposals exist but none has a main offer: the count
        // is non-zero, but minPrice is still Long.MAX_VALUE.
        if (ticketCount == 0 || minPrice == Long.MAX_VALUE) {
            return null
        }
        searchInfo.ticketCount = ticketCount
        searchInfo.minPrice = minPrice
        return SearchTicketsInfo(ticketCount, minPrice)
    }

    // The Finished status is published for every app type. The notification and price chart update
    // that follow run only when the app type is not SDK.
    fun onSearchFinished(searchTicketsInfo: SearchTicketsInfo?) {
        Timber.i("Search finished")
        searchStatus = SearchStatus.Finished(searchTicketsInfo)
        val appType = appBuildInfo.appType
        if (appType != BuildInfo.AppType.SDK) {
            val app = searchResultsHandler.app
            val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as empty, so the app counts as not in the foreground
            // and the notification is shown.
            val runningAppProcesses = activityManager.runningAppProcesses ?: emptyList()
            // Notify only when the app is not in the foreground
            val isAppInForeground = runningAppProcesses.any { processInfo ->
                processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.uid == app.applicationInfo.uid
            }
            if (!isAppInForeground) {
                searchResultsHandler.showNotification(R.string.tickets_search_finished, 20)
                // When there is no search data or id, the statistics event carries an empty id.
                val searchId = searchResultsHandler.searchDataRepository.searchData?.searchId
                searchResultsHandler.asAppStatistics.sendEvent(
                    AsStatisticsEvent.NotificationSend("Search", "Search Finished", "Flights", searchId ?: "")
                )
            }
            val filtersResult = searchResultsHandler.searchDataRepository.filtersResult
            // Only the first filtered item is used, so the price written to the chart is the first
            // one in the current filtered order.
            if (filtersResult != null && filtersResult.items.isNotEmpty()) {
                val priceChartLoader = searchResultsHandler.priceChartLoader
                val params = searchResultsHandler.searchParamsRepository.get()
                val proposal = filtersResult.items[0] as Proposal
                val requestParams = priceChartLoader.convertToRequestParams(params, 1, 30)
                val firstSegment = params.segments.first()
                // For a one-segment search there is no return date. With two or more segments, the
                // last segment's date becomes the return date.
                val lastSegment = if (params.segments.size > 1) params.segments.lastOrNull() else null
                // The price stored is per passenger: totalToPerPassenger divides the proposal's
                // purePrice over the paid passengers count. The last argument is 1 unless the
                // request asks for direct flights only.
                val newPrice = PriceCalendarItem(
                    true,
                    firstSegment.date,
                    requestParams.destination,
                    0,
                    proposal.totalDuration,
                    requestParams.origin,
                    lastSegment?.date,
                    true,
                    priceChartLoader.priceCalculator.totalToPerPassenger(
                        proposal.purePrice,
                        params.passengers.paidPassengersCount,
                        true
                    ),
                    if (!requestParams.onlyDirect) 1 else 0
                )
                // Put the found price into the cached price chart, replacing the entry for the same route and dates
                val priceChartRepository = priceChartLoader.priceChartRepository
                val cachedPrices = priceChartRepository.cache.get(requestParams)
                // Without a cached list for these request params, a new list holding only this
                // price is stored.
                if (cachedPrices == null) {
                    priceChartRepository.cache.set(requestParams, listOf(newPrice))
                } else {
                    // With a cached list, only an entry matching depart date, return date, origin
                    // and destination is replaced. If none matches, the list is stored again
                    // unchanged and the new price is not added.
                    priceChartRepository.cache.set(requestParams, cachedPrices.map { item ->
                        if (item.departDate == newPrice.departDate &&
                            item.returnDate == newPrice.returnDate &&
                            item.origin == newPrice.origin &&
                            item.destination == newPrice.destination
                        ) {
                            newPrice
                        } else {
                            item
                        }
                    })
                }
            }
        }
    }

    fun startSearch(
        searchParams: SearchParams,
        isTestSearch: Boolean
    ) {
        // Must run before the resets and before the status becomes Searching. It disposes the
        // previous search's subscriptions and sends the cancel statistics only if the previous
        // status was still Searching.
        stopSearch()
        statsPrefsRepository.searchesCount += 1L
        // The incremented count is written back to the preferences under "searches_count" right
        // away, with an asynchronous apply.
        statsPrefsRepository.prefs.edit().putLong("searches_count", statsPrefsRepository.searchesCount).apply()
        statsInteractor.searchStatistics.searchStatsData = SearchStatisticsData()
        val resultsPersistentData = statsInteractor.resultsPersistentData
        resultsPersistentData.filtersApplied = false
        resultsPersistentData.flightDetailsShown = false
        resultsPersistentData.browserOpenedTimes = 0
        searchInfo.startSearchTime = System.currentTimeMillis()
        searchInfo.minPrice = 0L
        searchInfo.ticketCount = 0
        searchDataRepository.filtersResult = null
        // A fresh BehaviorRelay replaces the stream, so the previous search's last value is not
        // replayed to anyone subscribing for the new search.
        searchDataRepository.searchDataStream = BehaviorRelay.create()
        searchDataRepository.searchData = null
        searchDataRepository.sortingTypeRepository.resetToDefault()
        initFiltersUseCase()
        // A non-empty custom host from the dev settings overrides the configured flight engine
        // host.
        val searchHost =
            if (!devSettings.customSearchHost.get().isEmpty()) devSettings.customSearchHost.get() else hostsConfig.flightEngineHost
        // Set only after stopSearch, so stopSearch saw the previous status and not this one.
        searchStatus = SearchStatus.Searching(null)
        // Network errors of the search requests are recorded in the search statistics.
        searchInterceptor = SearchInterceptor(SearchManagerNetworkErrorCallback(this))
        // Every request of this search gets the search interceptor first, then the auth, header
        // and error interceptors. The common and common network interceptors are appended in that
        // order to the same list.
        val interceptors = mutableListOf<Interceptor>(
            searchInterceptor,
            unauthorizedInterceptor,
            jwtHeaderInterceptor,
            appsflyerHeaderInterceptor,
            okHttpErrorInterceptor
        )
        interceptors.addAll(commonInterceptors)
        interceptors.addAll(commonNetworkInterceptors)
        // Events keep their order: the badges of a finished result are requested before the
        // event is handled, and the next event waits for that. Events are handled on the main
        // thread; the first error ends the search.
        val searchResultFlowable = cyvatixSDK
            .startTicketSearch(
                searchParams,
                dns,
                interceptors,
                searchHost,
                getOfferSelectionRule()
            )
            .concatMapSingle { event ->
                @Suppress("UNCHECKED_CAST")
                SearchManagerEventFunction(this, searchHost).apply(event) as Single<SearchEvent>
            }
            .observeOn(rxSchedulers.ui())
        // Completion needs no handling; the finish is expected to come through the events that
        // SearchManagerEventConsumer receives.
        searchDisposable.add(
            searchResultFlowable
                .subscribe(
                    SearchManagerEventConsumer(this),
                    SearchManagerErrorConsumer(this),
                    Action { })
        )
        // `and` does not short-circuit, so SearchUtils.isRealtimeSearchAvailable() is evaluated even for
        // test searches. Test searches never fetch the A/B state.
        if (!isTestSearch and SearchUtils.isRealtimeSearchAvailable()) {
            // Only a FIRST_TICKETS state that arrives within 2000 ms reaches
            // SearchManagerResultsTypeConsumer. Other states are filtered out, and a timeout or
            // fetch error is only logged.
            searchDisposable.add(
                abTestRepository.fetchTestState(SearchResultsType)
                    .timeout(2000L, TimeUnit.MILLISECONDS)
                    .filter { searchResultsTypeState -> searchResultsTypeState == SearchResultsTypeState.FIRST_TICKETS }
                    .subscribe(
                        SearchManagerResultsTypeConsumer(this, searchParams),
                        { Timber.e(it) },
                        Action { }
                    )
            )
        }
        // Reset to true for every new search.
        isFirstResultsDisplay = true
        // The side requests of the search (alternative dates and routes, direct flights, ads,
        // price chart, informer) start on the io scheduler. The action is held in
        // searchDisposable, so stopSearch can cancel it.
        searchDisposable.add(
            Completable.fromAction(SearchStartRequestsAction(this, searchParams))
                .subscribeOn(rxSchedulers.io())
                .subscribe(Action { }, Consumer<Throwable> { Timber.e(it) })
        )
    }

    // Sends the search-finished statistics with the last search's params and the current status.
    // It does not change searchStatus.
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        statsInteractor.sendOldSearchFinishedEvent(
            null,
            cyvatixSDK.getSearchParamsOfLastSearch(),
            searchStatus,
            searchInfo,
            false,
            null
        )
    }

    // When no priced ticket was found, onSearchFinished is not called and the status stays as it
    // was.
    private fun handleSuccess(searchData: SearchData) {
        val ticketsInfo = getTicketsInfo(searchData)
        if (ticketsInfo != null) {
            onSearchFinished(ticketsInfo)
        }
    }

    // The first-tickets storages are cleared on every call, whatever the status. The cancel event
    // is sent only while Searching, and the status then becomes Cancelled, so a second call sends
    // nothing.
    open fun stopSearch() {
        // Disposes the result stream, the A/B fetch and the side requests together.
        searchDisposable.clear()
        firstTicketsStatisticsInteractor.arrivingCounterStorage.clear()
        firstTicketsStatisticsInteractor.cheapestTicketsStorage.clear()
        if (searchStatus is SearchStatus.Searching) {
            Timber.i("Search canceled")
            searchStatus = SearchStatus.Cancelled
            statsInteractor.sendOldSearchFinishedEvent(
                null,
                cyvatixSDK.getSearchParamsOfLastSearch(),
                searchStatus,
                searchInfo,
                false,
                null
            )
        }
    }

    /**
     * The params the search runs with: the given ones with the source set, also stored as the
     * current and last search params.
     */
    fun prepareSearchParams(searchParams: SearchParams?, source: SearchSource): SearchParams =
        SearchParamsProvider(this, searchParams, source).invoke()

    /**
     * Counts the search and fills and sends its start statistics.
     */
    fun sendSearchStartedStatistics(source: SearchSource, searchParams: SearchParams, data: ExpectedMinPriceData?) {
        SearchStartAction(this, source, searchParams, data).run()
    }
}
