/*
 * Mutable form of the Ticket model: var fields can be reassigned and the Mutable lists edited in
 * place, while proposals sit in a nested holder whose main proposal is set only after
 * construction.
 */
package cyvatix.flights.search.engine.processing.internal.model

import cyvatix.flights.search.engine.model.Badge
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.TicketSegment
import cyvatix.flights.search.engine.model.tags.TicketTag
import cyvatix.search.shared.modelids.TicketSign

internal data class MutableTicket(
    override val signature: TicketSign,
    override val segments: List<TicketSegment>,
    override val proposals: MutableProposals,
    var popularity: Double,
    override var rating: Double,
    override val tags: MutableList<TicketTag>,
    override val badges: MutableList<Badge>
) : Ticket() {

    internal data class MutableProposals(
        override val all: MutableList<MutableProposal>,
        override var baggage: MutableProposal? = null
    ) : Ticket.Proposals {
        // Assigned after construction; reading it before that throws.
        override lateinit var main: MutableProposal
    }
}
