/*
 * Reads the reply to a removal request: a message, and under the JSON key info, the IDs of removed
 * subscriptions in three lists, one for each subscription kind.
 */
package ru.cyvatix.api.subscriptions.objects.response

import com.google.gson.annotations.SerializedName

data class SubscriptionsRemovedResponse(
        @SerializedName("message") val message: String,
        @SerializedName("info") val ids: RemovedSubscriptionsIds
) {
    data class RemovedSubscriptionsIds(
            @SerializedName("direction_subscription_ids") val directionSubscriptionIds: List<String>,
            @SerializedName("ticket_subscription_ids") val ticketSubscriptionIds: List<String>,
            @SerializedName("flexible_subscription_ids") val flexibleSubscriptionIds: List<String>
    )
}
