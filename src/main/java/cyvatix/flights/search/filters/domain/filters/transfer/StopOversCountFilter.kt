/*
 * Limits segment lists by stop count, taken as a segment's flights minus one, against the upper
 * bound of the params. The nested Creator records the smallest and largest counts seen, and create
 * builds the filter from them, optionally lowering the upper bound from the "filter_stops" preset.
 * The filter is available only when the recorded counts differ, and restoreStateFromSnapshot
 * clamps saved bounds into the recorded range.
 */
package cyvatix.flights.search.filters.domain.filters.transfer

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.params.StopOversCountFilterParams
import timber.log.Timber

/**
 * Passes segments with no more stops than the upper bound; the lower bound rejects nothing.
 * Offered only when the stop counts differ between tickets.
 */
class StopOversCountFilter(
    params: StopOversCountFilterParams
) : SerializableFilterWithParams<List<TicketSegment>, StopOversCountFilterParams>() {

    override val tag: String = "StopOversCountFilter"

    /**
     * With nothing recorded the bounds are Int.MAX_VALUE and Int.MIN_VALUE, so start is not below
     * end and the filter is unavailable. The same holds when every segment had, say, 1 stop.
     */
    override var state: Filter.State =
        if (params.start < params.endInclusive) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    init {
        initialParams = params
        this.params = params
    }

    override fun match(item: List<TicketSegment>): Double {
        val maxStops = checkNotNull(params).endInclusive
        // Every segment must fit: with maxStops 1, a list holding a 3-flight segment (2 stops)
        // scores 0.0. An empty list passes.
        return if (item.all { segment -> segment.flights.size - 1 <= maxStops }) 1.0 else 0.0
    }

    /**
     * Clamps like the other range filters: initial 0–3 and snapshot 2–5 restore to 2–3. Does
     * nothing when initialParams is null.
     */
    override fun restoreStateFromSnapshot(snapshot: StopOversCountFilterParams) {
        initialParams?.also { initial ->
            params = StopOversCountFilterParams(
                minOf(maxOf(snapshot.start, initial.start), initial.endInclusive),
                maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            )
        }
    }

    class Creator : FilterCreator<List<TicketSegment>> {

        private var minValue = Int.MAX_VALUE
        private var maxValue = Int.MIN_VALUE

        /**
         * Each segment counts separately, so one list can widen both bounds.
         */
        fun record(segments: List<TicketSegment>) {
            segments.forEach { segment ->
                val stops = segment.flights.size - 1
                maxValue = maxOf(maxValue, stops)
                minValue = minOf(minValue, stops)
            }
        }

        /**
         * "filter_stops" is a comma-separated list of stop counts; its largest entry becomes the
         * upper bound when it lies within the recorded range.
         */
        override fun create(presets: Map<String, String>): StopOversCountFilter {
            val filter = StopOversCountFilter(StopOversCountFilterParams(minValue, maxValue))
            presets["filter_stops"]?.let { stops ->
                try {
                    // The preset "0, 2" splits into 0 and 2 after trimming, giving 2. An empty or
                    // non-numeric entry throws NumberFormatException, which is logged and leaves
                    // the full range.
                    val maxStops = stops.split(",").maxOf { it.trim().toInt() }
                    filter.initialParams?.takeIf { maxStops in it }?.let {
                        // Only the upper bound changes; initialParams keeps the recorded range, so
                        // later restores still clamp against it.
                        filter.params = StopOversCountFilterParams(it.start, maxStops)
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
            }
            return filter
        }
    }
}
