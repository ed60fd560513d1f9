/*
 * Passes only succeeded subscription task events whose action type is 2, the same removal type the
 * ticket repository checks, and rejects all others.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import io.reactivex.functions.Predicate
import ru.cyvatix.ottoevents.subscriptions.BaseSubscriptionEvent
import ru.cyvatix.ottoevents.subscriptions.SubscriptionTaskSucceedEvent

object RemovedTicketsSuccessFilter : Predicate<BaseSubscriptionEvent> {
    override fun test(event: BaseSubscriptionEvent) =
            event is SubscriptionTaskSucceedEvent && event.subscriptionTask.actionType == 2
}
