package ru.cyvatix.screen.purchasebrowser.statistics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.api.TrackingSystemData
import ru.cyvatix.analytics.StatisticsMapper
import ru.cyvatix.screen.purchasebrowser.statistics.model.BrowserStatisticsData
import ru.cyvatix.search.stats.SearchStatistics
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData
import ru.cyvatix.statistics.event.AsStatisticsEvent

/**
 * Statistics of the agency page (the purchase browser): the buy button click, the agency page
 * opened for the ticket, and the events the agency page itself reports.
 */
class BrowserStatistics(
    val buyStatisticsPersistentData: BuyStatisticsPersistentData,
    val searchStatistics: SearchStatistics,
    val statisticsMapper: StatisticsMapper,
    val statisticsTracker: StatisticsTracker
) {

    val browserStatisticsData = BrowserStatisticsData()

    /**
     * The search and results facts sent with a buy: the search's request source and expected
     * price, the results-screen flags and the click id.
     */
    fun prepareTicketBuyParams(): Map<String, Any?> {
        val data = browserStatisticsData
        return searchStatistics.getRequestSourceParams() +
            searchStatistics.getExpectedPriceParams() +
            mapOf(
                "Search ID" to searchStatistics.searchStatsData.searchId,
                "Click ID" to data.clickId,
                "Baggage Available" to data.baggageAvailable,
                "Baggage Default" to data.baggageDefault,
                "Baggage Upsell" to data.baggageUpsell,
                "Baggage Upsell Price" to data.baggageUpsellPrice,
                "Filters Applied" to data.filtersApplied,
                "Flight Details Shown" to data.flightDetailsShown,
                "Ticket Upsell Price Diff" to data.ticketUpsellPriceDiff
            )
    }

    /**
     * Tracks the browser's events; others are not this class's and are dropped.
     */
    fun sendEvent(event: AsStatisticsEvent) {
        when (event) {
            is AsStatisticsEvent.BuyTicketClicked ->
                statisticsTracker.trackEvent(TicketBuyClick, buyParams())
            is AsStatisticsEvent.BuyTicketSuccess ->
                statisticsTracker.trackEvent(TicketBuy, buyParams())
            is AsStatisticsEvent.BrowserWebViewEvent -> {
                val trackingData = listOfNotNull<TrackingSystemData>(event.snowplowData) + event.additionalData
                if (trackingData.isEmpty()) return
                val webViewEvent = object : StatisticsEvent(*trackingData.toTypedArray()) {}
                statisticsTracker.trackEvent(
                    webViewEvent,
                    event.params.orEmpty().mapKeys { StatisticsParam.CustomParam(it.key) }
                )
            }
            else -> Unit
        }
    }

    /** On a key present in both, the persistent buy data wins. */
    private fun buyParams(): Map<StatisticsParam, Any?> =
        (prepareTicketBuyParams() + buyStatisticsPersistentData.toParamsMap())
            .mapKeys { StatisticsParam.CustomParam(it.key) }

    private object TicketBuyClick : StatisticsEvent(TrackingSystemData.Snowplow("ticket_buy_click", "ticket"))

    private object TicketBuy : StatisticsEvent(
        TrackingSystemData.Firebase("begin_checkout"),
        TrackingSystemData.Snowplow("ticket_buy", "ticket")
    )
}
