/*
 * Lists booking states as lowercase API strings, each bound to its constant through its serial
 * name.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BookingStatusDto {
    @SerialName("created")
    CREATED,

    @SerialName("booked")
    BOOKED,

    @SerialName("paid")
    PAID,

    @SerialName("payment_unknown")
    PAYMENT_UNKNOWN,

    /**
     * A Kotlin identifier cannot start with a digit, so the constant gets a spelled-out name.
     */
    @SerialName("3ds")
    THREE_DS,

    @SerialName("unavailable")
    UNAVAILABLE,
}
