/*
 * Decodes a JSON reply whose ticket_id key fills ticketId as a String.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseDeskTicketResponse(
    @SerialName("ticket_id")
    val ticketId: String,
)
