/*
 * Adapter item for the price block, carrying a formatted price, passenger count and status flags.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

data class TicketPriceInfoItem(
    val priceString: String?,
    val passengersCount: Int,
    val agency: String?,
    val isSingleOffer: Boolean,
    val isActual: Boolean,
    val hasOffer: Boolean,
    val disappearedFromResults: Boolean,
) : TicketItem {

    /**
     * Partial-update payload; AnimatePrice is a singleton, so it compares by identity.
     */
    sealed class Payload {
        object AnimatePrice : Payload()
    }
}
