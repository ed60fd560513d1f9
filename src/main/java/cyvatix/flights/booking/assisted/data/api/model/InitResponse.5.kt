package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InitResponse(
  @SerialName("status") val status: InitStatusDto, 
) {
  /**
   * Only "other" may be absent. A missing "main", "baggage" or "handbags" fails decoding.
   */
  @Serializable
  data class TariffFeaturesDto(
    @SerialName("main") val main: List<TariffFeatureValueDto>,
    @SerialName("other") val other: List<String>? = null,
    @SerialName("baggage") val baggage: String,
    @SerialName("handbags") val handbags: String,
  )

  /**
   * A missing "status" decodes as UNKNOWN and a missing "value" as null. Defaults apply only when
   * the key is absent, not when it holds an unlisted value.
   */
  @Serializable
  data class TariffFeatureValueDto(
    @SerialName("key") val key: String,
    @SerialName("status") val status: TariffFeatureStatusDto = TariffFeatureStatusDto.UNKNOWN,
    @SerialName("value") val value: String? = null,
  )

  @Serializable
  enum class TariffFeatureStatusDto {
    /**
     * Decoding matches the JSON strings in SerialName, not the constant names. A status string not
     * listed here fails decoding.
     */
    @SerialName("allowed") ALLOWED,
    @SerialName("not_allowed") NOT_ALLOWED,
    @SerialName("value") VALUE,
    @SerialName("free") FREE,
    @SerialName("paid") PAID,
    @SerialName("restrict") RESTRICT,
    @SerialName("unknown") UNKNOWN,
  }

  /**
   * JSON object keys are strings, so "terms" and "xTerms" keys must be numeric text such as "0" to
   * decode as Int.
   */
  @Serializable
  data class TicketDto(
    @SerialName("terms") val terms: Map<Int, TermDto>,
    @SerialName("xTerms") val xTerms: Map<Int, Map<String, TermDto>>,
    @SerialName("validatingCarrier") val validatingCarrier: String,
    @SerialName("segments") val segments: List<SegmentDto>,
    @SerialName("totalDuration") val totalDuration: Long,
    @SerialName("stopsAirports") val stopsAirports: List<String>,
    @SerialName("isCharter") val isCharter: Boolean,
    @SerialName("maxStops") val maxStops: Int,
    @SerialName("maxStopDuration") val maxStopDuration: Int,
    @SerialName("minStopDuration") val minStopDuration: Int? = null,
    @SerialName("carriers") val carriers: List<String>,
    @SerialName("segmentDurations") val segmentDurations: List<Long>,
    @SerialName("segmentsTime") val segmentsTime: List<List<Long>>,
    @SerialName("segmentAirports") val segmentAirports: List<List<String>>,
    @SerialName("sign") val sign: String,
    @SerialName("isDirect") val isDirect: Boolean,
    @SerialName("flightWeight") val flightWeight: Double,
    @SerialName("popularity") val popularity: Double,
    @SerialName("isMixed") val isMixed: List<String>? = null,
    @SerialName("segmentsRating") val segmentsRating: Double? = null,
    @SerialName("tags") val tags: List<String>? = null,
  )

}
