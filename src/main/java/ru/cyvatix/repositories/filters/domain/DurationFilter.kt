/*
 * Scores itineraries by their total duration, the sum of the segments' duration values read as
 * minutes, returning 1.0 when that total lies in the current range. The nested Creator records
 * each itinerary's total into a min/max window, and create uses it as the initial bounds.
 * restoreStateFromSnapshot clamps a saved range into those bounds before setting params.
 */
package ru.cyvatix.repositories.filters.domain

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import org.threeten.bp.Duration
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.repositories.filters.domain.base.FilterCreator

class DurationFilter(start: Duration, end: Duration) :
    SerializableFilterWithParams<List<ProposalSegment>, DurationFilterParams>() {

    override val tag: String = "DurationFilter"
    override var state: Filter.State = Filter.State.AVAILABLE

    init {
        initialParams = DurationFilterParams(start, end)
    }

    override fun canBeRestoredFromSnapshot(snapshot: DurationFilterParams): Boolean {
        return true
    }

    override fun match(item: List<ProposalSegment>): Double {
        // Example: segments of 90 and 125 minutes give 215 minutes, i.e. 3h35m; an empty list
        // gives zero.
        val duration = Duration.ofMinutes(item.sumOf { it.duration }.toLong())
        return if (checkNotNull(params).contains(duration)) 1.0 else 0.0
    }

    override fun restoreStateFromSnapshot(snapshot: DurationFilterParams) {
        val initial = initialParams
        if (initial != null) {
            // Clamp the snapshot range to the initial bounds
            val startDuration = minOf(maxOf(snapshot.start, initial.start), initial.endInclusive)
            // Example: with bounds 2h..10h, a snapshot of 1h..4h becomes 2h..4h, and 12h..14h
            // collapses to 10h..10h.
            val endDuration = maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            params = DurationFilterParams(startDuration, endDuration)
        }
    }

    class Creator : FilterCreator<List<ProposalSegment>> {
        /**
         * These are the largest and smallest Durations of whole seconds, so the first record
         * replaces both.
         */
        var minValue: Duration = Duration.ofSeconds(Long.MAX_VALUE)
        var maxValue: Duration = Duration.ofSeconds(Long.MIN_VALUE)
        override fun create(params: Map<String, String>?): DurationFilter {
            return DurationFilter(minValue, maxValue)
        }

        /**
         * Empty lists are not skipped here, so they record a zero-minute total.
         */
        override fun record(data: List<ProposalSegment>) {
            maxValue = maxOf(
                maxValue,
                Duration.ofMinutes(data.sumOf { it.duration }.toLong())
            )
            minValue = minOf(
                minValue,
                Duration.ofMinutes(data.sumOf { it.duration }.toLong())
            )
        }
    }
}
