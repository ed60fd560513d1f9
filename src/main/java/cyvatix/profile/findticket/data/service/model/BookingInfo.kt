/*
 * Booking record; absent keys, including snake_case order_number and paid_at, decode to null
 * through the defaults.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookingInfo(
    val pnr: String? = null,
    @SerialName("order_number")
    val orderNumber: String? = null,
    @SerialName("paid_at")
    val paidAt: String? = null,
)
