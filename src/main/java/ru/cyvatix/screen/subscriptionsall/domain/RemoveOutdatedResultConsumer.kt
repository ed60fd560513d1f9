/*
 * Reacts to the outcome of the outdated-removal request. On success it deletes the returned
 * ticket, direction and flexible subscription ids from local storage, then emits RemovingSuccess
 * with those ids. On failure it emits RemovingError.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import io.reactivex.functions.BiConsumer
import ru.cyvatix.api.subscriptions.objects.response.SubscriptionsRemovedResponse
import ru.cyvatix.repositories.subscriptions.SubscriptionsOutdatedRemovingEvent

class RemoveOutdatedResultConsumer(
    private val repository: OutdatedSubscriptionsRepository
) : BiConsumer<SubscriptionsRemovedResponse?, Throwable?> {

    override fun accept(response: SubscriptionsRemovedResponse?, error: Throwable?) {
        // A finished Single passes exactly one of value or error, so a null error means the
        // response is present.
        val isSuccess = error == null
        if (isSuccess) {
            val removedInfo = response!!
            // Local cleanup failures are ignored; the server has already removed the entries
            runCatching {
                with(removedInfo.ids) {
                    // The id lists are turned into sets before they are handed to the stores.
                    repository.subscriptionsDBHandler.removeTicketSubscriptionsByIds(ticketSubscriptionIds.toSet())
                    repository.subscriptionsDBHandler.removeDirectionSubscriptionsByIds(directionSubscriptionIds.toSet())
                    repository.flexibleSubscriptionsDao.deleteSubscriptions(flexibleSubscriptionIds.toSet())
                }
            }
        }

        val event = when {
            // Success is reported with the server's ids even if the local cleanup above failed.
            isSuccess -> SubscriptionsOutdatedRemovingEvent.RemovingSuccess(response!!.ids)
            else -> SubscriptionsOutdatedRemovingEvent.RemovingError
        }

        // The event is emitted after any local deletes have run.
        repository.outdatedRemovingRelay.accept(event)
    }
}
