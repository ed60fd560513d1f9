package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.shared.price.Price

/**
 * Price the detectors compare tickets by: the unified price of the main proposal.
 */
internal fun price(ticket: Ticket): Price = ticket.proposals.main.unifiedPrice
