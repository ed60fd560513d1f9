/*
 * Filters segment lists by their summed segment durations, with the nested Creator collecting the
 * shortest and longest totals from recorded results to build the filter's range. The filter and
 * the Creator both add durations through the shared totalDuration, so the range and the checked
 * value are measured the same way. restoreStateFromSnapshot clamps a saved range into the initial
 * one.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import org.threeten.bp.Duration

/**
 * Passes tickets whose segments together take a time within the range.
 */
class DurationFilter(
    start: Duration,
    end: Duration
) : SerializableFilterWithParams<List<TicketSegment>, DurationFilterParams>() {

    override val tag: String = "DurationFilter"

    override var state: Filter.State = Filter.State.AVAILABLE

    init {
        initialParams = DurationFilterParams(start, end)
        params = initialParams
    }

    /**
     * Checks the summed duration, so an empty list is tested as zero.
     */
    override fun match(item: List<TicketSegment>): Double =
        if (totalDuration(item) in checkNotNull(params)) 1.0 else 0.0

    /**
     * Saved bounds are clamped into the initial range: initial 2h–10h and snapshot 1h–12h restore
     * to 2h–10h. Does nothing when initialParams is null.
     */
    override fun restoreStateFromSnapshot(snapshot: DurationFilterParams) {
        initialParams?.also { initial ->
            params = DurationFilterParams(
                minOf(maxOf(snapshot.start, initial.start), initial.endInclusive),
                maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            )
        }
    }

    class Creator : FilterCreator<List<TicketSegment>> {

        /**
         * Extreme values, so the first recorded total replaces both bounds.
         */
        private var minValue: Duration = Duration.ofSeconds(Long.MAX_VALUE)
        private var maxValue: Duration = Duration.ofSeconds(Long.MIN_VALUE)

        fun record(segments: List<TicketSegment>) {
            val duration = totalDuration(segments)
            minValue = minOf(minValue, duration)
            maxValue = maxOf(maxValue, duration)
        }

        override fun create(presets: Map<String, String>): DurationFilter = DurationFilter(minValue, maxValue)
    }

    private companion object {
        /**
         * Sums segment.duration starting from zero: segments of 3h and 2h30m give 5h30m.
         */
        fun totalDuration(segments: List<TicketSegment>): Duration =
            segments.fold(Duration.ZERO) { acc, segment -> acc + segment.duration }
    }
}
