/*
 * Forwards stream events to either a SearchManager or a CalendarPickerPresenter, chosen by the
 * constructor and recorded in classId. For the manager, each SearchEvent is routed by its type.
 * Type 0 ends with an error when no proposals came back; otherwise it stores the data, adds
 * history, recomputes metrics, filters, badges and subscriptions, and calls onSearchFinished. Type
 * 1 publishes a Searching status and, when realtime search is on, runs the same processing on
 * partial data. Type 2 tracks a search-id statistics event. For the presenter, any value just
 * refreshes the calendar.
 */
package ru.cyvatix.search

import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.statistics.api.StatisticsEvent

import com.google.android.gms.internal.ads.SearchUtils
import com.ixdelia.utils.BuildInfo

import io.reactivex.functions.Consumer

import ru.cyvatix.api.history.converters.HistoryItemConverter
import ru.cyvatix.core.search.searching.SearchEvent
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateEvent
import ru.cyvatix.screen.calendar.presenter.CalendarPickerPresenter

import timber.log.Timber

class SearchManagerEventConsumer : Consumer<Any> {

    /**
     * A value of 0 means target is a SearchManager and 1 means a CalendarPickerPresenter; accept
     * casts target according to this value.
     */
    private val classId: Int
    private val target: Any

    constructor(manager: SearchManager) {
        classId = 0
        target = manager
    }

    constructor(presenter: CalendarPickerPresenter) {
        classId = 1
        target = presenter
    }

    override fun accept(o: Any) {
        when (classId) {
            0 -> {
                val manager = target as SearchManager
                // A value that is not a SearchEvent throws ClassCastException in the manager
                // branch.
                val event = o as SearchEvent
                with(manager) {
                    when (event.type) {
                        0 -> {
                            performanceTracker.startTracing(PerformanceMetric.SEARCH_DATA_PROCESSING)

                            searchInfo.lastSearchFinishTime = System.currentTimeMillis()
                            // These params are read once here and reused for the history and
                            // subscription updates; the failure branch further down reads
                            // searchParamsRepository instead.
                            val searchParams = cyvatixSDK.searchParamsOfLastSearch

                            if (event.searchData.proposals.isEmpty()) {
                                // stop search if there are no proposals found
                                searchStatus = SearchStatus.Error(37, null)
                                // The status is Error(37) with no throwable. searchDataRepository
                                // is not written on this path, so it keeps whatever data it held
                                // before.
                                searchStatusRelay.accept(searchStatus as SearchStatus.Error)

                                statsInteractor.sendOldSearchFinishedEvent(
                                    null,
                                    cyvatixSDK.searchParamsOfLastSearch,
                                    searchStatus,
                                    searchInfo,
                                    true,
                                    null,
                                )

                                searchDisposable.clear()
                            } else {
                                // The data is stored and streamed before any filtering, so
                                // subscribers receive these results even if a step in the try
                                // block below fails.
                                searchDataRepository.searchData = event.searchData
                                searchDataRepository.searchDataStream.accept(event.searchData)

                                // History is written in every app type except SDK. The write runs
                                // on the io scheduler and its listener runs on ui. A failure is
                                // only logged and does not change the search status.
                                if (appBuildInfo.appType != BuildInfo.AppType.SDK) {
                                    historyRepository
                                        .addItemToHistory(HistoryItemConverter.toDbHistoryObject(searchParams, event.searchData))
                                        .subscribeOn(rxSchedulers.io())
                                        .observeOn(rxSchedulers.ui())
                                        .subscribe(SearchManagerHistoryItemConsumer(manager)) {
                                            Timber.e(it)
                                        }
                                }

                                Timber.i("Search success")

                                // This call sits outside the try, so an exception from it leaves
                                // accept instead of becoming status 777.
                                currencyRatesRepository.updateCurrencyRates(event.searchData.currencies)
                                // Any Exception in these steps turns the result into Error(777)
                                // instead of calling onSearchFinished, and every step after the
                                // failing one is skipped.
                                try {
                                    searchMetricsRepository.calculateMetrics(event.searchData)
                                    // Metrics are calculated before filters are updated, and
                                    // filters are updated before the head filter is fetched; the
                                    // type 1 branch keeps the same order.
                                    updateFiltersUseCase.invoke()
                                    clearFilterPresetsUseCase.repository.clear()
                                    @Suppress("UNCHECKED_CAST")
                                        val filter = filtersRepository.get() as HeadFilter<Proposal>
                                    badgesInteractor.initialize(filter)
                                    searchInfo.metropolyResultsEmpty = filtersRepository.isOneAirportResultsEmpty()
                                    ticketBadgeMarker.markTickets(event.searchData.proposals, searchConfig?.selectedTicketHash)
                                    // A DatabaseException from the subscription update is only
                                    // logged and the search still finishes; any other exception
                                    // falls through to the outer catch.
                                    try {
                                        subscriptionsUpdateRepository.updateFavourites(event.searchData, searchParams)
                                        subscriptionsUpdateRepository.updateEventsRelay.accept(
                                            SubscriptionsUpdateEvent.UpdateSuccess(searchParams),
                                        )
                                    } catch (e: DatabaseException) {
                                        Timber.tag("Subscriptions Update").e(e, "Update after search failed")
                                    }
                                    // filtersResult is set from the full proposal list before
                                    // applySortAndFilters runs.
                                    searchDataRepository.filtersResult = filter.apply(event.searchData.proposals)
                                    searchDataRepository.applySortAndFilters()
                                    // This is reached only when every step above succeeded.
                                    onSearchFinished(getTicketsInfo(event.searchData))
                                } catch (e: Exception) {
                                    val searchParamsLocal = searchParamsRepository.get()

                                    searchStatus = SearchStatus.Error(777, e)
                                    searchStatusRelay.accept(searchStatus as SearchStatus.Error)

                                    statsInteractor.sendOldSearchFinishedEvent(
                                        null,
                                        searchParamsLocal,
                                        searchStatus,
                                        searchInfo,
                                        false,
                                        null,
                                    )
                                    statsInteractor.sendSearchErrorEvent(777, e)
                                    Timber.e(e)
                                }
                                // Per-search counters are removed by searchId after both success
                                // and the 777 error, but not on the empty-result path.
                                firstTicketsStatisticsInteractor.arrivingCounterStorage.remove(event.searchData.searchId)
                                firstTicketsStatisticsInteractor.cheapestTicketsStorage.remove(event.searchData.searchId)
                            }
                        }

                        1 -> {
                            // Ticket info and the Searching status are produced on every type 1
                            // event, whether or not realtime search is enabled.
                            val info = getTicketsInfo(event.searchData)
                            searchStatus = SearchStatus.Searching(info)

                            searchStatusRelay.accept(searchStatus as SearchStatus.Searching)

                            // Without realtime search, a type 1 event only updates the status, and
                            // data processing waits for type 0.
                            if (SearchUtils.isRealtimeSearchEnabled()) {
                                searchDataRepository.searchData = event.searchData
                                searchDataRepository.searchDataStream.accept(event.searchData)

                                currencyRatesRepository.updateCurrencyRates(event.searchData.currencies)
                                try {
                                    // Empty partial results skip processing, but the data was
                                    // already stored and streamed above.
                                    if (!event.searchData.proposals.isEmpty()) {
                                        searchMetricsRepository.calculateMetrics(event.searchData)
                                        updateFiltersUseCase.invoke()
                                        @Suppress("UNCHECKED_CAST")
                                        val filter = filtersRepository.get() as HeadFilter<Proposal>
                                        badgesInteractor.initialize(filter)
                                        searchInfo.metropolyResultsEmpty = filtersRepository.isOneAirportResultsEmpty()
                                        ticketBadgeMarker.markTickets(event.searchData.proposals, searchConfig?.selectedTicketHash)
                                        searchDataRepository.filtersResult = filter.apply(event.searchData.proposals)
                                        searchDataRepository.applySortAndFilters()
                                        // This runs after applySortAndFilters, so the arrived
                                        // event reports the current filtered proposals.
                                        firstTicketsStatisticsInteractor.sendArrivedEvent(
                                            event.searchData.searchId,
                                            searchDataRepository.getFilteredProposals(),
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A failure here only sends a statistics event; the status
                                    // stays Searching and no Error is published.
                                    statsInteractor.sendSearchErrorEvent(777, e)
                                }
                            }
                        }

                        2 -> {
                            val searchStatistics = statsInteractor.searchStatistics
                            // Tags are sent as their origin values. The source falls back to empty
                            // when there is no last source or it has no params source.
                            searchStatistics.statisticsTracker.trackEvent(
                                StatisticsEvent.SearchIdAssigned,
                                searchStatistics.asStatisticParams(
                                    mapOf(
                                        "search_id" to event.searchData.searchId,
                                        "source" to searchSourceStore.lastSearchSource?.searchParamsSource.orEmpty(),
                                        "search_tags" to event.searchData.tags.map { tag -> tag.origin },
                                    ),
                                ),
                            )
                        }
                        // Any other type is ignored.
                        else -> Unit
                    }
                    // This makes the with block yield Unit whatever the inner when returned.
                    Unit
                }
            }

            // The incoming value is ignored, and every event just redraws the calendar.
            1 -> {
                (target as CalendarPickerPresenter).view.updateCalendar()
            }
        }
    }
}
