package cyvatix.flights.booking.assisted.success.model

import java.io.Serializable

/**
 * Only pnr is non-null; flights, orderId and email may be absent.
 */
internal data class PaymentSuccessModel(
    val flights: List<FlightModel>?,
    val orderId: String?,
    val pnr: String,
    val email: String?
) : Serializable {

    data class FlightModel(
        val number: String,
        val origin: String,
        val destination: String,
        val operatingCarrier: String
    ) : Serializable
}
