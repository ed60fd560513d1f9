/*
 * Names the three pages, encoded as booking, additional_services or payment instead of the
 * constant names.
 */
package cyvatix.flights.booking.assisted.statistics.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Page {
    @SerialName("booking")
    BOOKING,

    @SerialName("additional_services")
    ADDITIONAL_SERVICES,

    @SerialName("payment")
    PAYMENT,
}
