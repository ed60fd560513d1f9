/*
 * Filters segment lists by the length of each transfer against a duration range. The nested
 * Creator records the shortest and longest transfers across all recorded lists. The filter is
 * available only when those lengths differ, and restoreStateFromSnapshot clamps a saved range into
 * the recorded one.
 */
package cyvatix.flights.search.filters.domain.filters.transfer

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.params.DurationFilterParams
import org.threeten.bp.Duration

/**
 * Passes segments whose every layover lasts within the range; segments without layovers always
 * pass. Offered only when layover lengths differ.
 */
class StopOversDelayFilter(
    params: DurationFilterParams
) : SerializableFilterWithParams<List<TicketSegment>, DurationFilterParams>() {

    override val tag: String = "StopOverDelayFilter"

    /**
     * Without any recorded transfer the bounds stay at their extremes, with start above end. With
     * a single transfer length, start equals end. Either way the filter is unavailable.
     */
    override var state: Filter.State =
        if (params.start < params.endInclusive) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        initialParams = params
        this.params = params
    }

    override fun match(item: List<TicketSegment>): Double {
        val range = checkNotNull(params)
        // One transfer out of range fails the whole list.
        return if (item.all { segment -> segment.transfers.all { it.duration in range } }) 1.0 else 0.0
    }

    /**
     * Saved bounds are clamped: initial 30m–6h and snapshot 1h–8h restore to 1h–6h. Does nothing
     * when initialParams is null.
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

        private var minValue: Duration = Duration.ofSeconds(Long.MAX_VALUE)
        private var maxValue: Duration = Duration.ofSeconds(Long.MIN_VALUE)

        fun record(segments: List<TicketSegment>) {
            // Segments without transfers add nothing, so they never move the bounds.
            segments.flatMap { it.transfers }.forEach { transfer ->
                minValue = minOf(minValue, transfer.duration)
                maxValue = maxOf(maxValue, transfer.duration)
            }
        }

        override fun create(presets: Map<String, String>): StopOversDelayFilter =
            StopOversDelayFilter(DurationFilterParams(minValue, maxValue))
    }
}
