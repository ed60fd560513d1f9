/*
 * Filters segment lists by local arrival time. The Creator widens a min and max over the recorded
 * segments, and create turns them into the initial range. Match tests the first segment of each
 * list against the current params. Restoring a snapshot clamps the saved range into the new
 * initial range.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.params.DateTimeFilterParams
import org.threeten.bp.LocalDateTime

/**
 * Passes when the last flight of the first given segment lands at a local date and time within
 * the range (arrival may be on a later day than departure).
 */
class ArrivalTimeFilter(
    params: DateTimeFilterParams
) : SerializableFilterWithParams<List<TicketSegment>, DateTimeFilterParams>() {

    override val tag: String = "ArrivalTimeFilter"

    override var state: Filter.State = Filter.State.AVAILABLE

    init {
        initialParams = params
        this.params = params
    }

    override fun match(item: List<TicketSegment>): Double {
        // Lists with no first segment, no flight or no arrival time score 0.0 and are filtered
        // out.
        val arrival = item.firstOrNull()?.flights?.lastOrNull()?.arrivalDateTime?.toLocalDateTime() ?: return 0.0
        return if (arrival in checkNotNull(params)) 1.0 else 0.0
    }

    override fun restoreStateFromSnapshot(snapshot: DateTimeFilterParams) {
        // Nothing happens when initialParams is null. Example: initial 10:00–18:00 and snapshot
        // 08:00–12:00 give 10:00–12:00; a snapshot of 19:00–20:00 collapses to 18:00–18:00.
        initialParams?.also { initial ->
            params = DateTimeFilterParams(
                minOf(maxOf(snapshot.start, initial.start), initial.endInclusive),
                maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            )
        }
    }

    class Creator : FilterCreator<List<TicketSegment>> {

        /**
         * The bounds start inverted so that the first recorded arrival sets both; if nothing is
         * recorded, create receives LocalDateTime.MAX to MIN.
         */
        private var minValue: LocalDateTime = LocalDateTime.MAX
        private var maxValue: LocalDateTime = LocalDateTime.MIN

        fun record(segments: List<TicketSegment>) {
            val arrival = segments.firstOrNull()?.flights?.lastOrNull()?.arrivalDateTime?.toLocalDateTime() ?: return
            minValue = minOf(minValue, arrival)
            maxValue = maxOf(maxValue, arrival)
        }

        override fun create(presets: Map<String, String>): ArrivalTimeFilter =
            ArrivalTimeFilter(DateTimeFilterParams(minValue, maxValue))
    }
}
