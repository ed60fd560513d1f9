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
}
