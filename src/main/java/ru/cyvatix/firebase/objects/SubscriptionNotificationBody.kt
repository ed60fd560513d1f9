package ru.cyvatix.firebase.objects

import com.google.gson.annotations.SerializedName

/**
 * One subscription notification of a grouped push; pushId names the push to the server.
 */
class SubscriptionNotificationBody(
    @SerializedName("push_id") val pushId: String
)
