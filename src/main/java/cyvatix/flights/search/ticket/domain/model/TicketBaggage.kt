/*
 * Sealed baggage state of a ticket: unavailable, not included, or included with a Baggage value.
 * The two objects compare by identity, and Included compares by its baggage.
 */
package cyvatix.flights.search.ticket.domain.model

sealed class TicketBaggage {
    object Unavailable : TicketBaggage()

    object NotIncluded : TicketBaggage()

    class Included(val baggage: Baggage) : TicketBaggage() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Included) return false

            return baggage == other.baggage
        }

        override fun hashCode(): Int {
            return baggage.hashCode()
        }

        override fun toString(): String {
            return "Included(baggage=$baggage)"
        }
    }
}
