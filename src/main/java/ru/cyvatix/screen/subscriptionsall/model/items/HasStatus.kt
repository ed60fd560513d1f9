package ru.cyvatix.screen.subscriptionsall.model.items

import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus

/**
 * A row whose subscription is being updated, removed, or has a price state.
 */
interface HasStatus : AllSubscriptionsListItem {
    val status: SubscriptionStatus
}
