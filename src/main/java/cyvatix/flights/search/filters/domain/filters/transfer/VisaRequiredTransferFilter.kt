/*
 * Passes tickets with no transfer flagged by VisaRequiredHintDetector. The nested Creator records
 * tickets and makes the filter available only if one of them had such a transfer. It reads whole
 * tickets through allTransfers, with the same detector used by both the filter and the Creator.
 */
package cyvatix.flights.search.filters.domain.filters.transfer

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.serialization.base.SerializableFilterWithoutParams
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.filters.domain.filters.base.FilterCreator
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector

/**
 * When switched on, passes only tickets whose layovers need no transit visa. Offered only when
 * some ticket has such a layover.
 */
class VisaRequiredTransferFilter(
    hasVisaTransfers: Boolean,
    private val visaDetector: VisaRequiredHintDetector,
) : SerializableFilterWithoutParams<Ticket>() {

    override val tag: String = "VisaStopoverFilter"

    override var state: Filter.State = if (hasVisaTransfers) Filter.State.AVAILABLE else Filter.State.NOT_AVAILABLE

    /**
     * Scores 0.0 on the first flagged transfer; tickets without transfers pass.
     */
    override fun match(item: Ticket): Double =
        if (item.allTransfers.any(visaDetector::detect)) 0.0 else 1.0

    class Creator(
        private val visaDetector: VisaRequiredHintDetector
    ) : FilterCreator<Ticket> {

        private var hasVisaTransfers = false

        fun record(ticket: Ticket) {
            // After one flagged ticket is seen, later ones are not checked.
            if (!hasVisaTransfers) {
                hasVisaTransfers = ticket.allTransfers.any(visaDetector::detect)
            }
        }

        override fun create(presets: Map<String, String>): VisaRequiredTransferFilter =
            VisaRequiredTransferFilter(hasVisaTransfers, visaDetector)
    }
}
