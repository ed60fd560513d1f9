/*
 * Carries a string click id, a url and string parameters, decoded from JSON by
 * kotlinx.serialization.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitParamsDto(
    @SerialName("click_id") val clickId: String,
    val url: String,
    val params: Map<String, String>
)
