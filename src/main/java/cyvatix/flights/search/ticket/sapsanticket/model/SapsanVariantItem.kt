/*
 * One selectable variant row rendered by SapsanTicketVariantDelegate, which splits
 * durationInMinutes into hours and minutes.
 */
package cyvatix.flights.search.ticket.sapsanticket.model

data class SapsanVariantItem(
    val ticketSign: String?,
    val departureTime: String?,
    val arrivalTime: String?,
    val durationInMinutes: Int,
    val price: Long,
    val passengersCount: Int,
    val selected: Boolean
) : SapsanItem
