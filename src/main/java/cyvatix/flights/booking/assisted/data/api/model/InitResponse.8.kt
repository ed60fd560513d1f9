package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Declares no properties of its own and only scopes the nested DTOs.
 */
@Serializable
class InitResponse {

    /**
     * Also has no fields, so FlightDto is reached as InitResponse.TicketDto.FlightDto.
     */
    @Serializable
    class TicketDto {
        /**
         * Keys without a default value are required, so decoding fails if any of them is missing
         * from the JSON. Only the nullable fields with a null default (such as aircraft,
         * equipment, seats and the train, bus and boat flags) may be absent. Each SerialName maps
         * a snake_case key to its property.
         */
        @Serializable
        class FlightDto(
            @SerialName("number")
            val number: String,
            @SerialName("aircraft")
            val aircraft: String? = null,
            @SerialName("arrival")
            val arrival: String,
            @SerialName("arrival_date")
            val arrivalDate: String,
            @SerialName("arrival_time")
            val arrivalTime: String,
            @SerialName("arrival_timestamp")
            val arrivalTimestamp: Long,
            @SerialName("local_arrival_timestamp")
            val localArrivalTimestamp: Long,
            @SerialName("delay")
            val delay: Int,
            @SerialName("departure")
            val departure: String,
            @SerialName("departure_date")
            val departureDate: String,
            @SerialName("departure_time")
            val departureTime: String,
            @SerialName("departure_timestamp")
            val departureTimestamp: Long,
            @SerialName("local_departure_timestamp")
            val localDepartureTimestamp: Long,
            @SerialName("duration")
            val duration: Int,
            @SerialName("equipment")
            val equipment: String? = null,
            @SerialName("marketing_carrier")
            val marketingCarrier: String,
            @SerialName("operating_carrier")
            val operatingCarrier: String,
            @SerialName("operated_by")
            val operatedBy: String,
            @SerialName("rating")
            val rating: Double,
            @SerialName("technical_stops")
            val technicalStops: List<TechnicalStopDto>? = null,
            @SerialName("trip_class")
            val tripClass: String,
            @SerialName("seats")
            val seats: Int? = null,
            @SerialName("is_train")
            val isTrain: Boolean? = null,
            @SerialName("is_bus")
            val isBus: Boolean? = null,
            @SerialName("is_boat")
            val isBoat: Boolean? = null
        )
    }

}
