/*
 * Lists the channels for reaching a contact, decoded from JSON with kotlinx.serialization.
 */
package cyvatix.profile.findticket.data.service.model

import kotlinx.serialization.Serializable

/**
 * Only the website and priority keys are required; any other key that is missing defaults to null.
 */
@Serializable
data class Contacts(
    val website: String,
    val feedback: Feedback? = null,
    val email: String? = null,
    val chat: Chat? = null,
    val phones: List<Phone>? = null,
    val socials: List<Social>? = null,
    val priority: List<String>
)
