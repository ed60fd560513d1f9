/*
 * Pairs a booking code with an optional URL that may be null.
 */
package cyvatix.flights.booking.assisted.domain.model

data class BookingReference(
    val code: String,
    val url: String?
)
