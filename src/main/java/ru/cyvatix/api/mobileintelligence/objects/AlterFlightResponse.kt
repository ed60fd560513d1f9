package ru.cyvatix.api.mobileintelligence.objects

import com.google.gson.annotations.SerializedName

/**
 * Flights on other routes near the searched one (nearby airports) that may be cheaper.
 */
data class AlterFlightResponse(
    @SerializedName("alternative_flights") val alternativeFlights: List<AlternativeFlightDto>?
) {

    /**
     * One alternative: its route and dates, its price, how much farther (km) its airports are than
     * the searched ones, and the share (percent) of travellers from the origin who take it.
     */
    data class AlternativeFlightDto(
        @SerializedName("origin") val origin: PlaceDto?,
        @SerializedName("destination") val destination: PlaceDto?,
        @SerializedName("price") val price: Long?,
        @SerializedName("depart_date") val departDate: String?,
        @SerializedName("return_date") val returnDate: String?,
        @SerializedName("is_direct") val isDirect: Boolean?,
        @SerializedName("alternative_distance") val alternativeDistance: Int?,
        @SerializedName("alternative_origin_hit_ratio") val alternativeOriginHitRatio: Double?
    )
}
