/*
 * Chat entry: decoding requires link, while note falls back to null when absent.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.Serializable

@Serializable
data class Chat(
    val link: String,
    val note: String? = null,
)
