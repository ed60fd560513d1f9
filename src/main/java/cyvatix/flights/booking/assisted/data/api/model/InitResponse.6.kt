package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "ticket" key must be present but may be null.
 */
@Serializable
data class InitResponse(
    @SerialName("ticket") val ticket: TicketDto?,
) {

    /**
     * Under default Json settings, a property with no default is a required key even when
     * nullable: a missing key fails decoding and only an explicit null is accepted. Keys of terms
     * and xTerms are parsed as Int, so a non-numeric key fails.
     */
    @Serializable
    data class TicketDto(
        @SerialName("terms") val terms: Map<Int, TermDto>?,
        @SerialName("x_terms") val xTerms: Map<Int, Map<String, TermDto>>?,
        @SerialName("validating_carrier") val validatingCarrier: String?,
        @SerialName("segments") val segments: List<SegmentDto>?,
        @SerialName("total_duration") val totalDuration: Long,
        @SerialName("stops_airports") val stopsAirports: List<String>?,
        @SerialName("is_charter") val isCharter: Boolean,
        @SerialName("max_stops") val maxStops: Int,
        @SerialName("max_stop_duration") val maxStopDuration: Int,
        @SerialName("min_stop_duration") val minStopDuration: Int?,
        @SerialName("carriers") val carriers: List<String>?,
        @SerialName("segment_durations") val segmentDurations: List<Long>?,
        @SerialName("segments_time") val segmentsTime: List<List<Long>>?,
        @SerialName("segment_airports") val segmentAirports: List<List<String>>?,
        @SerialName("sign") val sign: String?,
        @SerialName("is_direct") val isDirect: Boolean,
        @SerialName("flight_weight") val flightWeight: Double,
        @SerialName("popularity") val popularity: Double,
        @SerialName("is_mixed") val isMixed: List<String>?,
        @SerialName("segments_rating") val segmentsRating: Double?,
        @SerialName("tags") val tags: List<String>?,
    ) {

        /**
         * Only multiplier and proposalMultiplier may be absent from the JSON.
         */
        @Serializable
        data class TermDto(
            @SerialName("currency") val currency: String,
            @SerialName("price") val price: Int,
            @SerialName("unified_price") val unifiedPrice: Int,
            @SerialName("url") val url: Int,
            @SerialName("multiplier") val multiplier: Double? = null,
            @SerialName("proposal_multiplier") val proposalMultiplier: Double? = null,
        )

        /**
         * The JSON key "flight" maps to the property flights and must be present. Rating and
         * transfers have defaults, so their keys may be left out.
         */
        @Serializable
        data class SegmentDto(
            @SerialName("flight") val flights: List<FlightDto>,
            @SerialName("rating") val rating: SegmentRatingDto? = null,
            @SerialName("transfers") val transfers: List<TransferDto>? = null,
        )
    }
}
