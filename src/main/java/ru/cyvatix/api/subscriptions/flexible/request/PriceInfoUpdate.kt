/*
 * Bundles host, token and marker with a price and the depart and return dates, nested under
 * search_info, for a price update.
 */
package ru.cyvatix.api.subscriptions.flexible.request

import com.google.gson.annotations.SerializedName

data class PriceInfoUpdate(@SerializedName("host") val host: String,
                           @SerializedName("token") val token: String,
                           @SerializedName("marker") val marker: String,
                           @SerializedName("price") val price: Price,
                           @SerializedName("search_info") val searchInfo: SearchInfo)
