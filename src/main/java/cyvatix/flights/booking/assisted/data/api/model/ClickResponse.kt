/*
 * Describes a JSON click response decoded with kotlinx.serialization, mapping snake_case keys to
 * camelCase Kotlin properties.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The expire_at_unix_sec key may be absent, in which case the expiry decodes as null.
 */
@Serializable
data class ClickResponse(
    @SerialName("gate_id") val gateId: Int,
    @SerialName("click_id") val clickId: Long,
    @SerialName("str_click_id") val strClickId: String,
    val url: String,
    val method: String,
    val params: Map<String, String>,
    @SerialName("expire_at_unix_sec") val expiryUnixTimestamp: Long? = null,
)
