/*
 * Builds a RemovingSuccess from any subscription event's task id, without checking whether the
 * event is a success or a removal.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import io.reactivex.functions.Function
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.TicketEvent

object RemovedTicketsSuccessMapper : Function<BaseSubscriptionEvent, TicketEvent.RemovingSuccess> {
    override fun apply(value: BaseSubscriptionEvent) = TicketEvent.RemovingSuccess(value.subscriptionTask.id)
}
