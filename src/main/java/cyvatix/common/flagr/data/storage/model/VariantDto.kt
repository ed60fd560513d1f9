/*
 * Serializable mirror of Variant's fields that PersistentStorage encodes as JSON.
 */
package cyvatix.common.flagr.data.storage.model

import kotlinx.serialization.Serializable

@Serializable
data class VariantDto(
    val key: String,
    val flagKey: String,
    val attachment: Map<String, String>,
)
