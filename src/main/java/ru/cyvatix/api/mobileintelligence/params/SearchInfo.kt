/*
 * Copies a search's segments, passengers and trip class into the JSON shape sent by mobile
 * intelligence and direct flights requests. All values are taken once, when the object is built.
 */
package ru.cyvatix.api.mobileintelligence.params

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams

/**
 * The search a mobile intelligence request is about: its segments, passengers and trip class.
 */
class SearchInfo(params: SearchParams) {

    /**
     * One entry per segment, in the same order, with only origin, destination and date kept. A
     * two-segment round trip sends two entries.
     */
    @SerializedName("segments")
    val segments: List<SegmentInfo> = params.segments.map { SegmentInfo(it.origin, it.destination, it.date) }

    @SerializedName("passengers")
    val passengers: Passengers = params.passengers

    @SerializedName("trip_class")
    val tripClass: String = params.tripClass

    /**
     * Each part may be null, and is then written according to Gson's null handling.
     */
    class SegmentInfo(
        @SerializedName("origin") val origin: String?,
        @SerializedName("destination") val destination: String?,
        @SerializedName("date") val date: String?
    )
}
