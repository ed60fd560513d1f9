package cyvatix.flights.search.engine.processing.internal.processor.pre

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.model.result.SearchResult
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal
import cyvatix.flights.search.engine.processing.internal.model.MutableSearchResult
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.internal.processor.ProcessingSequence
import cyvatix.flights.search.engine.processing.internal.processor.ProcessingSequenceImpl
import cyvatix.search.shared.modelids.GateId

/**
 * Marks proposals from hidden gates as hidden proposals.
 * Removes from the original ticket and adds a copy in the hidden list.
 * 1. If all proposals are hidden -> moves the ticket to hidden list
 * 2. If some proposals are hidden -> moves hidden proposals to a ticket copy and adds it in the hidden list
 */
internal class HiddenGatesProcessor(
    val result: SearchResult
) : ProcessingSequence.Processor<Ticket> {
    /**
     * Scratch buffer shared across calls; cleared at each call so it holds only the current
     * ticket's hidden proposals.
     */
    val hiddenGatesProposals = mutableListOf<MutableProposal>()
    val hiddenGateIds: Collection<GateId> = result.gates.values
        .mapNotNull { gate ->
            if (gate.hideProposals) {
                // Gates without an id are dropped, so their proposals are never treated as hidden.
                gate.id
            } else {
                null
            }
        }

    override fun invoke(item: Ticket, actor: ProcessingSequence.Processor.Actor) {
        val ticket = item as MutableTicket
        hiddenGatesProposals.clear()
        ticket.proposals.all.forEach { proposal ->
            if (proposal.gateId in hiddenGateIds) {
                hiddenGatesProposals.add(proposal)
            }
        }
        if (hiddenGatesProposals.isNotEmpty()) {
            // All proposals hidden: the whole ticket moves to the hidden list and leaves the
            // sequence.
            if (hiddenGatesProposals.size == item.proposals.all.size) {
                // remove ticket from the ticket list
                (result as MutableSearchResult).hiddenGatesTickets.add(item)
                (actor as ProcessingSequenceImpl.StateActor).remove()
            } else {
                (result as MutableSearchResult).hiddenGatesTickets.add(
                    ticket.copy(proposals = MutableTicket.MutableProposals(hiddenGatesProposals.toMutableList()))
                )
                // The copy above got its own list via toMutableList, so clearing the buffer later
                // leaves it intact.
                ticket.proposals.all.removeAll(hiddenGatesProposals)
            }
        }
    }
}
