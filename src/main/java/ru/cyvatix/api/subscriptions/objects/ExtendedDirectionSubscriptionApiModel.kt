/*
 * Adds server-side fields to the direction model, which Gson fills when it reads a subscription:
 * an id, notification and new-price flags, timestamps kept as raw strings, and nested ticket
 * subscriptions. The setters are private, so other Kotlin code can only read these fields, while
 * Gson writes them by reflection. A model built from SearchParams has an empty id, false flags and
 * null for the rest.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.SearchParams

class ExtendedDirectionSubscriptionApiModel(searchParams: SearchParams) : BaseDirectionSubscriptionApiModel(searchParams) {
    var id: String = ""
    @SerializedName("notification_required")
    var isNotificationRequired: Boolean = false
        private set
    @SerializedName("ticket_subscriptions_notification_required")
    var isTicketSubscriptionNotificationRequired: Boolean = false
        private set
    @SerializedName("new_price_received")
    var isNewPriceReceived: Boolean = false
        private set
    @SerializedName("created_at")
    var createdAt: String? = null
        private set
    @SerializedName("updated_at")
    var updatedAt: String? = null
        private set
    @SerializedName("notified_at")
    var notifiedAt: String? = null
        private set
    @SerializedName("ticket_subscriptions")
    var ticketSubscriptions: List<TicketSubscriptionApiModel>? = null
        private set
}
