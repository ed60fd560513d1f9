/*
 * Scores a ticket's segment list 1.0 or 0.0 by whether the first departure's time of day lies in
 * the params, and lets the nested Creator derive those params from recorded results. The Creator's
 * record is called for each segment list, then create builds the filter from the earliest and
 * latest times seen. The filter keeps that range as initialParams, and restoreStateFromSnapshot
 * clamps a saved range into it.
 */
package cyvatix.flights.search.filters.domain.filters.ticket

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.filters.domain.filters.params.TimeFilterParams
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Passes when the first flight of the first given segment takes off at a local time of day within
 * the range.
 */
class DepartureTimeFilter(
    params: TimeFilterParams
) : SerializableFilterWithParams<List<TicketSegment>, TimeFilterParams>() {

    override val tag: String = "DepartureTimeFilter"

    override var state: Filter.State = Filter.State.AVAILABLE

    /**
     * Both initialParams and params start as the given range; later restores clamp against
     * initialParams.
     */
    init {
        initialParams = params
        this.params = params
    }

    override fun match(item: List<TicketSegment>): Double {
        // An empty list, or a first segment with no flights, scores 0.0 instead of throwing.
        val departureTime = item.firstOrNull()?.flights?.firstOrNull()?.departureDateTime?.toLocalTime() ?: return 0.0
        return if (departureTime in checkNotNull(params)) 1.0 else 0.0
    }

    /**
     * Each saved bound is clamped into the initial range: with initial 06:00–22:00, a snapshot of
     * 23:00–23:30 gives start min(max(23:00, 06:00), 22:00) = 22:00 and end max(min(23:30, 22:00),
     * 06:00) = 22:00. Nothing changes when initialParams is null.
     */
    override fun restoreStateFromSnapshot(snapshot: TimeFilterParams) {
        initialParams?.also { initial ->
            params = initial.copy(
                start = minOf(maxOf(snapshot.start, initial.start), initial.endInclusive),
                endInclusive = maxOf(minOf(snapshot.endInclusive, initial.endInclusive), initial.start)
            )
        }
    }

    class Creator : FilterCreator<List<TicketSegment>> {

        /**
         * The bounds start inverted so the first recorded time replaces both.
         */
        private var minValue: LocalTime = LocalTime.MAX
        private var maxValue: LocalTime = LocalTime.MIN

        /**
         * Date of the last recorded departure; today while nothing is recorded.
         */
        private var date: LocalDate = LocalDate.now()

        /**
         * Only the first flight of the first segment is read; lists without one are skipped and
         * change nothing.
         */
        fun record(segments: List<TicketSegment>) {
            val departure = segments.firstOrNull()?.flights?.firstOrNull()?.departureDateTime ?: return
            date = departure.toLocalDate()
            minValue = minOf(minValue, departure.toLocalTime())
            maxValue = maxOf(maxValue, departure.toLocalTime())
        }

        /**
         * The presets are not read.
         */
        override fun create(presets: Map<String, String>): DepartureTimeFilter =
            DepartureTimeFilter(TimeFilterParams(minValue, maxValue, date))
    }
}
