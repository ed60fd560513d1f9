/*
 * Turns a flight SearchParams into the key-value map sent with analytics events. The first segment
 * supplies origin, destination, city and outbound dates. A second segment, when present, supplies
 * the return dates and the travel end; otherwise the outbound date is reused. Passenger counts
 * come straight from the passengers object and the region from LocaleRepository.
 */
package ru.cyvatix.analytics

import cyvatix.common.locale.LocaleRepository
import cyvatix.common.statistics.api.StatisticsParam
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.search.params.SearchParams
import kotlin.math.abs

class StatisticsMapper(val localeRepository: LocaleRepository) {

    fun mapSearchParams(searchParams: SearchParams): Map<StatisticsParam, Any?> {
        val params = mutableMapOf<StatisticsParam, Any?>()

        // first() throws NoSuchElementException when segments is empty, so callers must pass at
        // least one segment; segments after the second are ignored.
        val departureDate = searchParams.segments.first().date
        val returnDate = if (searchParams.segments.size > 1) {
            searchParams.segments[1].date
        } else {
            departureDate
        }

        params[StatisticsParam.ContentType] = "flight"
        params[StatisticsParam.ContentId] = searchParams.segments.first().origin + "-" + searchParams.segments.first().destination
        params[StatisticsParam.Origin] = searchParams.segments.first().origin
        params[StatisticsParam.Destination] = searchParams.segments.first().destination
        params[StatisticsParam.City] = searchParams.segments[0].destination
        params[StatisticsParam.Country] = localeRepository.getCurrentRegion()
        params[StatisticsParam.DepartingDeparture] = searchParams.segments[0].date
        params[StatisticsParam.DepartingArrival] = searchParams.segments[0].date
        params[StatisticsParam.TravelStart] = searchParams.segments[0].date
        if (searchParams.segments.run { size >= 2 }) {
            params[StatisticsParam.ReturningDeparture] = searchParams.segments[1].date
            params[StatisticsParam.ReturningArrival] = searchParams.segments[1].date
        }
        params[StatisticsParam.TravelEnd] = if (searchParams.segments.run { size >= 2 }) {
            searchParams.segments[1].date
        } else {
            searchParams.segments[0].date
        }
        params[StatisticsParam.Adults] = searchParams.passengers.adults
        params[StatisticsParam.Children] = searchParams.passengers.children
        params[StatisticsParam.Infants] = searchParams.passengers.infants
        params[StatisticsParam.Passengers] = searchParams.passengers.passengersCount
        // Nights is set only when the two date strings differ, so one-way searches get no Nights
        // key. abs makes the order irrelevant: dates seven days apart give 7 either way. Strings
        // not in yyyy-MM-dd form throw on parse.
        if (departureDate != returnDate) {
            val returnDateJava = LocalDate.parse(returnDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val departureDateJava = LocalDate.parse(departureDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            params[StatisticsParam.Nights] = 0 + abs(returnDateJava.until(departureDateJava, ChronoUnit.DAYS).toInt())
        }
        // Unknown class codes still add the key, with a null value.
        params[StatisticsParam.TravelClass] = when (searchParams.tripClass) {
            "C" -> "Business"
            "Y" -> "Economy"
            "W" -> "Premium"
            else -> null
        }
        return params
    }
}
