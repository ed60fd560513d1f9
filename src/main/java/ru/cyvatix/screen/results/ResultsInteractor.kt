/*
 * Builds the results screen's view model from repository results and explicit update requests, and
 * sends search-finished statistics. On construction it subscribes a chain that combines update
 * requests with the result stream. That chain regenerates the model on a computation thread from
 * the previous items and the current search status, then publishes it to viewModelRelay. Update
 * requests set the builder's scroll and animate flags themselves, while incoming results set them
 * from whether a search is still running. A separate stream maps results to items and sends
 * statistics while the first-display flag is set or cached info exists, then clears that flag.
 */
package ru.cyvatix.screen.results

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase
import cyvatix.flights.search.legacymigrationutils.toPrice
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase
import cyvatix.shared.price.Currency
import com.google.android.gms.internal.ads.SearchUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.cyvatix.repositories.results.SearchResultsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.factory.CachedResultsInfo
import ru.cyvatix.screen.results.viewmodel.ResultsViewModel
import cyvatix.flights.search.results.baseitem.ResultItem
import ru.cyvatix.screen.results.viewmodel.builders.ResultsViewModelBuilder
import ru.cyvatix.search.SearchDashboard
import ru.cyvatix.search.SearchInfo
import ru.cyvatix.search.SearchStatus
import ru.cyvatix.search.stats.SearchStatisticsInteractor
import ru.cyvatix.search.stats.params.SearchFinishedParams
import timber.log.Timber

class ResultsInteractor(
    val filtersRepository: FiltersRepository,
    val hasFilterPresets: HasFilterPresetsUseCase,
    val searchInfo: SearchInfo,
    val searchDashboard: SearchDashboard,
    val searchParamsRepository: SearchParamsRepository,
    val searchStatisticsInteractor: SearchStatisticsInteractor,
    val viewModelBuilder: ResultsViewModelBuilder,
    val resultsRepository: SearchResultsRepository,
    val sortingTypeRepository: SortingTypeRepository,
    val getSortingType: GetSortingTypeUseCase,
    val cachedResultsInfo: CachedResultsInfo?
) {

    // Keeps the last request, so one made before the chain below has subscribed (on a computation thread) counts.
    val updateRelay: Relay<Unit> = BehaviorRelay.create<Unit>()
    /**
     * Holds the latest model, and its items are fed back into every regeneration, so they are null
     * until the first model is published.
     */
    val viewModelRelay: BehaviorRelay<ResultsViewModel> = BehaviorRelay.create<ResultsViewModel>()

    init {
        val observable = resultsRepository
            .observeResults()
            .doOnNext {
                // Results arriving mid-search neither scroll nor animate. These writes share the
                // builder's flags with requestResultViewModelUpdate, so whichever runs last before
                // generation decides them.
                viewModelBuilder.scrollToTop = searchDashboard.searchStatus !is SearchStatus.Searching
                viewModelBuilder.animate = searchDashboard.searchStatus !is SearchStatus.Searching
            }
        // combineLatest emits only once both sources have emitted. Under realtime search the
        // leading empty list lets a model be built before any results arrive, as soon as an update
        // is requested.
        Observables.combineLatest(
            updateRelay,
            if (SearchUtils.isRealtimeSearchEnabled()) observable.startWith(Observable.just(emptyList())) else observable
        ) { _, _ -> Unit }
            .flatMap {
                // Passes the previous model's items, null on the first pass, together with the
                // status read at this moment rather than when the results arrived.
                viewModelBuilder.generateResultsViewModel(viewModelRelay.value?.items, searchDashboard.searchStatus)
            }
            .subscribeOn(Schedulers.computation())
            .doOnError { throwable -> Timber.e(throwable) }
            .subscribeBy(onNext = { viewModelRelay.accept(it) })
    }

    /**
     * Flags must be set before the relay fires, because the builder reads them when it
     * regenerates.
     */
    fun requestResultViewModelUpdate(scrollToTop: Boolean, animate: Boolean) {
        viewModelBuilder.scrollToTop = scrollToTop
        viewModelBuilder.animate = animate
        updateRelay.accept(Unit)
    }

    /**
     * Each subscriber opens its own results subscription and gets one Unit per results emission,
     * with statistics sent as a side effect.
     */
    fun observeSearchFinishedStatisticsEvent(): Observable<Unit> =
        resultsRepository
            .observeResults()
            .map { viewModelBuilder.resultItems(viewModelRelay.value?.items, searchDashboard.searchStatus) }
            .doOnNext(::trackSearchResults)
            .doOnError { throwable -> Timber.e(throwable) }
            .map { Unit }

    // Sends the search finished statistics on the first results display or for cached results
    private fun trackSearchResults(items: List<ResultItem>) {
        // With cachedResultsInfo present this is true on every emission, so the event repeats.
        // Without it, the event is sent only until the flag is cleared below.
        if (searchDashboard.searchManager.isFirstResultsDisplay || cachedResultsInfo != null) {
            searchStatisticsInteractor.sendOldSearchFinishedEvent(
                items,
                searchParamsRepository.get(),
                SearchStatus.Finished(null),
                searchInfo,
                false,
                cachedResultsInfo
            )

            val searchData = searchStatisticsInteractor.searchDataRepository.searchData
            if (searchData != null) {
                // Ranks proposals by unified price converted to the unified currency.
                // requireNotNull throws if a proposal has neither offer, ending the stream with an
                // error. An empty proposal list gives null, so no event is tracked.
                val minPriceTicket = searchData.proposals.minByOrNull {
                    requireNotNull(it.mainOffer ?: it.pureOffer).unifiedPrice.toPrice(Currency.UNIFIED).value
                }
                val params = if (minPriceTicket != null) {
                    // Compares raw baggage unifiedPrice values. The result is null when no
                    // proposal has a baggage offer, and it is sent as null.
                    val minBaggagePrice = searchData.proposals
                        .mapNotNull { it.baggageOffer }
                        .map { it.unifiedPrice }
                        .minOrNull()
                    val distribution = searchStatisticsInteractor.countTicketsRestrictionsDistribution(
                        searchData.proposals.map { it.tags }
                    )
                    // The price value is cut to Int by toInt, so 149.9 is sent as 149.
                    SearchFinishedParams(
                        searchData.searchId,
                        searchData.proposals.size,
                        requireNotNull(minPriceTicket.mainOffer ?: minPriceTicket.pureOffer)
                            .unifiedPrice.toPrice(Currency.UNIFIED).value.toInt(),
                        minBaggagePrice?.toInt(),
                        minPriceTicket.sign,
                        searchData.proposals.count { it.isDirect },
                        distribution.unreliable,
                        distribution.uncertain
                    )
                } else {
                    null
                }

                if (params != null) {
                    val searchStatistics = searchStatisticsInteractor.searchStatistics
                    searchStatistics.statisticsTracker.trackEvent(
                        StatisticsEvent.SearchFinished,
                        searchStatistics.asStatisticParams(
                            mapOf(
                                "search_id" to params.searchId,
                                "tickets_count" to params.ticketsCount,
                                "min_unified_price" to params.minUnifiedPrice,
                                "min_unified_price_baggage" to params.minUnifiedPriceBaggage,
                                "minprice_signature" to params.minPriceTicketSign,
                                "direct_tickets_count" to params.directTicketsCount,
                                "unreliable_tickets_count" to params.unreliableTicketsCount,
                                "uncertain_tickets_count" to params.uncertainTicketsCount
                            )
                        )
                    )
                }
            }

            // Cleared even when searchData was null or no event was sent, so later emissions are
            // skipped unless cached info exists.
            searchDashboard.searchManager.isFirstResultsDisplay = false
        }
    }
}
