package cyvatix.flights.booking.assisted.ticket.model

/**
 * One flight segment in the ticket list. Only the IATA codes are guaranteed; city and airport
 * names may be null. An empty flightTitle hides the aircraft line.
 */
data class TicketFlightItem(
    val flightNumber: String,
    val duration: Int,
    val flightTitle: String,
    val airlineCode: String,
    val departureDate: String,
    val departureTime: String,
    val departureCity: String?,
    val departureAirport: String?,
    val departureIata: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val arrivalCity: String?,
    val arrivalAirport: String?,
    val arrivalIata: String,
    val segmentPositionInList: Int,
    val technicalStops: List<TechnicalStopModel>
) : TicketItem {
    /**
     * A technical stop inside this flight, where only the IATA code is guaranteed.
     */
    data class TechnicalStopModel(
        val iata: String,
        val airportName: String?
    )
}
