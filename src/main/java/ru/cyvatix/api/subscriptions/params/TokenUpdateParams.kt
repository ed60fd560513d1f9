/*
 * Token update body nesting its own subscriber shape under "subscriber": unlike the top-level
 * SubscriberParams, it adds source_token and has no meta or platform.
 */
package ru.cyvatix.api.subscriptions.params

import com.google.gson.annotations.SerializedName

class TokenUpdateParams(
    @SerializedName("subscriber")
    val subscriber: SubscriberParams,
) {

    class SubscriberParams(
        @SerializedName("source_token")
        val sourceToken: String,
        val marker: String,
        @SerializedName("address")
        val deviceId: String?,
        @SerializedName("currency_code")
        val currencyCode: String,
        val locale: String,
        val host: String,
    )
}
