/*
 * Immutable result summary of a search: ticket counts and minimum prices, with three nullable
 * fields.
 */
package ru.cyvatix.search.stats.params

data class SearchFinishedParams(
    val searchId: String?,
    val ticketsCount: Int,
    val minUnifiedPrice: Int,
    val minUnifiedPriceBaggage: Int?,
    val minPriceTicketSign: String?,
    val directTicketsCount: Int,
    val unreliableTicketsCount: Int,
    val uncertainTicketsCount: Int
)
