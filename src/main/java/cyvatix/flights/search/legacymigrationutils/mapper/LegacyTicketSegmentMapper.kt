package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.search.engine.model.TicketSegment
import ru.cyvatix.core.search.`object`.ProposalSegment

/**
 * A new-engine segment as an old-engine one: its flights and the layovers between them.
 */
class LegacyTicketSegmentMapper(
    private val transferMapper: LegacyTransferMapper,
    private val flightMapper: LegacyFlightMapper,
) {
    operator fun invoke(segment: TicketSegment): ProposalSegment = ProposalSegment().apply {
        flights = segment.flights.map(flightMapper::invoke)
        layovers = segment.flights.zipWithNext().zip(segment.transfers) { (previousFlight, nextFlight), transfer ->
            transferMapper(previousFlight, transfer, nextFlight)
        }
    }
}
