/*
 * Sets each processed ticket's main proposal to the one the selector picks from all of its
 * proposals.
 */
package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.internal.processor.ProcessingSequence
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector

internal class MainProposalProcessor(
    val proposalSelector: ProposalSelector
) : ProcessingSequence.Processor<Ticket> {
    override fun invoke(item: Ticket, actor: ProcessingSequence.Processor.Actor) {
        val ticket = item as MutableTicket
        val proposals = ticket.proposals
        // The full list goes to the selector without any filter or emptiness check, and the result
        // is cast to MutableProposal before it is stored.
        proposals.main = proposalSelector.invoke(proposals.all) as MutableProposal
    }
}
