/*
 * A row listing alternative schedule options for a segment, each with a label, an optional time, a
 * price difference string and an optional price state.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule

/**
 * A single scheduleType covers every entry in scheduleItems.
 */
data class TicketSegmentScheduleItem(
    val scheduleItems: List<ScheduleItemViewModel>,
    val scheduleType: TicketDirectsSchedule.ScheduleItem.ScheduleItemType,
    val selectedPosition: Int
) : TicketItem {

    data class ScheduleItemViewModel(
        val ticketSign: String,
        val time: String?,
        val priceDiff: String,
        val state: ItemState?
    ) {

        /**
         * Both state and time are nullable, so an option may carry neither.
         */
        enum class ItemState { LOW_PRICE, HIGH_PRICE, SAME_PRICE, UNAVAILABLE }
    }
}
