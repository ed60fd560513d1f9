/*
 * Top-level request body: token, marker and host sit beside the subscription parameters, which
 * Gson nests under flexible_subscription.
 */
package ru.cyvatix.api.subscriptions.flexible.request

import com.google.gson.annotations.SerializedName

data class FlexibleSubscriptionRequestBody(val token: String,
                                           val marker: String,
                                           val host: String,
                                           @SerializedName("flexible_subscription") val params: FlexibleSubscriptionParams)
