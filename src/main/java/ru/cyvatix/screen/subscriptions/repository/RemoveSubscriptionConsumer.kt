/*
 * Ends a removal: it frees the id and then publishes the outcome, where a null error counts as
 * success.
 */
package ru.cyvatix.screen.subscriptions.repository

import io.reactivex.functions.Consumer
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.FlexibleSubscriptionEvent

class RemoveSubscriptionConsumer(
    private val repository: FlexibleSubscriptionsRepository,
    private val subscriptionId: String,
) : Consumer<Throwable> {

    override fun accept(error: Throwable?) {
        // The id is freed before the event is sent, so subscribers that react to the event no
        // longer see the removal as in progress.
        repository.removingSubscriptionsIds.remove(subscriptionId)
        if (error == null) {
            repository.subscriptionsEventsRelay
                .accept(FlexibleSubscriptionEvent.RemovingSuccess(subscriptionId))
        } else {
            repository.subscriptionsEventsRelay
                .accept(FlexibleSubscriptionEvent.RemovingError(subscriptionId))
        }
    }
}
