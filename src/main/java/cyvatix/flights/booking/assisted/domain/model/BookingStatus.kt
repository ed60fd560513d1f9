/*
 * Booking states, serialized by kotlinx under the lowercase names given in SerialName.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BookingStatus {
    @SerialName("created")
    CREATED,

    @SerialName("booked")
    BOOKED,

    @SerialName("paid")
    PAID,

    @SerialName("payment_unknown")
    PAYMENT_UNKNOWN,

    /**
     * Encoded as "3ds" rather than as the constant name THREE_DS.
     */
    @SerialName("3ds")
    THREE_DS,

    @SerialName("unavailable")
    UNAVAILABLE
}
