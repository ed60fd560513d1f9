package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InitResponse {
    /**
     * Every field lacks a default, so decoding fails if the response omits any key; SerialName
     * keeps snake_case wire names when properties are renamed.
     */
    @Serializable
    data class AgentInfoDto(
        val id: Int,
        val label: String,
        @SerialName("primary_color")
        val primaryColor: String,
        @SerialName("secondary_color")
        val secondaryColor: String,
        @SerialName("legal_url")
        val legalUrl: String,
        @SerialName("international_number")
        val internationalNumber: String,
        @SerialName("contact_number")
        val contactNumber: String,
        @SerialName("tariff_link")
        val tariffLink: String,
        val features: AgentInfoFeaturesDto
    )

    @Serializable
    data class AgentInfoFeaturesDto(
        @SerialName("reprice_allowed")
        val repriceAllowed: Boolean
    )
}
