/*
 * A heading row for a segment in which either city name may be null.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

data class TicketSegmentTitleItem(
    val departureCityName: String?,
    val arrivalCityName: String?,
    val timeInTheWay: Int
) : TicketItem
