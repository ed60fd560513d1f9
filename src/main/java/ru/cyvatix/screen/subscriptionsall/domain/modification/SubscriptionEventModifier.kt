package ru.cyvatix.screen.subscriptionsall.domain.modification

import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem

/**
 * Applies one kind of subscription event to the rows of the list.
 */
interface SubscriptionEventModifier {

    /**
     * The rows after [event]; null when the event is not of this modifier's kind, so the next
     * modifier gets it.
     */
    fun tryToApplyEvent(items: List<AllSubscriptionsListItem>, event: AllSubscriptionsEvent): List<AllSubscriptionsListItem>?
}
