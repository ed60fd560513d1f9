/*
 * Starts flight searches and reports their status through one of two engines, chosen on every call
 * by isSearchV2Enabled(). With the flag on, the previous search is found by the stored
 * last-started sign, cancelled and recycled, and then a new one is started whose sign is stored.
 * Status reads and streams then look up that sign and convert the engine status into the older
 * SearchStatus type. With the flag off, each call goes to SearchManager, which is given its filter
 * presets, config and source before its search starts. The stored sign is the state that ties
 * startSearch to every later status call on the flag-on path.
 */
package ru.cyvatix.search

import cyvatix.flights.search.engine.isSearchV2Enabled

import cyvatix.flights.search.engine.SearchError
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.engine.model.request.SearchStartParams
import cyvatix.flights.search.engine.model.request.Source
import cyvatix.flights.search.engine.usecase.interaction.CancelAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.CancelSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.GetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.interaction.RecycleAllSearchesUseCase
import cyvatix.flights.search.engine.usecase.interaction.RecycleSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.SetLastStartedSearchSignUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.results.global.domain.StartResultsSearchUseCase


import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions

import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.statistics.data.ExpectedMinPriceData

import timber.log.Timber

class SearchDashboard(
    val searchManager: SearchManager,
    val cancelAllSearchesUseCase: CancelAllSearchesUseCase,
    private val startResultsSearch: StartResultsSearchUseCase,
    private val cancelSearch: CancelSearchUseCase,
    private val observeSearchStatus: ObserveSearchStatusUseCase,
    private val getSearchStatus: GetSearchStatusUseCase,
    private val recycleSearch: RecycleSearchUseCase,
    val recycleAllSearchesUseCase: RecycleAllSearchesUseCase,
    private val getLastStartedSearchSign: GetLastStartedSearchSignUseCase,
    private val setLastStartedSearchSign: SetLastStartedSearchSignUseCase,
) {

    /**
     * Both branches return the stored last-started sign. Only the flag-on branch writes that
     * store, so on the flag-off branch the result is whatever sign an earlier flag-on start left,
     * or null. The data, searchConfig and filter arguments are read only on the flag-off branch.
     */
    fun startSearch(
        params: SearchParams,
        source: SearchSource,
        data: ExpectedMinPriceData? = null,
        searchConfig: SearchConfig? = null,
        filterStops: Boolean = false,
        filterBaggage: Boolean = false,
    ): SearchSign? {
        if (isSearchV2Enabled()) {
            // On the first start no sign is stored and this step is skipped. Otherwise the old
            // search is cancelled before it is recycled, so only the new search stays active.
            val sign = getCurrentSearchSign()
            sign?.let {
                cancelSearch(it)
                recycleSearch(it)
            }
            startResultsSearch(
                SearchStartParams(
                    params.toV2(),
                    when (source) {
                        // The when is used as a value, so it must cover every SearchSource, and a
                        // new source will not compile until it is mapped here. Several sources
                        // share one target: Multicity and both settings sources report as
                        // SEARCH_FORM.
                        SearchSource.SearchForm, SearchSource.Multicity, SearchSource.SettingsCurrency, SearchSource.SettingsRegion -> Source.SEARCH_FORM
                        SearchSource.Shortcut -> Source.SHORTCUT
                        SearchSource.CheaperRouteCard -> Source.CHEAPER_ROUTE_CARD
                        SearchSource.DirectFlightsCard -> Source.DIRECT_FLIGHTS_CARD
                        SearchSource.NearestDatesCard -> Source.NEAREST_DATES_CARD
                        SearchSource.PriceCalendar -> Source.PRICE_CALENDAR
                        SearchSource.History -> Source.HISTORY
                        SearchSource.Eurotrip, SearchSource.Weekend, SearchSource.Events,
                        SearchSource.Vsepoka, SearchSource.Widget -> Source.WIDGET
                        SearchSource.URL -> Source.ALERT
                        SearchSource.PriceMap -> Source.PRICE_MAP
                        SearchSource.Promo -> Source.PROMO
                        is SearchSource.AnywhereAllPrices -> Source.SUBSCRIPTIONS
                        // AnywhereAllPrices is matched by type, so any instance of it maps to
                        // SUBSCRIPTIONS, the same as Subscriptions.
                        SearchSource.Subscriptions -> Source.SUBSCRIPTIONS
                    },
                    emptySet(),
                    emptySet(),
                    emptySet(),
                ),
            ).let { setLastStartedSearchSign(it) }
        } else {
            if (filterStops) {
                searchManager.addFilterPresetUseCase("filter_stops", "0")
            }
            if (filterBaggage) {
                searchManager.addFilterPresetUseCase(
                    "filter_baggage", if (filterBaggage) "true" else "false"
                )
            }
            // The assignment runs even when searchConfig is null, which clears any config set by
            // an earlier start.
            searchManager.searchConfig = searchConfig
            // Logs how long the search params preparation took
            val prepareStartNanos = System.nanoTime()
            val preparedSearchParams =
                searchManager.prepareSearchParams(params, source)
            Timber.tag(SearchManager::class.java.name)
                .d("prepareSearchParams ${System.nanoTime() - prepareStartNanos}ns")
            // The source is recorded before SearchManager starts the search.
            searchManager.searchSourceStore.lastSearchSource = source
            searchManager.startSearch(preparedSearchParams, false)
            // The statistics call runs on the io scheduler, so startSearch does not wait for it.
            // Its subscription goes into searchDisposable, and a failure is only logged.
            searchManager.searchDisposable.add(
                Completable.fromAction {
                    searchManager.sendSearchStartedStatistics(
                        source,
                        preparedSearchParams,
                        data,
                    )
                }.subscribeOn(searchManager.rxSchedulers.io())
                    .subscribe(Functions.EMPTY_ACTION, { Timber.e(it) }),
            )
            // The search form is closed only on this branch.
            searchManager.appRouter.closeSearchForm(true)
        }
        return getCurrentSearchSign()
    }

    fun getCurrentSearchSign(): SearchSign? {
        return getLastStartedSearchSign()
    }

    /**
     * There is no config on the flag-on path, so callers get null there.
     */
    val searchConfig: SearchConfig?
        get() = if (isSearchV2Enabled()) {
            null
        } else {
            searchManager.searchConfig
        }

    /**
     * With the flag on and no search started yet, the status is Idle rather than an error.
     */
    val searchStatus: SearchStatus
        get() = if (isSearchV2Enabled()) {
            val sign = getCurrentSearchSign()
            sign?.let {
                getSearchStatus(it).mapToV1()
            } ?: SearchStatus.Idle
        } else {
            searchManager.searchStatus
        }

    /**
     * The engine status carries no ticket counts here, so both counts are set to zero. Error
     * statuses keep their cause and get a numeric code: ConnectionError becomes Error(35, cause).
     * ProcessingError and DeltaChillingError share one code, and UnknownError and UserBannedError
     * share another.
     */
    private fun cyvatix.flights.search.engine.SearchStatus.mapToV1(): SearchStatus {
        return when (this) {
            is cyvatix.flights.search.engine.SearchStatus.Created,
            is cyvatix.flights.search.engine.SearchStatus.LocallyStarted,
            is cyvatix.flights.search.engine.SearchStatus.RemotelyStarted -> SearchStatus.Searching()
            is cyvatix.flights.search.engine.SearchStatus.ResultReceived ->
                SearchStatus.Searching(SearchTicketsInfo(0, 0))
            is cyvatix.flights.search.engine.SearchStatus.Finished ->
                SearchStatus.Finished(SearchTicketsInfo(0, 0))
            is cyvatix.flights.search.engine.SearchStatus.Cancelled -> SearchStatus.Cancelled
            is cyvatix.flights.search.engine.SearchStatus.Error -> SearchStatus.Error(
                when (error) {
                    is SearchError.ProcessingError,
                    is SearchError.ServerError.DeltaChillingError -> 43
                    is SearchError.ServerError.InvalidSearchParamsError -> 44
                    is SearchError.ConnectionError -> 35
                    is SearchError.ServerError.SearchTimeoutError -> 46
                    is SearchError.UnknownError,
                    is SearchError.ServerError.UserBannedError -> 45
                },
                error.cause,
            )
        }
    }

    /**
     * With the flag on, this throws IllegalStateException until a search has stored a sign, so
     * startSearch must run first. Later emissions pass through mapToV1. With the flag off, the
     * relay is returned through hide(), so callers can observe it but cannot push values into it.
     */
    fun observeSearchStatus(): Observable<SearchStatus> {
        return if (isSearchV2Enabled()) {
            getCurrentSearchSign()?.let { sign ->
                observeSearchStatus(sign)
                    .map { it.mapToV1() }
            } ?: throw IllegalStateException("Firstly, you should start search")
        } else {
            searchManager.searchStatusRelay.hide()
        }
    }
}
