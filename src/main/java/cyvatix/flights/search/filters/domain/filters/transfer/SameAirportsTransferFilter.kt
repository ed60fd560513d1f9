/*
 * Passes segment lists whose transfers all have equal origin and destination airport codes. The
 * filter is offered only when the nested Creator counted at least one transfer of each kind.
 * record is called per list to tally transfers, and create turns the counts into the filter's
 * availability.
 */
package cyvatix.flights.search.filters.domain.filters.transfer

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator

/**
 * When switched on, passes only segments whose layovers all stay in one airport. Offered only
 * when both kinds of layovers occur.
 */
class SameAirportsTransferFilter(
    isAvailable: Boolean
) : SerializableFilterWithoutParams<List<TicketSegment>>() {

    override val tag: String = "SameAirportsFilter"

    override var state: Filter.State = if (isAvailable) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    /**
     * Lists with no transfers pass, since all on an empty collection is true.
     */
    override fun match(item: List<TicketSegment>): Double =
        if (item.all { segment -> segment.transfers.all { it.origin.code == it.destination.code } }) 1.0 else 0.0

    class Creator : FilterCreator<List<TicketSegment>> {

        private var sameAirportsCount = 0
        private var differentAirportsCount = 0

        fun record(segments: List<TicketSegment>) {
            segments.flatMap { it.transfers }.forEach { transfer ->
                if (transfer.origin.code == transfer.destination.code) sameAirportsCount++ else differentAirportsCount++
            }
        }

        /**
         * For example, counts of 3 same-airport and 0 different-airport transfers leave the filter
         * unavailable.
         */
        override fun create(presets: Map<String, String>): SameAirportsTransferFilter =
            SameAirportsTransferFilter(sameAirportsCount > 0 && differentAirportsCount > 0)
    }
}
