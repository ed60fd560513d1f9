/*
 * Variant of a flag with string attachments; data-class equality compares all three fields.
 */
package cyvatix.common.flagr.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Variant(
    val flagKey: String,
    val key: String,
    val attachment: Map<String, String>,
)
