/*
 * Models a ticket's direct schedule as departure items plus an optional list of return items.
 */
package cyvatix.flights.search.ticket.domain.model

import cyvatix.shared.price.Price
import org.threeten.bp.LocalTime

data class TicketDirectsSchedule(
    val departureItems: List<ScheduleItem>,
    val returnItems: List<ScheduleItem>?
) {
    /**
     * Each item stores its own direction type, separate from the list that holds it.
     */
    data class ScheduleItem(
        val ticketSign: String,
        val type: ScheduleItemType,
        val time: LocalTime,
        val priceDiff: Price?,
        val isCombinedWithCurrentTicket: Boolean
    ) {
        enum class ScheduleItemType {
            OUTBOUND, INBOUND
        }
    }
}
