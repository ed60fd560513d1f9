/*
 * Bundles the ticket's initial parameters with an optional legacy proposal, which may be null.
 */
package cyvatix.flights.search.ticket.adapter.v1.di

import cyvatix.flights.search.ticket.params.TicketInitialParams
import ru.cyvatix.core.search.`object`.Proposal

class TicketAdapterV1Module(
    val initialParams: TicketInitialParams,
    val initialLegacyTicket: Proposal?,
)
