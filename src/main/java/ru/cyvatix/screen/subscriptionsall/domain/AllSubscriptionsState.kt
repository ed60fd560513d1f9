/*
 * States a full subscriptions screen can be in: initial, not authorised, data error, or loaded
 * with a list of items.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem

sealed class AllSubscriptionsState {

    object ReceivingDataError : AllSubscriptionsState()

    object NotAuth : AllSubscriptionsState()

    data class Success(val items: List<AllSubscriptionsListItem>) : AllSubscriptionsState()

    object Initial: AllSubscriptionsState()
}
