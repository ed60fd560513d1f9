package cyvatix.flights.booking.assisted.success.model

import java.io.Serializable

/**
 * What the old success screen shows: the booked flights, the order id, the booking code (pnr)
 * and the e-mail the ticket goes to.
 */
data class PaymentSuccessModel(
    val flights: List<FlightModel>,
    val orderId: String,
    val pnr: String,
    val email: String
) : Serializable {

    data class FlightModel(
        val number: String,
        val origin: String,
        val destination: String,
        val operatingCarrier: String
    ) : Serializable
}
