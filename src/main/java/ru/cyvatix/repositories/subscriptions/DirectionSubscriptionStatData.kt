/*
 * Immutable value grouping a direction subscription's search parameters, optional flexibility,
 * price and two notification flags.
 */
package ru.cyvatix.repositories.subscriptions

import ru.cyvatix.core.search.params.SearchParams

data class DirectionSubscriptionStatData(
    val searchParams: SearchParams,
    val flexibility: Int?,
    val priceValue: Long,
    val isNotificationRequired: Boolean,
    val isTicketSubscriptionNotificationRequired: Boolean
)
