/*
 * Sets a ticket's baggage proposal to the selector's pick among proposals that have at least one
 * baggage-included tariff.
 */
package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.engine.model.Baggage
import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.processing.internal.model.MutableProposal
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket
import cyvatix.flights.search.engine.processing.internal.processor.ProcessingSequence
import cyvatix.flights.search.engine.processing.proposalselector.ProposalSelector

internal class BaggageProposalProcessor(
    val proposalSelector: ProposalSelector
) : ProcessingSequence.Processor<Ticket> {
    override fun invoke(item: Ticket, actor: ProcessingSequence.Processor.Actor) {
        val ticket = item as MutableTicket
        // One tariff with Baggage.Included is enough for a proposal to qualify.
        val proposals = ticket.proposals.all
            .filter { proposal -> proposal.tariffs.values.any { tariff -> tariff.baggage is Baggage.Included } }
        // When no proposal qualifies, the selector is skipped and the baggage field keeps its
        // prior value.
        if (proposals.isNotEmpty()) {
            ticket.proposals.baggage = proposalSelector.invoke(proposals) as MutableProposal
        }
    }
}
