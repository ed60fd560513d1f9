package cyvatix.flights.search.ticket.domain.model

import cyvatix.shared.price.Price

sealed class TicketBaggageUpsell {
    object Unavailable : TicketBaggageUpsell()

    object Added : TicketBaggageUpsell()

    /**
     * A null extraPrice still means the upsell is available, only without a known price.
     */
    class Available(val extraPrice: Price?) : TicketBaggageUpsell() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Available) return false

            return extraPrice == other.extraPrice
        }

        override fun hashCode(): Int {
            // A null extraPrice hashes to 0 through Kotlin's nullable hashCode.
            return extraPrice.hashCode()
        }

        override fun toString(): String {
            return "Available(extraPrice=$extraPrice)"
        }
    }
}
