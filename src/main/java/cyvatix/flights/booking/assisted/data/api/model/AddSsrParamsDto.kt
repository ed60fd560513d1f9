/*
 * Serializable request body of special service requests, each pairing a code and value with
 * optional passenger, flight and segment indexes.
 */
package cyvatix.flights.booking.assisted.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddSsrParamsDto(
  val ssr: List<SsrDto>? = null,
) {
  /**
   * The index fields default to null, so they may be absent when decoding.
   */
  @Serializable
  data class SsrDto(
    @SerialName("passenger") val passengerIndex: Int? = null,
    @SerialName("flight_index") val flightIndex: Int? = null,
    @SerialName("segment_index") val segmentIndex: Int? = null,
    val code: AdditionalFeaturesDto.SsrCodeDto,
    val value: String,
  )
}
