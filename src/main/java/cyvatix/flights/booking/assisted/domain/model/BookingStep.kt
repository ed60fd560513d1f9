package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * The booking request in which an error happened. Statistics label the steps by declaration
 * order (init, book, addssr, pay), so the order must stay.
 */
@Serializable
enum class BookingStep {
    INIT,
    BOOK,
    ADD_SSR,
    PAY
}
