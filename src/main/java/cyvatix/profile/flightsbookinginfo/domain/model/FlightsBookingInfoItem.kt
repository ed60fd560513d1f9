/*
 * Immutable value holding a device token, an email and a local timestamp.
 */
package cyvatix.profile.flightsbookinginfo.domain.model

import org.threeten.bp.LocalDateTime

data class FlightsBookingInfoItem(
    val token: String,
    val email: String,
    val timestamp: LocalDateTime
)
