/*
 * Carries the server's message and item info after a subscription is created.
 */
package ru.cyvatix.api.subscriptions.objects.response

import ru.cyvatix.api.subscriptions.objects.ItemInfoApiModel

data class ItemSubscriptionCreatedResponse(
        val message: String,
        val info: ItemInfoApiModel
)
