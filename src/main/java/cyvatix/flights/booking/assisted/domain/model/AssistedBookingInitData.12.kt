package cyvatix.flights.booking.assisted.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable model holding the airlines, airports, passenger count, tariffs, ticket,
 * gate info, additional features and the click and order identifiers.
 */
@Serializable
data class AssistedBookingInitData(
    val airlines: Map<String, Airline>,
    val airports: Map<String, Airport>,
    val passengersCount: PassengersCount,
    val tariffs: List<Tariff>,
    val ticket: Ticket,
    val gateInfo: GateInfo,
    val additionalFeatures: AdditionalFeatures,
    val clickId: String,
    val orderId: String
) {
    @Serializable
    data class Airline(
        val iata: String
    )

    @Serializable
    data class Airport(
        val coordinates: Coordinates,
        val iata: String
    ) {
        /**
         * As Double fields, lat and lon decode from both whole and fractional JSON numbers.
         */
        @Serializable
        data class Coordinates(
            val lat: Double,
            val lon: Double
        )
    }

    @Serializable
    data class Ticket(
        val searchSign: String
    )

    @Serializable
    data class Tariff(
        val conditions: List<TariffCondition>,
        val price: TariffPrice
    )

    @Serializable
    data class GateInfo(
        val promotions: List<Promotion>,
        val searchId: String
    ) {
        @Serializable
        data class Promotion(
            val code: String
        )
    }
}
