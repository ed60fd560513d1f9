/*
 * Gson model of one flexible subscription: origin and destination codes, months, search segments
 * and a one-way flag. Price and duration range may be null. Creation and expiry timestamps are
 * kept as raw strings.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

import com.google.gson.annotations.SerializedName

data class FlexibleSubscription(val id: String,
                                val origin: Iata,
                                val destination: Iata,
                                val months: List<Month>,
                                val price: Price?,
                                @SerializedName("search_info") val searchInfo: SegmentsList,
                                @SerializedName("one_way") val oneWay: Boolean,
                                @SerializedName("durations_range") val range: DurationRange?,
                                @SerializedName("created_at") val createdAt: String,
                                @SerializedName("actual_until") val actualUntil: String) {

    companion object {
        /**
         * Constant for the "city" value of a location type.
         */
        const val CITY_TYPE = "city"
    }
}
