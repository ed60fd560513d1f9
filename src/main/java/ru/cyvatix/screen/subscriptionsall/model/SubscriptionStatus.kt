/*
 * Closed set of states a subscription list item can be in; only Updated carries data, an optional
 * last update time.
 */
package ru.cyvatix.screen.subscriptionsall.model

import org.threeten.bp.LocalDateTime

sealed class SubscriptionStatus {
    data class Updated(val updatedTime: LocalDateTime?) : SubscriptionStatus()
    object Removing : SubscriptionStatus()
    object Updating : SubscriptionStatus()
    object Outdated : SubscriptionStatus()
    object UnknownPrice : SubscriptionStatus()
    object DisappearedFromResult: SubscriptionStatus()
}
