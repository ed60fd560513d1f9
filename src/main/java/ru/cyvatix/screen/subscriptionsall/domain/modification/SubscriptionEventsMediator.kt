/*
 * Holds the ordered chain of subscription-list modifiers and wraps one pass of an event through
 * them in a Single. The callable reads `modifiers` from this object. The list order decides which
 * modifier gets to handle an event first.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import io.reactivex.Single
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem

class SubscriptionEventsMediator(
    directionEventsModifier: SubscriptionsListDirectionsEventsModifier,
    ticketEventsModifier: SubscriptionsListTicketEventsModifier,
    flexibleEventsModifier: SubscriptionsListFlexibleEventsModifier,
    updateEventsModifier: SubscriptionsListUpdateEventsModifier,
    removeOutdatedModifier: RemoveOutdatedModifier
) {
    /**
     * The order of this list is the priority order used by ApplyEventToItemsCallable.
     */
    val modifiers = listOf<SubscriptionEventModifier>(
        directionEventsModifier,
        ticketEventsModifier,
        flexibleEventsModifier,
        updateEventsModifier,
        removeOutdatedModifier
    )

    /**
     * Single.fromCallable runs the chain only when subscribed, and any exception a modifier throws
     * reaches the subscriber as onError.
     */
    fun applyEventToItems(items: List<AllSubscriptionsListItem>, event: AllSubscriptionsEvent): Single<List<AllSubscriptionsListItem>> =
        Single.fromCallable(ApplyEventToItemsCallable(this, items, event))
}
