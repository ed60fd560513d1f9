/*
 * Runs every modifier in the mediator's list against one event and one snapshot of list items, and
 * returns the first non-null result as the new list.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import java.util.concurrent.Callable
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem

class ApplyEventToItemsCallable(
    private val mediator: SubscriptionEventsMediator,
    private val items: List<AllSubscriptionsListItem>,
    private val event: AllSubscriptionsEvent
) : Callable<List<AllSubscriptionsListItem>> {

    // The first modifier that handles the event wins; unhandled events leave the items unchanged
    override fun call(): List<AllSubscriptionsListItem> {
        // Modifiers are tried in the mediator's list order, so an earlier modifier that claims an
        // event hides any later one.
        mediator.modifiers.forEach { modifier ->
            modifier.tryToApplyEvent(items, event)?.let { return it }
        }
        return items
    }
}
