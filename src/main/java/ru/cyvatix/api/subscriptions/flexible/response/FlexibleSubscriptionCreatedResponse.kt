/*
 * Gson reads a flexible-subscription creation reply into a message plus an info object, which
 * holds the created FlexibleSubscription under the flexible_subscription key.
 */
package ru.cyvatix.api.subscriptions.flexible.response

import com.google.gson.annotations.SerializedName
import ru.cyvatix.api.subscriptions.flexible.`object`.FlexibleSubscription

data class FlexibleSubscriptionCreatedResponse(
        val message: String,
        val info: Info
) {

    data class Info(
            @SerializedName("flexible_subscription")
            val flexibleSubscription: FlexibleSubscription
    )

}
