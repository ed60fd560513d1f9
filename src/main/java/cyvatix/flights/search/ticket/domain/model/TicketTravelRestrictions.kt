/*
 * Holds a ticket's destination and itinerary restriction sets, requiring at least one, plus
 * extensions that join restriction ids and detect forbidden restrictions.
 */
package cyvatix.flights.search.ticket.domain.model

data class TicketTravelRestrictions(
    val destination: Set<DestinationRestriction>?,
    val itinerary: Set<ItineraryRestriction>?
) {

    init {
        // Both sets may be present; only when both are null does require throw
        // IllegalArgumentException.
        require(destination != null || itinerary != null) {
            "At least one of restrictions field must not be null"
        }
    }

    companion object {

        private val idTransform: ((Restriction) -> CharSequence) = { restriction ->
            restriction.id
        }

        /**
         * Uses joinToString's default ", " separator, so ids A and B give "A, B".
         */
        @JvmStatic
        val <R : Restriction> Collection<R>.id: String
            get() = joinToString(transform = idTransform)

        @JvmStatic
        fun <R : Restriction> Collection<R>.hasForbidden(): Boolean =
            isNotEmpty() && any { it.type == Restriction.Type.FORBIDDEN }
    }
}
