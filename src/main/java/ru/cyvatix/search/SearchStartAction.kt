/*
 * Runs as an RxJava Action when a search starts. It bumps a stored search counter, clears the
 * stored recommendation price, fills the shared search statistics data and then sends two tracking
 * events. The statistics data is written into manager.statsInteractor.searchStatistics and read
 * back from that same object, so the mapping and the tracker calls see the values set earlier in
 * this run.
 */
package ru.cyvatix.search

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsProperty
import io.reactivex.functions.Action
import ru.cyvatix.constants.SearchSource
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.statistics.data.ExpectedMinPriceData
import ru.cyvatix.statistics.data.SearchRequestData
import ru.cyvatix.utils.Log

class SearchStartAction(
    private val manager: SearchManager,
    private val source: SearchSource,
    private val params: SearchParams,
    private val data: ExpectedMinPriceData?
) : Action {

    override fun run() {
        // The counter is a read-modify-write, so a stored 4 becomes 5. commit writes it
        // synchronously. A RuntimeException here is only logged, so the price reset and the
        // statistics below still run.
        try {
            val dependencies = CyvatixDependencies.dependencies
            val preferences = dependencies.sharedPreferences()
            preferences.edit().putInt("search_counter", preferences.getInt("search_counter", 0) + 1).commit()
        } catch (e: RuntimeException) {
            Log.e("handled", "Something wrong with trackers on search start")
        }

        val statsInteractor = manager.statsInteractor

        // reset the recommendation price for the new search
        manager.preferences.edit().putLong("search_recommendation_price", 0L).apply()

        val searchStatsData = statsInteractor.searchStatistics.searchStatsData

        // map the search params source to its statistics name
        val requestSource = when (source.searchParamsSource) {
            // A null or empty source gives a null request source, and any unlisted value falls
            // back to "search". Both ".direct-dates" and ".direct_flights_card" map to
            // "direct-dates".
            null -> null
            ".shortcut" -> "shortcut"
            ".anywhere" -> "anywhere"
            ".cheaper_route_card" -> "alternative-route"
            ".calendar" -> "calendar"
            ".best-price_cheapest-convenient" -> "best-price_cheapest-convenient"
            ".best-price_cheapest" -> "best-price_cheapest"
            ".direct-dates" -> "direct-dates"
            ".all-prices_cheapest" -> "all-prices_cheapest"
            ".direct_flights_card" -> "direct-dates"
            ".history" -> "history"
            ".best-price_cheapest-direct" -> "best-price_cheapest-direct"
            ".all-prices_cheapest-convenient" -> "all-prices_cheapest-convenient"
            "" -> null
            ".url" -> "url"
            ".subscriptions" -> "subscriptions"
            ".nearest_dates_card" -> "alternative-dates"
            ".bookings" -> "bookings"
            ".widget" -> "widget"
            ".all-prices_cheapest-direct" -> "all-prices_cheapest-direct"
            ".voice" -> "voice"
            ".pricemap" -> "pricemap"
            else -> "search"
        }

        // Pairs the referring screen with the mapped name, which may be null.
        searchStatsData.searchRequestData = SearchRequestData(
            source.referringScreen,
            requestSource
        )
        // A null expected price is stored as is.
        searchStatsData.expectedMinPrice = data
        searchStatsData.searchParamsData.setData(params)

        val searchStatistics = statsInteractor.searchStatistics
        // Read back after setData above. If this is null, statisticsParams stays null and no event
        // is sent.
        val searchParams = searchStatistics.searchStatsData.searchParamsData.searchParams

        // Combines the mapped search params with the request source params and the expected price
        // params.
        val statisticsParams = searchParams?.let {
            val searchStatisticsParams = searchStatistics.statisticsMapper.mapSearchParams(it)
            searchStatisticsParams +
                searchStatistics.asStatisticParams(searchStatistics.getRequestSourceParams()) +
                searchStatistics.asStatisticParams(searchStatistics.getExpectedPriceParams())
        }
        if (statisticsParams != null) {
            // Only FlightsRequest also increments the FlightsRequests property. SearchStart below
            // uses the same params with no property operation.
            searchStatistics.statisticsTracker.trackEvent(
                StatisticsEvent.FlightsRequest,
                statisticsParams,
                StatisticsProperty.Operation.Increment(
                    StatisticsProperty.FlightsRequests
                )
            )
            searchStatistics.statisticsTracker.trackEvent(
                StatisticsEvent.SearchStart,
                statisticsParams
            )
        }
    }
}
