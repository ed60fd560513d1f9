/*
 * Describes the currently chosen ticket that schedule alternatives are matched and priced against.
 * It holds the carrier, the price, the baggage choice, the times of both legs and the search
 * parameters.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.directsschedule

import cyvatix.flights.search.shared.searchparams.SearchParams
import cyvatix.shared.price.Price
import org.threeten.bp.LocalTime

data class ScheduleTicketParams(
    val carrier: String,
    val price: Price,
    val withBaggage: Boolean,
    val departureTime: LocalTime?,
    val returnTime: LocalTime?,
    val searchParams: SearchParams,
)
