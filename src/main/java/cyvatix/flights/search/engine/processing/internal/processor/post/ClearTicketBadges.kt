/*
 * Function object that removes every badge from a ticket by mutating its collection in place.
 */
package cyvatix.flights.search.engine.processing.internal.processor.post

import cyvatix.flights.search.engine.processing.internal.model.MutableTicket

internal object ClearTicketBadges : (MutableTicket) -> Unit {
    override fun invoke(ticket: MutableTicket) = ticket.badges.clear()
}
