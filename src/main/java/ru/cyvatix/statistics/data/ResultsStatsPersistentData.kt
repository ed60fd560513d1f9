package ru.cyvatix.statistics.data

/**
 * Per-results flags and a counter, starting at false and zero.
 */
class ResultsStatsPersistentData {

    var flightDetailsShown = false

    /**
     * How many times the browser was opened.
     */
    var browserOpenedTimes: Int = 0

    var filtersApplied = false

    /**
     * Baggage facts of the ticket shown last: whether baggage info was available, whether the
     * shown offer included baggage, whether an offer with baggage was suggested and for how much
     * more, and by how much a suggested other ticket differed in price. Null while unknown.
     */
    var baggageAvailable: Boolean? = null
    var baggageDefault: Boolean? = null
    var baggageUpsell: Boolean? = null
    var baggageUpsellPrice: Long? = null
    var ticketUpsellPriceDiff: Long? = null
}
