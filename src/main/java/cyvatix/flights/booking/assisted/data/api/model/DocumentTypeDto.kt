/*
 * Enumerates document kinds for kotlinx.serialization, binding each constant to a lowercase
 * snake_case wire name.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DocumentTypeDto {
    @SerialName("passport") PASSPORT,
    @SerialName("birth_certificate") BIRTH_CERTIFICATE,
    @SerialName("russian_national_passport") RUSSIAN_NATIONAL_PASSPORT,
    @SerialName("russian_international_passport") RUSSIAN_INTERNATIONAL_PASSPORT,
    /**
     * The wire value "unknown" maps to UNKNOWN_DOCUMENT, whose constant name differs from it.
     */
    @SerialName("unknown") UNKNOWN_DOCUMENT,
}
