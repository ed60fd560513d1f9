package cyvatix.flights.search.clientbadges.detectors

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.engine.processing.internal.model.MutableTicket

/**
 * How often a ticket is bought, as the server reported it; 0 for tickets it reported nothing for.
 */
internal fun popularity(ticket: Ticket): Double = (ticket as? MutableTicket)?.popularity ?: 0.0
