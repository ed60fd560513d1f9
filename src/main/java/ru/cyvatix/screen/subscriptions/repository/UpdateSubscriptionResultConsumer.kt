/*
 * Ends a price update. It frees the id and publishes UpdateSuccess with the saved model, or
 * UpdateError with the id when an error arrived.
 */
package ru.cyvatix.screen.subscriptions.repository

import io.reactivex.functions.BiConsumer
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.FlexibleSubscriptionEvent
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class UpdateSubscriptionResultConsumer(
    private val repository: FlexibleSubscriptionsRepository,
    private val subscriptionId: String,
) : BiConsumer<FlexibleSubscriptionDatabaseModel, Throwable> {

    override fun accept(t1: FlexibleSubscriptionDatabaseModel?, t2: Throwable?) {
        with(repository) {
            updatingSubscriptionsIds.remove(subscriptionId)
            if (t2 == null) {
                // !! relies on a successful Single always delivering a non-null model when t2 is
                // null.
                subscriptionsEventsRelay.accept(FlexibleSubscriptionEvent.UpdateSuccess(t1!!))
            } else {
                subscriptionsEventsRelay.accept(FlexibleSubscriptionEvent.UpdateError(subscriptionId))
            }
        }
    }
}
