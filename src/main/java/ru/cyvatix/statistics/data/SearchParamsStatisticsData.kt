/*
 * Flattens search parameters into the per-field values that search statistics report. setData
 * fills every field from one SearchParams in a single pass, so all fields keep their defaults
 * until it is called, and a later call replaces them all.
 */
package ru.cyvatix.statistics.data

import cyvatix.common.date.legacy.DateUtils
import java.util.Calendar
import kotlin.math.abs
import ru.cyvatix.core.search.params.SearchParams

class SearchParamsStatisticsData {
    var searchParams: SearchParams? = null
    var searchType: Int = 0
    var withReturn: Boolean? = null
    var departures: List<String>? = null
    var arrivals: List<String>? = null
    var dates: List<String>? = null
    var adults: Int? = null
    var children: Int? = null
    var infants: Int? = null
    var tripClass: String? = null
    var segmentsSize: Int? = null
    var searchDepth: Int? = null

    fun setData(searchParams: SearchParams) {
        this.searchParams = searchParams
        val segments = searchParams.segments
        searchType = searchParams.type
        // A return trip means search type 0 with at least two segments; any other type gives
        // false, whatever the segment count.
        withReturn = searchParams.type == 0 && searchParams.segments.size >= 2
        departures = segments.map { it.origin }
        arrivals = segments.map { it.destination }
        dates = segments.map { it.date }
        val passengers = searchParams.passengers
        adults = passengers.adults
        children = passengers.children
        infants = passengers.infants
        tripClass = searchParams.tripClass
        segmentsSize = segments.size
        val currentTimeMillis = System.currentTimeMillis()
        // first() throws NoSuchElementException when segments is empty; only this date, parsed as
        // yyyy-MM-dd, feeds searchDepth.
        val date = segments.first().date
        // Start of the current day
        val calendar = Calendar.getInstance()
        // Example: at today's midnight with a first date three days ahead, the difference is
        // -259200000 ms, or -3.0 days, so depth is 3. A date three days back also gives 3, and
        // toInt truncates a partial day such as 2.96 to 2.
        calendar.timeInMillis = currentTimeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Days between today and the first segment date
        searchDepth = abs(
            ((calendar.timeInMillis - DateUtils.getCalendarObject(date, "yyyy-MM-dd").timeInMillis).toFloat() / 86400000).toInt()
        )
    }

}
