package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InitResponse {

    @Serializable
    class TicketDto {

        /**
         * Both fields default to null, so a rating object that is empty or partial still decodes.
         */
        @Serializable
        data class SegmentRatingDto(
            val total: Double? = null,
            val detailed: Map<String, Double>? = null,
        )

        /**
         * Properties without a default are required, so decoding fails when any of them is
         * missing. Nullable properties default to null and may be absent.
         */
        @Serializable
        data class FlightDto(
            val number: String,
            val aircraft: String? = null,
            val arrival: String,
            val arrivalDate: String,
            val arrivalTime: String,
            val arrivalTimestamp: Long,
            val localArrivalTimestamp: Long,
            val delay: Int,
            val departure: String,
            val departureDate: String,
            val departureTime: String,
            val departureTimestamp: Long,
            val localDepartureTimestamp: Long,
            val duration: Int,
            val equipment: String? = null,
            val marketingCarrier: String,
            val operatingCarrier: String,
            val operatedBy: String,
            val rating: Double,
            val technicalStops: List<TechnicalStopDto>? = null,
            val tripClass: String,
            val seats: Int? = null,
            val isTrain: Boolean? = null,
            val isBus: Boolean? = null,
            val isBoat: Boolean? = null,
        ) {

            @Serializable
            data class TechnicalStopDto(
                @SerialName("airport_code")
                val airportCode: String
            )
        }
    }
}
