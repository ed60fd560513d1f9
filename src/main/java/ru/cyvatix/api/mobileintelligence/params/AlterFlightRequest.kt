/*
 * Describes a flight search as a Gson body: search_info holds dated origin-to-destination
 * segments, a trip class and passengers, and passengers has no SerializedName, so Gson writes it
 * under its field name.
 */
package ru.cyvatix.api.mobileintelligence.params

import com.google.gson.annotations.SerializedName
import ru.cyvatix.api.mobileintelligence.objects.PlaceDto
import ru.cyvatix.core.search.params.Passengers

data class AlterFlightRequest(
    @SerializedName("search_info") val searchInfo: SearchInfoDto,
) {
    data class SearchInfoDto(
        @SerializedName("segments") val segments: List<FlightSegmentDto>,
        @SerializedName("trip_class") val tripClass: String,
        val passengers: Passengers,
    )

    data class FlightSegmentDto(
        @SerializedName("date") val date: String,
        @SerializedName("origin") val origin: PlaceDto,
        @SerializedName("destination") val destination: PlaceDto,
    )
}
