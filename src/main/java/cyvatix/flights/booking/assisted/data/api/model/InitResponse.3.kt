package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class InitResponse {

    /**
     * Fields without a default, including coordinates, must be present in the JSON or decoding
     * fails; rates, averageRate and cases become null when absent.
     */
    @Serializable
    public data class AirportDto(
        public val name: String,
        public val city: String,
        @SerialName("city_code") public val cityCode: String,
        public val country: String,
        @SerialName("country_code") public val countryCode: String,
        @SerialName("time_zone") public val timeZone: String,
        public val rates: Float? = null,
        @SerialName("average_rate") public val averageRate: Float? = null,
        public val cases: Map<String, String>? = null,
        public val coordinates: Map<String, Float>
    ) {
        public companion object {}
    }

    public companion object {}
}
