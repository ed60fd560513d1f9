/*
 * Holds an optional list of upsell offers, each given as preformatted ticket sign, duration delta
 * and price delta strings.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

data class TicketUpsalesItem(val upsales: List<Upsale>?) : TicketItem {

    data class Upsale(
        val ticketSign: String,
        val durationDelta: String,
        val priceDelta: String,
    )
}
