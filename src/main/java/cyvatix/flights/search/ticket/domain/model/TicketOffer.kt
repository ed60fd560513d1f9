/*
 * Describes one ticket offer with its gate, prices, optional baggage and charter flag, and writes
 * its order id in a wrapped form.
 */
package cyvatix.flights.search.ticket.domain.model

import cyvatix.shared.price.Price

/**
 * Equality and hashCode stay the generated data-class ones; only toString is replaced.
 */
data class TicketOffer(
    val offerCode: String,
    val gateInfo: GateInfo,
    val unifiedPrice: Price,
    val originPrice: Price,
    val baggage: TicketBaggage?,
    val isCharter: Boolean,
    val orderId: Long
) {
    // The order id is printed in its wrapped form.
    override fun toString(): String =
        "TicketOffer(offerCode=$offerCode, gateInfo=$gateInfo, unifiedPrice=$unifiedPrice, " +
            "originPrice=$originPrice, baggage=$baggage, isCharter=$isCharter, " +
            "orderId=OrderId(origin=$orderId))"
}
