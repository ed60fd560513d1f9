package ru.cyvatix.screen.purchasebrowser.statistics.model

/**
 * What the results screen knew about the ticket whose agency page is open, plus the click id the
 * agency page was opened with; sent with the buy events. Null while unknown.
 */
class BrowserStatisticsData {
    var clickId: String? = null
    var baggageAvailable: Boolean? = null
    var baggageDefault: Boolean? = null
    var baggageUpsell: Boolean? = null
    var baggageUpsellPrice: Long? = null
    var filtersApplied: Boolean = false
    var flightDetailsShown: Boolean = false
    var ticketUpsellPriceDiff: Long? = null
}
