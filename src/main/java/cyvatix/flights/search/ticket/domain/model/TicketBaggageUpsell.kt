/*
 * Sealed state of the baggage upsell option: Unavailable, already Added, or Available at an extra
 * price. Only Available carries data, and it compares and hashes by that price, while the two
 * objects are singletons.
 */
package cyvatix.flights.search.ticket.domain.model

import cyvatix.shared.price.Price

sealed class TicketBaggageUpsell {
    object Unavailable : TicketBaggageUpsell()

    object Added : TicketBaggageUpsell()

    /**
     * Baggage can be added for extraPrice on top of the offer without baggage.
     */
    class Available(val extraPrice: Price) : TicketBaggageUpsell() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Available) return false

            return extraPrice == other.extraPrice
        }

        override fun hashCode(): Int {
            return extraPrice.hashCode()
        }

        override fun toString(): String {
            return "Available(extraPrice=$extraPrice)"
        }
    }
}
