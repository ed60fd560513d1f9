/*
 * Ticket events, delivered as AllSubscriptionsEvent: removal reports start, success and error by a
 * ticket id that may be null, and Added carries the stored ticket data.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping.events

import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent

sealed class TicketEvent : AllSubscriptionsEvent
{
    data class RemovingStart(val ticketId: String?) : TicketEvent()
    data class RemovingSuccess(val ticketId: String?) : TicketEvent()
    data class RemovingError(val ticketId: String?) : TicketEvent()

    data class Added(val ticketDb: TicketSubscriptionDBData) : TicketEvent()
}
