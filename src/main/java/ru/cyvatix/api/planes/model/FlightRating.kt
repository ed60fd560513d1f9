package ru.cyvatix.api.planes.model

import com.google.gson.annotations.SerializedName

/**
 * Punctuality of a flight on one route: the share of flights on time (0..1), the mean delay in
 * minutes and the on-time stars (0..5).
 */
data class FlightRating(
    @SerializedName("departure_airport_fs_code") val departureAirportFsCode: String?,
    @SerializedName("arrival_airport_fs_code") val arrivalAirportFsCode: String?,
    @SerializedName("ontime_percent") val ontimePercent: Float?,
    @SerializedName("delay_mean") val delayMean: Int?,
    @SerializedName("all_ontime_stars") val allOntimeStars: Float?
)
