/*
 * Passes only events announcing that ticket unsubscribing has started, and only when their task's
 * action type is 2, the removal type. Every other event is rejected.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import io.reactivex.functions.Predicate
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskTicketUnsubscribingStartedEvent

object RemovingTicketsFilter : Predicate<BaseSubscriptionEvent> {
    override fun test(event: BaseSubscriptionEvent) =
            event is SubscriptionTaskTicketUnsubscribingStartedEvent &&
                    event.subscriptionTask.actionType == 2
}
