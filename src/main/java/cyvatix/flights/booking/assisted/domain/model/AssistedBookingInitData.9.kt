package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * Has no properties of its own, so it encodes as an empty object.
 */
@Serializable
class AssistedBookingInitData {

    @Serializable
    class Ticket {
        /**
         * No property has a default, so kotlinx.serialization requires every field in decoded
         * input; under default Json settings aircraft and equipment may be null but must still be
         * present.
         */
        @Serializable
        data class Flight(
            val number: String,
            val aircraft: String?,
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
            val equipment: String?,
            val operatingCarrier: String,
            val operatedBy: String,
            val rating: Double,
            val technicalStops: List<TechnicalStop>,
            val tripClass: String,
        ) {
            @Serializable
            data class TechnicalStop(
                val airportCode: String,
            )
        }
    }
}
