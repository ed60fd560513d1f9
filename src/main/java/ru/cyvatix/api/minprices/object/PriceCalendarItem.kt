package ru.cyvatix.api.minprices.`object`

import com.google.gson.annotations.SerializedName

/**
 * A lowest price found for a route and dates: value is the price per passenger, duration the
 * travel time in minutes, distance in kilometres.
 */
data class PriceCalendarItem(
    val actual: Boolean,
    @SerializedName("depart_date") val departDate: String,
    val destination: String,
    val distance: Int,
    val duration: Int,
    val origin: String,
    @SerializedName("return_date") val returnDate: String?,
    @SerializedName("show_to_affiliates") val showToAffiliates: Boolean,
    val value: Long,
    @SerializedName("number_of_changes") val numberOfChanges: Int,
)
