/*
 * Groups a SapsanItem list with an overall price and passenger count.
 */
package cyvatix.flights.search.ticket.sapsanticket.model

class SapsanViewModel(
    val items: List<SapsanItem>,
    val price: Long,
    val passengersCount: Int
)
