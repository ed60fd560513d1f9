/*
 * Subscriber data nested under "subscriber", plus the token and a signature derived from it.
 */
package ru.cyvatix.api.subscriptions.params

import com.google.gson.annotations.SerializedName

class ActualizeParams(
    @SerializedName("subscriber")
    val subscriberParams: SubscriberParams,
    val token: String
) : SignatureParams(token)
