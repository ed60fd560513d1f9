/*
 * Passes only failed subscription task events whose task action type is 2, the removal type, and
 * rejects every other event.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import io.reactivex.functions.Predicate
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskFailedEvent

object RemovedTicketsErrorFilter : Predicate<BaseSubscriptionEvent> {
    override fun test(event: BaseSubscriptionEvent) =
            event is SubscriptionTaskFailedEvent && event.subscriptionTask.actionType == 2
}
