/*
 * Represents a ticket subscription row with segments, route, dates, status, the backing ticket
 * record and the segment view states used to draw it. Identity comes from the record's ticketId.
 * Content change is data-class equality over every field, so differing segment view states alone
 * make the row count as changed.
 */
package ru.cyvatix.screen.subscriptionsall.model.items

import cyvatix.flights.search.results.ticket.model.SegmentViewState
import org.threeten.bp.LocalDateTime
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.screen.subscriptionsall.model.FlightDates
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionSegment
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.TripRoute

data class SubscriptionsTicket(
    @JvmField
    val segments: List<SubscriptionSegment>,
    override val tripRoute: TripRoute,
    override val isActual: Boolean,
    override val createdDate: LocalDateTime,
    override val flightDates: FlightDates,
    @JvmField
    val ticketDbModel: TicketSubscriptionDBData,
    @JvmField
    val segmentViewModels: List<SegmentViewState>,
    override val status: SubscriptionStatus,
) : SubscriptionListItem {
    override fun isSameContent(item: AllSubscriptionsListItem): Boolean = this == item

    override fun isSameItem(item: AllSubscriptionsListItem): Boolean {
        // Rows of other types never match here, whatever their ids.
        return item is SubscriptionsTicket && ticketDbModel.ticketId == item.ticketDbModel.ticketId
    }

    /**
     * The payload is the other item, returned as is.
     */
    override fun getPayload(item: AllSubscriptionsListItem): Any = item
}
