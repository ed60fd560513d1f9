/*
 * Models the direct-tickets result: a list of per-carrier schedules plus at most one exception
 * item. That item is either a different-carriers case, which carries departure and return
 * date-times, or a layover case, which carries a layover count. Shared fields are declared on the
 * sealed base and overridden by each subtype, so consumers can read sign, carriers, flights and
 * price without checking the subtype.
 */
package cyvatix.flights.search.directtickets.domain.model

import cyvatix.shared.price.Price
import org.threeten.bp.LocalDateTime
import ru.cyvatix.core.search.`object`.FlightMeta

data class DirectTickets(
    val scheduleItems: List<DirectTicketsSchedule>,
    val exceptionItem: ExceptionItem?,
) {
  sealed class ExceptionItem(
      open val ticketSign: String?,
      open val carrierIatas: List<String>?,
      open val flights: List<FlightMeta>?,
      open val price: Price?,
  ) {

    data class DifferentCarriersExceptionItem(
        override val ticketSign: String?,
        override val carrierIatas: List<String>?,
        override val flights: List<FlightMeta>?,
        override val price: Price?,
        val departureDateTime: LocalDateTime?,
        val returnDateTime: LocalDateTime?,
    ) : ExceptionItem(ticketSign, carrierIatas, flights, price)

    /**
     * Unlike the shared fields, layoversCount is non-null.
     */
    data class LayoverExceptionItem(
        override val ticketSign: String?,
        override val carrierIatas: List<String>?,
        override val flights: List<FlightMeta>?,
        override val price: Price?,
        val layoversCount: Int,
    ) : ExceptionItem(ticketSign, carrierIatas, flights, price)
  }
}
