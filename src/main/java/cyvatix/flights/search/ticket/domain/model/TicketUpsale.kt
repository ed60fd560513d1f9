/*
 * Pairs a ticket sign with an optional duration change and a price change.
 */
package cyvatix.flights.search.ticket.domain.model

import org.threeten.bp.Duration

data class TicketUpsale(
    val ticketSign: String,
    val durationDelta: Duration?,
    val priceDelta: Long
)
