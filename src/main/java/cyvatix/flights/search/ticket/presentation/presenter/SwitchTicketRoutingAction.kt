/*
 * Handles picking another item in the direct-flights schedule. It tracks a ScheduleSelectorClick
 * event that compares the current ticket's price with the chosen proposal's main offer price, then
 * switches the presenter to the ticket with the given sign. The event is sent only when a search
 * id exists and the filtered proposal for the sign has a main offer price; the switch happens
 * either way.
 */
package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule.ScheduleItem
import cyvatix.flights.search.ticket.domain.model.TicketDirectsSchedule.ScheduleItem.ScheduleItemType
import cyvatix.search.shared.modelids.TicketSign

class SwitchTicketRoutingAction(
    private val presenter: TicketPresenter,
    private val ticketSign: String,
    private val type: ScheduleItemType,
    private val item: ScheduleItem
) : () -> Unit {

    override fun invoke() {
        with(presenter) {
            // Whether the chosen slot combines with the current ticket, reported as Is Slot
            // Available.
            val isSlotAvailable = item.isCombinedWithCurrentTicket
            val currentTicket = getTicket()

            val searchResultsRepository = scheduleStatistics.searchResultsRepository
            // Previous Price is the current offer's per-unit price as a Long, while Price divides
            // the chosen offer's unifiedPrice by the current offer's units.
            searchResultsRepository.getSearchId()
                ?.let { searchId ->
                    searchResultsRepository.searchDataRepository
                        .getFilteredProposal(ticketSign)
                        ?.mainOffer
                        ?.unifiedPrice
                        ?.let { unifiedPrice ->
                            mapOf(
                                "Search Id" to searchId,
                                "Ticket Signature" to ticketSign,
                                "Schedule Type" to if (type == ScheduleItemType.OUTBOUND) "depart" else "return",
                                "Previous Price" to currentTicket.selectedOffer
                                    .unifiedPrice
                                    .perUnit
                                    .toLong(),
                                "Price" to unifiedPrice / currentTicket.selectedOffer.unifiedPrice.units,
                                "Is Slot Available" to isSlotAvailable
                            ).mapKeys<String, Any, StatisticsParam> { StatisticsParam.CustomParam(it.key) }
                        }
                }
                ?.let { scheduleStatistics.statisticsTracker.trackEvent(StatisticsEvent.ScheduleSelectorClick, it) }

            // Runs after the tracking attempt, so the event reads the current ticket's price
            // before the ticket changes.
            presenter.changeTicket(TicketSign(ticketSign))
        }
    }
}
