/*
 * Scores itineraries by when the last flight of their first segment arrives, returning 1.0 if that
 * date-time lies inside the current range and 0.0 otherwise. The nested Creator is fed each
 * itinerary through record, widening a min/max arrival window, and create then builds the filter
 * with that window as its initial bounds. restoreStateFromSnapshot applies a saved range, clamped
 * into those bounds, as the active params.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.filters.domain.filters.params.DateTimeFilterParams
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import ru.cyvatix.core.search.`object`.Flight
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

class ArrivalTimeFilter(start: LocalDateTime, end: LocalDateTime) :
    SerializableFilterWithParams<List<ProposalSegment>, DateTimeFilterParams>() {

    override val tag: String = "ArrivalTimeFilter"
    override var state: Filter.State = Filter.State.AVAILABLE

    init {
        initialParams = DateTimeFilterParams(start, end)
    }

    override fun canBeRestoredFromSnapshot(snapshot: DateTimeFilterParams): Boolean {
        return true
    }

    override fun match(item: List<ProposalSegment>): Double {
        var result = 0.0
        if (item.isNotEmpty()) {
            val firstSegment = item.first()
            // Only the first segment is read, and its final flight gives the arrival; an empty
            // flights list makes last() throw.
            val lastFlight = firstSegment.flights.last()
            val arrivalTime = lastFlight.arrivalDateTime
            // checkNotNull throws IllegalStateException when params has not been set.
            if (checkNotNull(params).contains(arrivalTime)) {
                result = 1.0
            }
        }
        return result
    }

    override fun restoreStateFromSnapshot(snapshot: DateTimeFilterParams) {
        val initial = initialParams
        // When initialParams is null, the snapshot is ignored and params keep their value.
        if (initial != null) {
            // Clamp the snapshot range to the initial bounds
            val startDate: LocalDateTime = minOf(maxOf(snapshot.start, initial.start), initial.endInclusive)
            // Example: with bounds 10:00..20:00, a snapshot of 08:00..12:00 becomes 10:00..12:00,
            // while 21:00..22:00 collapses to 20:00..20:00.
            val endDate: LocalDateTime = maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            params = DateTimeFilterParams(startDate, endDate)
        }
    }

    class Creator : FilterCreator<List<ProposalSegment>> {
        /**
         * The values start at the extreme sentinels, so the first record replaces both; with
         * nothing recorded, create receives start MAX and end MIN.
         */
        var minValue: LocalDateTime = LocalDateTime.MAX
        var maxValue: LocalDateTime = LocalDateTime.MIN
        override fun create(params: Map<String, String>?): ArrivalTimeFilter {
            return ArrivalTimeFilter(minValue, maxValue)
        }

        override fun record(data: List<ProposalSegment>) {
            if (data.isEmpty()) {
                return
            }
            val firstSegment = data.first()
            val lastFlight = firstSegment.flights.last()
            val arrivalTime = lastFlight.arrivalDateTime
            maxValue = maxOf(maxValue, arrivalTime)
            minValue = minOf(minValue, arrivalTime)
        }
    }

    companion object {
        /**
         * The epoch seconds are read with a zero offset, so the stored value becomes the
         * wall-clock fields with no zone shift.
         */
        private val Flight.arrivalDateTime: LocalDateTime
            get() = LocalDateTime.ofEpochSecond(localArrivalTimestamp, 0, ZoneOffset.UTC)
    }
}
