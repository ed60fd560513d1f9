/*
 * Closed set of events for removing outdated subscriptions: a start, a success carrying the
 * removed ids, and an error without detail; each is also an AllSubscriptionsEvent.
 */
package ru.cyvatix.repositories.subscriptions

import ru.cyvatix.api.subscriptions.objects.response.SubscriptionsRemovedResponse

sealed class SubscriptionsOutdatedRemovingEvent : AllSubscriptionsEvent {

    object RemovingStart : SubscriptionsOutdatedRemovingEvent()

    data class RemovingSuccess(
        val resultInfo: SubscriptionsRemovedResponse.RemovedSubscriptionsIds
    ) : SubscriptionsOutdatedRemovingEvent()

    /**
     * Error occure on removing operations
     */
    object RemovingError : SubscriptionsOutdatedRemovingEvent()
}
