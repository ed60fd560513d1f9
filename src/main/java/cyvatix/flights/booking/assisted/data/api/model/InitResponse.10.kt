package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Declares no properties, so it encodes as an empty JSON object and only groups TicketDto under
 * one name.
 */
@Serializable
class InitResponse {

    /**
     * Only minStopDuration, isMixed, segmentsRating and tags have defaults and may be absent; any
     * other missing key fails decoding. JSON object keys are strings, so keys of terms and xTerms
     * must parse as Int.
     */
    @Serializable
    data class TicketDto(
        val terms: Map<Int, TermDto>,
        @SerialName("xterms")
        val xTerms: Map<Int, Map<String, TermDto>>,
        @SerialName("validating_carrier")
        val validatingCarrier: String,
        @SerialName("segment")
        val segments: List<SegmentDto>,
        @SerialName("total_duration")
        val totalDuration: Long,
        @SerialName("stops_airports")
        val stopsAirports: List<String>,
        @SerialName("is_charter")
        val isCharter: Boolean,
        @SerialName("max_stops")
        val maxStops: Int,
        @SerialName("max_stop_duration")
        val maxStopDuration: Int,
        @SerialName("min_stop_duration")
        val minStopDuration: Int? = null,
        val carriers: List<String>,
        @SerialName("segment_durations")
        val segmentDurations: List<Long>,
        @SerialName("segments_time")
        val segmentsTime: List<List<Long>>,
        @SerialName("segments_airports")
        val segmentAirports: List<List<String>>,
        val sign: String,
        @SerialName("is_direct")
        val isDirect: Boolean,
        @SerialName("flight_weight")
        val flightWeight: Double,
        val popularity: Double,
        @SerialName("is_mixed")
        val isMixed: List<String>? = null,
        @SerialName("segments_rating")
        val segmentsRating: Double? = null,
        val tags: List<String>? = null
    )
}
