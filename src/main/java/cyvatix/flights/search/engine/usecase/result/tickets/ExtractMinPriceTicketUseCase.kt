/*
 * Finds the cheapest ticket by the unifiedPrice of its main proposal.
 */
package cyvatix.flights.search.engine.usecase.result.tickets

import cyvatix.flights.search.engine.model.Ticket

internal class ExtractMinPriceTicketUseCase {

    operator fun invoke(tickets: List<Ticket>): Ticket {
        // An empty list fails here with IllegalArgumentException, so the !! below never sees null.
        require(tickets.isNotEmpty())
        return tickets.minByOrNull { it.proposals.main.unifiedPrice }!!
    }
}
