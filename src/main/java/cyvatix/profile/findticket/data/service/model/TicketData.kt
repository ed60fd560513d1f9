/*
 * Carries the fields for a ticket request as one record that kotlinx.serialization can encode.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four properties map to snake_case JSON keys through SerialName, while subject and message keep
 * their Kotlin names.
 */
@Serializable
data class TicketData(
    @SerialName("api_token")
    val apiToken: String,
    @SerialName("channel_id")
    val channelId: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_email")
    val clientEmail: String,
    val subject: String,
    val message: String,
)
