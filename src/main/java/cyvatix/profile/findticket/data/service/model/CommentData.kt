/*
 * Request body for posting a comment, serialized by kotlinx.serialization.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key ticket_id fills the clientId property, not a ticket field.
 */
@Serializable
data class CommentData(
    @SerialName("api_token") val apiToken: String,
    @SerialName("ticket_id") val clientId: String,
    val message: String
)
