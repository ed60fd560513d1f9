/*
 * Holds one carrier's schedule as built by DirectTicketsScheduleInteractor; minPrice and
 * minPriceTicketSign both come from the cheapest ticket.
 */
package cyvatix.flights.search.directtickets.domain.model

import cyvatix.shared.price.Price
import org.threeten.bp.LocalTime
import ru.cyvatix.core.search.`object`.FlightMeta

data class DirectTicketsSchedule(
    val carrier: String,
    val meta: FlightMeta,
    val minPrice: Price,
    val minPriceTicketSign: String,
    val isRoundtrip: Boolean,
    val tickets: List<ScheduleTicketItem>,
) {
  /**
   * returnTime is null for non-round-trip searches; priceWithBaggage is null when the ticket has
   * no baggage offer.
   */
  data class ScheduleTicketItem(
      val ticketSign: String,
      val departureTime: LocalTime,
      val returnTime: LocalTime?,
      val price: Price,
      val priceWithBaggage: Price?,
  )
}
