/*
 * Describes a redirect to an agency site: the target URL, optional post parameters and an optional
 * reason for leaving.
 */
package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class RedirectToAgencySiteParams(
    val url: String,
    val postParams: Map<String, String>?,
    val reason: RedirectToAgencySiteReason?,
) {
    @Serializable
    enum class RedirectToAgencySiteReason {
        @SerialName("antifraud")
        ANTIFRAUD,

        @SerialName("internal_error")
        INTERNAL_ERROR,

        @SerialName("unknown")
        UNKNOWN,
    }
}
