/*
 * Value type for a booking, in which pnr and orderNumber are both nullable.
 */
package cyvatix.profile.findticket.domain.model

data class Booking(
    val pnr: String?,
    val orderNumber: String?,
    val isPaid: Boolean,
)
