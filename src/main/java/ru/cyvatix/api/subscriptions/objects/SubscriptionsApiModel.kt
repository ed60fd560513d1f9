/*
 * Holds the whole subscriptions payload as Gson reads it: currency rates keyed by string, plus one
 * list for each of the three subscription kinds, each under its snake_case JSON key.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName
import ru.cyvatix.api.subscriptions.flexible.`object`.FlexibleSubscription

data class SubscriptionsApiModel(
        @SerializedName("currency_rates") val currencyRates: Map<String, Double>,
        @SerializedName("direction_subscriptions") val directionSubscriptions: List<ExtendedDirectionSubscriptionApiModel>,
        @SerializedName("flexible_subscriptions") val flexibleSubscriptions: List<FlexibleSubscription>,
        @SerializedName("ticket_subscriptions") val ticketSubscriptions: List<TicketSubscriptionApiModel>
)
