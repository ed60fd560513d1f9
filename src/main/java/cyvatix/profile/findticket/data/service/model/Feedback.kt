/*
 * Holds a feedback link and an optional note for it.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.Serializable

/**
 * If the JSON has no note key, note becomes null.
 */
@Serializable
data class Feedback(
    val link: String,
    val note: String? = null
)
