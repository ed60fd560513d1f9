/*
 * Events for flexible subscriptions, delivered as AllSubscriptionsEvent: removal and update each
 * report start, success and error, and Added marks an addition. Being sealed, the hierarchy lets a
 * when over it be exhaustive.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping.events

import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

sealed class FlexibleSubscriptionEvent : AllSubscriptionsEvent
{
    // Only the start event allows a null id; success and error need one.
    data class RemovingStart(val subscriptionId: String?) : FlexibleSubscriptionEvent()
    data class RemovingSuccess(val subscriptionId: String) : FlexibleSubscriptionEvent()
    data class RemovingError(val subscriptionId: String) : FlexibleSubscriptionEvent()

    // Carries no subscription: all instances are equal and print a null subscription.
    class Added protected constructor()
        : FlexibleSubscriptionEvent()
    {
        override fun equals(other: Any?): Boolean = this === other || other is Added

        /**
         * A constant hash keeps hashCode consistent with equals, which matches any Added.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "Added(subscription=null)"
    }

    data class UpdateStart(val subscriptionId: String) : FlexibleSubscriptionEvent()
    // Success carries the stored model instead of an id.
    data class UpdateSuccess(val subscriptionDb: FlexibleSubscriptionDatabaseModel) : FlexibleSubscriptionEvent()
    data class UpdateError(val subscriptionId: String) : FlexibleSubscriptionEvent()
}
