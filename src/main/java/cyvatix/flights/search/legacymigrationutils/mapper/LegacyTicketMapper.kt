/*
 * Converts an engine Ticket into a legacy Proposal, delegating segments, offers and per-segment
 * airports to injected mappers and deriving stop counts and minute durations itself.
 */
package cyvatix.flights.search.legacymigrationutils.mapper

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.legacymigrationutils.internal.usecase.ExtractAirportsUseCase
import ru.cyvatix.core.search.`object`.Proposal

class LegacyTicketMapper(
    private val ticketSegmentMapper: LegacyTicketSegmentMapper,
    private val proposalsMapper: LegacyProposalsMapper,
    private val extractAirports: ExtractAirportsUseCase,
) {

    operator fun invoke(ticket: Ticket): Proposal =
        Proposal().apply {
            sign = ticket.signature.origin
            segments = ticket.segments.map(ticketSegmentMapper::invoke)
            setIsDirect(ticket.isDirect)
            // The largest transfer count across all segments; maxOf throws on an empty segment
            // list, so a ticket needs at least one segment.
            maxStops = ticket.segments.maxOf { it.transfers.size }
            segmentDurations = ticket.segments.map { it.duration.toMinutes().toInt() }
            segmentsAirports = ticket.segments.map(extractAirports::invoke)
            pureOffers = proposalsMapper(ticket.proposals.all)
            totalDuration = ticket.duration.toMinutes().toInt()
            // Left blank when the carrier has no code.
            validatingCarrier = ticket.mainCarrier.code?.code.orEmpty()
            offers = proposalsMapper(ticket.proposals.all)
        }
}
