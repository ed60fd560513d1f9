/*
 * Scores itineraries by the time of day at which the first flight of their first segment departs,
 * returning 1.0 if that time falls inside the current range. The nested Creator records each
 * itinerary's departure to build a min/max time window plus a date. create wraps these in
 * TimeFilterParams as the initial bounds. restoreStateFromSnapshot clamps a saved window into
 * those bounds while keeping the initial params' other fields.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.filters.domain.filters.params.TimeFilterParams
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

class DepartureTimeFilter(params: TimeFilterParams) :
    SerializableFilterWithParams<List<ProposalSegment>, TimeFilterParams>() {

    override val tag: String = "DepartureTimeFilter"
    override var state: Filter.State = Filter.State.AVAILABLE

    init {
        initialParams = params
    }

    override fun canBeRestoredFromSnapshot(snapshot: TimeFilterParams): Boolean {
        return true
    }

    override fun match(item: List<ProposalSegment>): Double {
        var result = 0.0
        if (item.isNotEmpty()) {
            val firstSegment = item.first()
            val firstFlight = firstSegment.flights.first()
            // The date is dropped, so a 23:30 departure on any day is compared only as 23:30.
            val departureTime = firstFlight.departureLocalTime.toLocalTime()
            // checkNotNull throws IllegalStateException when params has not been set.
            if (checkNotNull(params).contains(departureTime)) {
                result = 1.0
            }
        }
        return result
    }

    override fun restoreStateFromSnapshot(snapshot: TimeFilterParams) {
        val initial = initialParams
        if (initial != null) {
            // Clamp the snapshot range to the initial bounds
            val startTime = minOf(maxOf(snapshot.start, initial.start), initial.endInclusive)
            // Example: with bounds 06:00..22:00, a snapshot of 05:00..09:00 becomes 06:00..09:00,
            // and 23:00..23:30 collapses to 22:00..22:00.
            val endTime = maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            // copy keeps the initial date and any other fields, replacing only the two ends.
            params = initial.copy(
                start = startTime,
                endInclusive = endTime
            )
        }
    }

    class Creator : FilterCreator<List<ProposalSegment>> {
        /**
         * The values start inverted, so the first record replaces both; with nothing recorded,
         * create gets 23:59:59.999999999 as start and 00:00 as end.
         */
        var minValue: LocalTime = LocalTime.MAX
        var maxValue: LocalTime = LocalTime.MIN
        /**
         * The date is overwritten on each record, so it holds the date of the last recorded
         * itinerary; it stays as today's date if none was recorded.
         */
        var date: LocalDate = LocalDate.now()

        override fun create(params: Map<String, String>?): DepartureTimeFilter {
            return DepartureTimeFilter(TimeFilterParams(minValue, maxValue, date))
        }

        override fun record(data: List<ProposalSegment>) {
            if (data.isEmpty()) {
                return
            }
            val firstSegment = data.first()
            val firstFlight = firstSegment.flights.first()
            val departureTime = firstFlight.departureLocalTime
            date = departureTime.toLocalDate()
            val departureLocalTime = departureTime.toLocalTime()
            maxValue = maxOf(maxValue, departureLocalTime)
            minValue = minOf(minValue, departureLocalTime)
        }
    }

    companion object {
        private val Flight.departureLocalTime: LocalDateTime
            get() = LocalDateTime.ofEpochSecond(localDepartureTimestamp, 0, ZoneOffset.UTC)
    }
}
