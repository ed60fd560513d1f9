/*
 * Turns a FiltersStatData snapshot into analytics parameters and formats minute counts as date
 * strings. addGeneralParams only fills a map that the caller supplies and sends nothing itself.
 * minutesToDate reuses one Calendar and one SimpleDateFormat per instance and changes both on each
 * call, so concurrent calls on the same instance share that state.
 */
package ru.cyvatix.screen.filters.statistics

import cyvatix.common.statistics.api.StatisticsTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class FiltersStatistics( val statisticsTracker: StatisticsTracker) {
    val statData = FiltersStatData()
     val utc = TimeZone.getTimeZone("Etc/UTC")
    /**
     * The pattern's field labels come from the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val calendar = Calendar.getInstance()

    /** Puts the parameters sent for every search type into [params]. */
    fun addGeneralParams(params: MutableMap<String, Any>, data: FiltersStatData): Unit = params.run {
        put("Nothing is changed", data.nothingChanged)
        put("Filter time", data.timeFiltersApplied)
        // Example: if priceFiltered is false and stopoversFiltered is true, this sends true.
        put("Filter price & connections", data.priceFiltered || data.stopoversFiltered)
        put("Filter airlines", data.airlinesFiltered)
        put("Filter alliances", data.alliancesFiltered)
        put("Filter agencies", data.agenciesFiltered)
        put("Filters Aircraft", data.aircraftsFiltered)
        put("Overnight stopover", data.overnightFiltered)
        put("Transfer airport", data.stopoversChanged)
        put("Baggage filter", data.baggageFiltered)
        put("Previous search filters", data.previousFiltersRestored)
        put("Multimedia", data.multimediaFiltered)
        put("WiFi", data.wiFiFiltered)
        put("USB", data.usbFiltered)
        put("Filter Layover Overday", data.sightseeingLayoversFiltered)

        // Both conditions are needed. A source that is set while the filter is off is not sent.
        if (data.sightseeingLayoversFiltered && data.sightseeingLayoverFilterSource.isNotEmpty()) {
            put("Filter Layover Overday Source", data.sightseeingLayoverFilterSource)
        }

        put("Filter No Visa Stops", data.visaStopoverFiltered)

        if (data.appliedFromDirectFlightsTip == true) {
            put("Filters Source", "direct_flights_tip")
        }
        data.appliedFiltersList?.let { put("Applied", it) }
        data.filteredPrice?.let { put("Price filter", it) }
        // The agency list is sent as its toString text, so ["A","B"] becomes "[A, B]". In
        // contrast, appliedFiltersList above is put as the list itself.
        data.selectedAgencies?.let { put("Filter agencies name", it.toString()) }
        data.selectedAircrafts?.let { put("Filters Aircraft Names", it.toString()) }
        // The last let would otherwise make the run block evaluate to Any?. This trailing Unit
        // makes it match the declared Unit return type.
        Unit
    }

     fun minutesToDate(minutes: Long, tz: TimeZone = TimeZone.getDefault()): String {
        // Minutes are turned into epoch milliseconds by multiplying by 60,000. For example, 90
        // minutes becomes 5,400,000 ms, which formats in UTC as "1970-01-01 01:30".
        calendar.timeInMillis = minutes * 1000 * 60
        // The time zone is set on every call because the formatter is shared. The default is the
        // device zone, and the utc field can be passed to get UTC.
        dateFormat.timeZone = tz
        return dateFormat.format(calendar.time)
    }
}
