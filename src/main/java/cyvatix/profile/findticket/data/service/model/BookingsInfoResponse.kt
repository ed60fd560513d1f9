/*
 * Wraps the booking list; the bookings key has no default, so decoding requires it.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.Serializable

@Serializable
data class BookingsInfoResponse(
    val bookings: List<BookingInfo>,
)
