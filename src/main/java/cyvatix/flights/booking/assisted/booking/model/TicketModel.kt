/*
 * Summarises a trip: endpoints by IATA code with optional city names, dates, passenger count,
 * total price and an optional price change.
 */
package cyvatix.flights.booking.assisted.booking.model

import cyvatix.flights.booking.assisted.domain.model.Price
import cyvatix.flights.booking.assisted.model.PassengersCount
import org.threeten.bp.LocalDate

data class TicketModel(
    val departureIata: String,
    val departureCity: String?,
    val arrivalIata: String,
    val arrivalCity: String?,
    val departureDate: LocalDate,
    val returnDate: LocalDate?,
    val passengersCount: PassengersCount,
    val totalPrice: Price,
    val priceChange: Price? = null
)
