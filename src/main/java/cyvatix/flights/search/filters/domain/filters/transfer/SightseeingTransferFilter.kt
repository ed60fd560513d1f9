/*
 * Passes tickets that have at least one transfer flagged by SightseeingTransferHintDetector. The
 * nested Creator records tickets and makes the filter available only if one of them had such a
 * transfer. Unlike the segment-list filters, it works on whole tickets through allTransfers.
 */
package cyvatix.flights.search.filters.domain.filters.transfer

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector

/**
 * When switched on, passes only tickets with a layover long enough to see the city. Offered only
 * when some ticket has one.
 */
class SightseeingTransferFilter(
    hasSightseeing: Boolean,
    private val sightseeingDetector: SightseeingTransferHintDetector,
) : SerializableFilterWithoutParams<Ticket>() {

    override val tag: String = "SightseeingLayoverFilter"

    override var state: Filter.State = if (hasSightseeing) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    /**
     * A ticket without transfers scores 0.0.
     */
    override fun match(item: Ticket): Double =
        if (item.allTransfers.any(sightseeingDetector::detect)) 1.0 else 0.0

    class Creator(
        private val sightseeingDetector: SightseeingTransferHintDetector
    ) : FilterCreator<Ticket> {

        private var hasSightseeing = false

        fun record(ticket: Ticket) {
            // Stops calling the detector after the first ticket with a sightseeing transfer.
            if (!hasSightseeing) {
                hasSightseeing = ticket.allTransfers.any(sightseeingDetector::detect)
            }
        }

        override fun create(presets: Map<String, String>): SightseeingTransferFilter =
            SightseeingTransferFilter(hasSightseeing, sightseeingDetector)
    }
}
