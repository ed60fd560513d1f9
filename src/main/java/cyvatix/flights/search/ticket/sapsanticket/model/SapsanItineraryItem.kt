/*
 * Holds one itinerary leg's flight data as an entry of a SapsanItem list; duration is the only
 * non-nullable field, and every other field may be null.
 */
package cyvatix.flights.search.ticket.sapsanticket.model

data class SapsanItineraryItem(
    val flightNumber: String?,
    val duration: Int,
    val flightTitle: String?,
    val airlineCode: String?,
    val departureDate: String?,
    val departureTime: String?,
    val departureCity: String?,
    val departureAirport: String?,
    val departureIata: String?,
    val arrivalDate: String?,
    val arrivalTime: String?,
    val arrivalCity: String?,
    val arrivalAirport: String?,
    val arrivalIata: String?
) : SapsanItem
