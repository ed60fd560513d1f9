/*
 * Excludes segment lists containing a transfer that OvernightTransferHintDetector flags, and is
 * offered only when the nested Creator saw such a transfer among the recorded lists. The Creator
 * hands its detector to the filter, so availability and matching judge transfers alike.
 */
package cyvatix.flights.search.filters.domain.filters.transfer

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector

/**
 * When switched on, passes only segments without an overnight layover. Offered only when some
 * ticket has one.
 */
class OvernightTransferFilter(
    hasOvernights: Boolean,
    private val overnightDetector: OvernightTransferHintDetector,
) : SerializableFilterWithoutParams<List<TicketSegment>>() {

    override val tag: String = "OvernightFilter"

    override var state: Filter.State = if (hasOvernights) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    /**
     * Scores 0.0 on the first flagged transfer in any segment; an empty list, or segments without
     * transfers, score 1.0.
     */
    override fun match(item: List<TicketSegment>): Double =
        if (item.any { segment -> segment.transfers.any(overnightDetector::detect) }) 0.0 else 1.0

    class Creator(
        private val overnightDetector: OvernightTransferHintDetector
    ) : FilterCreator<List<TicketSegment>> {

        private var hasOvernights = false

        fun record(segments: List<TicketSegment>) {
            // Once one overnight transfer is found, later lists are not checked.
            if (!hasOvernights) {
                hasOvernights = segments.any { segment -> segment.transfers.any(overnightDetector::detect) }
            }
        }

        override fun create(presets: Map<String, String>): OvernightTransferFilter =
            OvernightTransferFilter(hasOvernights, overnightDetector)
    }
}
