/*
 * Models a phone entry whose social codes go through SocialCodeSerializer element by element;
 * socials and note default to null when absent.
 */
package cyvatix.profile.findticket.data.service.model

import cyvatix.profile.findticket.data.service.serialization.SocialCodeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Phone(
    val number: String,
    val socials: List<@Serializable(with = SocialCodeSerializer::class) SocialCode>? = null,
    val note: String? = null,
    @SerialName("is_social_number")
    val isSocialNumber: Boolean
)
