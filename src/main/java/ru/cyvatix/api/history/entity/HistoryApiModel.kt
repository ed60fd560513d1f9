/*
 * Gson-mapped record of one past search: passengers, optional price, trip class, and the dated
 * origin-to-destination legs nested below.
 */
package ru.cyvatix.api.history.entity

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.Passengers

data class HistoryApiModel(
    val id: Long?,
    @SerializedName("initiated_at")
    val searchDate: String,
    val passengers: Passengers,
    val price: Price?,
    val segments: List<Segment>,
    @SerializedName("trip_class")
    val tripClass: String
) {

    data class Price(
        val value: Int?,
        val currency: String = ""
    )

    /**
     * One dated leg of the trip, each end given as an IATA code with its type.
     */
    data class Segment(
        val date: String,
        val origin: IataPoint,
        val destination: IataPoint
    )

    data class IataPoint(
        val code: String,
        val type: String
    )
}
