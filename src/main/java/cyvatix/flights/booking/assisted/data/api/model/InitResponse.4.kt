package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class InitResponse {

    /**
     * Only name is required; the other fields default to null, so payloads that omit them still
     * decode.
     */
    @Serializable
    data class AirlineDto(
        val id: Int? = null,
        val name: String,
        @SerialName("alliance_name") val allianceName: String? = null,
        @SerialName("site_name") val siteName: String? = null,
        val rates: Float? = null,
        @SerialName("average_rate") val averageRate: Float? = null,
        @SerialName("lowcost") val lowCost: Boolean? = null,
    )

    /**
     * No defaults here, so any missing field fails decoding.
     */
    @Serializable
    data class TariffDto(
        val id: String,
        val name: String,
        val link: String,
        @SerialName("tariff_code") val tariffCode: String,
        val features: TariffFeaturesDto
    )
}
